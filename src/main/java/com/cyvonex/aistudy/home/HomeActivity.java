/*
 * Home screen activity, registered with ARouter at /app/home, which supplies the activity_home
 * layout id to its base activity.
 */
package com.cyvonex.aistudy.home;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;

/**
 * Callers open this screen by navigating to this route path instead of referencing the class
 * directly.
 */
@Route(path = "/app/home")
public class HomeActivity extends BaseActivity {
    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_home;
    }
}

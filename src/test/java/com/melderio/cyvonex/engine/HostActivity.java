package com.melderio.cyvonex.engine;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

/** A bare screen of the app's BaseActivity family that hosts the views and dialogs under test. */
public class HostActivity extends BaseActivity {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}

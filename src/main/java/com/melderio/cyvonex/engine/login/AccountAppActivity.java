/*
 * Hosts the login/register screen. The layout from getLayoutContentId supplies
 * fl_fragment_container, and initView places one LoginRegisterFragment there, passing it the
 * showClose flag read from the launch intent.
 */
package com.melderio.cyvonex.engine.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melderio.cyvonex.engine.base.view.BaseActivity;
import com.melderio.cyvonex.engine.login.verify.LoginRegisterFragment;

import app.util2.Logger;

/**
 * 这个是关于登录注册的app关联账户实现主activity
 */
@Route(path = "/user/login")
public class AccountAppActivity extends BaseActivity {

    public static final String TAG = "AccountAppActivity";

    /**
     * Created on the first initView call unless one is already in the container; after that the
     * existing instance is reused.
     */
    public LoginRegisterFragment loginFragment;

    /**
     * Filled from the "showClose" intent extra by the generated ARouter injector; it stays false
     * when the extra is absent and nothing set it earlier.
     */
    @Autowired(name = "showClose")
    public boolean showClose;

    @Override
    public int getLayoutContentId() {
        return R.layout.vkg_login_activity_main;
    }

    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentById(R.id.fl_fragment_container);
        // Reusing a fragment already in the container, such as one the FragmentManager restored
        // after recreation, avoids stacking a second copy on top of it.
        if (existing instanceof LoginRegisterFragment) {
            loginFragment = (LoginRegisterFragment) existing;
            loginFragment.setShowClose(showClose);
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A new fragment is built only while the field is still null.
        if (loginFragment == null) {
            loginFragment = new LoginRegisterFragment();
        }
        loginFragment.setShowClose(showClose);
        // commit() is asynchronous, so the fragment is attached after initView returns, not during
        // it.
        fragmentTransaction.add(R.id.fl_fragment_container, loginFragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "onDestroy");
        super.onDestroy();
    }

}

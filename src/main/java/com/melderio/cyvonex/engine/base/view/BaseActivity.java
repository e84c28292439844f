/*
 * Template base activity: onCreate runs router injection, the pre-super hook, the base onCreate,
 * content setup, immersive window setup, then initOtherData, initView and initData in that order.
 * Subclasses supply content through getLayoutContentId or getContentView and opt into EventBus
 * through enableEventBus, which is read both at creation and at destroy.
 */
package com.melderio.cyvonex.engine.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.ui.WindowUtils;

import app.router.RouterManager;

import org.greenrobot.eventbus.EventBus;

import app.util2.DeviceUtil;

public abstract class BaseActivity extends BaseRxActivity {

    public Context context;
    public Activity activity;
    public boolean resumed;
    public boolean ready;


    /**
     * Runs before super.onCreate, so ready is already set when initView and initData read it.
     */
    public void initBeforeOnCreateSuper(){
        //在oncreate之前执行其它操作
        ready = DeviceUtil.isSupportedModel(this) && DeviceUtil.isAlwaysEnabled(this);
    }

    public void initOtherData(){
        if(enableEventBus()){
            EventBus.getDefault().register(this);
        }
    }

    public boolean enableEventBus(){
        return false;
    }

    public boolean isImmersiveEnabled(){//是否开启全屏
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        RouterManager.getInstance().inject(this);//先执行依赖注入
        initBeforeOnCreateSuper();
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        int layoutId = getLayoutContentId();
        View view = getContentView();
        // A positive layout id wins over getContentView; if the id is 0 and the view is null, no
        // content is set.
        if(layoutId > 0){
            setContentView(layoutId);
        }else if(view != null){
            setContentView(view);
        }
        if(isImmersiveEnabled()){
            WindowUtils.setImmersive(getWindow());
        }
        initOtherData();
        initView();
        initData();
    }

    public View getContentView(){
        return null;
    }

    public int getLayoutContentId(){
        return 0;
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onDestroy() {
        // Unregisters only when enableEventBus is true, mirroring the registration in
        // initOtherData.
        if(enableEventBus()){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only between onResume and onPause.
        resumed = true;
        if(isImmersiveEnabled()){
            WindowUtils.setImmersive(getWindow());
        }
    }
}

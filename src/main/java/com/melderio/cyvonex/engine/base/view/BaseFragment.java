/*
 * Template base fragment: onCreate runs the base and then router injection, onCreateView inflates
 * getLayoutContentId into mRootView, and onViewCreated runs initOtherData, initView and initData
 * before reporting the view to the analytics fragment tracker. Pause, resume, hidden-state and
 * visibility-hint changes are also passed to that tracker, and EventBus registration follows
 * enableEventBus.
 */
package com.melderio.cyvonex.engine.base.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.router.RouterManager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppContext;

public abstract class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    public ViewGroup mRootView;

    /**
     * getActivity returns null while the fragment is not attached, so the context from AppContext
     * is returned instead; startActivity below relies on this.
     */
    public Context getActivitySafely() {
        ContextWrapper context = getActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    /**
     * 复写这个方法，在这里初始化其它数据
     */
    public void initOtherData(View view){
        // The isRegistered check matters because onViewCreated runs again whenever the view is
        // recreated while the same fragment instance lives, such as on returning from the back
        // stack, and registering twice would throw.
        if(enableEventBus() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否注册eventbus，由子类复写
     */
    public boolean enableEventBus(){
        return false;
    }

    public abstract int getLayoutContentId();

    public abstract void initView(View view);

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterManager.getInstance().inject(this);//先执行依赖注入
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // cast requires the layout's root to be a ViewGroup.
        mRootView = (ViewGroup) inflater.inflate(getLayoutContentId(), container, false);
        return mRootView;

    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initOtherData(view);
        initView(view);
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void startActivity(Intent intent) {
        getActivitySafely().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy rather than onDestroyView, so events still arrive while only
        // the view is gone.
        if(enableEventBus()){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Fragment状态停留时长统计
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}

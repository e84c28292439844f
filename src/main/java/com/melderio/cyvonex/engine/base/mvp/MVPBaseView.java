/*
 * A RelativeLayout-based custom view that owns a presenter. Every constructor ends in init, which
 * records the context, registers the view as an observer of the hosting activity's lifecycle and
 * attaches a new presenter. When that lifecycle reaches destroy, the presenter gets its hook call
 * and is detached.
 */
package com.melderio.cyvonex.engine.base.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class MVPBaseView<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends RelativeLayout
implements DefaultLifecycleObserver{
    protected P mPresenter;
    public Context mContext;

    public MVPBaseView(Context context) {
        this(context, null);
    }

    public MVPBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVPBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only an AppCompatActivity context is observed; with any other context, no lifecycle calls
     * onDestroy and the presenter stays attached.
     */
    private void setSomeListener(){
        if(mContext instanceof AppCompatActivity){
            ((AppCompatActivity)mContext).getLifecycle().addObserver(this);
        }
    }

    /**
     * Runs inside the constructor chain, so createPresenter is invoked before the subclass's field
     * initializers and constructor body run, and it must not depend on them.
     */
    public void init(Context context){
        this.mContext = context;
        setSomeListener();
        this.mPresenter = createPresenter();
        if(mPresenter != null){
            mPresenter.attachView((I)this);
        }
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if(mPresenter != null){
            mPresenter.onDestroy();//此方法目前无实现
            mPresenter.detachView();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

}

/*
 * Binds a presenter to an activity for its lifetime: the result of createPresenter is attached
 * before the base onCreate runs, and on destroy it gets its hook call and is detached before the
 * base teardown.
 */
package com.melderio.cyvonex.engine.base.mvp;

import android.os.Bundle;

import com.melderio.cyvonex.engine.base.view.BaseActivity;

public abstract class MVPBaseActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>>
        extends BaseActivity {
    public P presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((I) this);
        }
        // Attaching before this call means initView and initData, which BaseActivity.onCreate
        // runs, can already use the presenter.
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}

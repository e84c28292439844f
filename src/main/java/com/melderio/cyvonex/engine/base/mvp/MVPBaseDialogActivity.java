/*
 * Gives a dialog-style activity the same presenter wiring as the plain activity base: the
 * presenter is attached before the base onCreate sets content and runs initView and initData, and
 * it is detached on destroy after its hook call.
 */
package com.melderio.cyvonex.engine.base.mvp;

import android.os.Bundle;

import com.melderio.cyvonex.engine.base.view.BaseDialogActivity;

public abstract class MVPBaseDialogActivity<I extends MVPBaseInter, P extends MVPBasePresenter<I>> extends BaseDialogActivity {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if(presenter != null){
            presenter.attachView((I)this);
        }
        super.onCreate(savedInstanceState);
    }


    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.onDestroy();//钩子函数，目前无实现
            // After this, the presenter's view is null, so late callbacks must check getView.
            presenter.detachView();
        }
        super.onDestroy();
    }
}

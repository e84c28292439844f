/*
 * Attaches a fragment's presenter in onCreate, so it is bound before onViewCreated runs
 * initOtherData, initView and initData. It is detached in onDestroy, not in onDestroyView, so it
 * stays bound while only the view is torn down and rebuilt.
 */
package com.melderio.cyvonex.engine.base.mvp;

import android.os.Bundle;

import com.melderio.cyvonex.engine.base.view.BaseFragment;

public abstract class MVPBaseFragment<I extends MVPBaseInter, P extends MVPBasePresenter<I>>
        extends BaseFragment{

    /**
     * Null when createPresenter returns null; each use here checks for that.
     */
    protected P mPresenter;

    /**
     *  onCreate=>onCreateView=>onViewCreated(initOtherData =>initView =>initData)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mPresenter = createPresenter();
        if(mPresenter != null){
            this.mPresenter.attachView((I)this);
        }
        super.onCreate(savedInstanceState);
    }


    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if(mPresenter != null){
            mPresenter.onDestroy();//此方法目前无实现
            mPresenter.detachView();
        }
        super.onDestroy();
    }

}

package com.cyvonex.aistudy.home.ui.base;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment;
import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;

/**
 * Base of the home and course MVP fragments (shared by the home and course areas). The MVP
 * fragment of the engine already holds everything they use: mPresenter, createPresenter(),
 * getLayoutContentId(), initView(View), initData(), getActivitySafely() and mRootView.
 */
public abstract class HomeBaseFragment<I extends MVPBaseInter, P extends MVPBasePresenter<I>>
        extends MVPBaseFragment<I, P> {
}

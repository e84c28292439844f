package com.melderio.cyvonex.engine.base.mvp;

/**
 * The view side of an MVP pair: MVPBasePresenter talks to the screen through a sub-interface of
 * this one.
 */
public interface MVPBaseInter {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}

/*
 * Declares the two callbacks through which a learning screen receives the outcome of loading
 * learning data: the data on success, or an optional message on failure.
 */
package com.cyvonex.aistudy.learn.ui.view;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.cyvonex.aistudy.learn.bean.SentenceBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILearningView extends MVPBaseInter {

    void onGetLearnDataSuccess(@NotNull final SentenceBean sentenceBean);

    void onGetLearnDataError(@Nullable String errMsg);
}

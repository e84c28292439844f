/*
 * Declares two fragment UI actions: answer feedback shown on a given image view, and a combo
 * animation that takes a count and a callback.
 */
package com.cyvonex.aistudy.exercises.ui.fragment;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface IExerciseFragment {
    void showAnswerFeedback(boolean isCorrect, @NotNull ImageView interactionView);

    void showComboAnim(int count, @NotNull Function0<Unit> callback);
}

/*
 * Defines the callbacks an exercise screen uses to report answer submissions, errors, completion
 * progress as a float, and hints to show.
 */
package com.cyvonex.aistudy.exercises.ui.fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExerciseInteractionListener {
    void onAnswerSubmitted(@NotNull String questionId, boolean isCorrect, @Nullable String selectedAnswer);

    void onError(@NotNull String message);

    void onExerciseCompleted(float progress);

    void onShowHint(@NotNull String hint);
}

/*
 * Defines the view side of an MVP exercises screen, extending MVPBaseInter. The presenter reports
 * loaded exercise data or a load error, each answered question, progress as current and total,
 * hints, and audio playback with an optional callback. At the end it reports a list of results
 * together with an ExerciseStatistics summary. The load error message may be null.
 */
package com.cyvonex.aistudy.exercises.ui.view;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;
import com.cyvonex.aistudy.exercises.bean.ExercisesBean;
import com.cyvonex.aistudy.exercises.controller.ExerciseResult;
import com.cyvonex.aistudy.exercises.controller.ExerciseStatistics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IExercisesView extends MVPBaseInter {
    void onAllExercisesCompleted(@NotNull List<ExerciseResult> results, @NotNull ExerciseStatistics statistics);

    void onExerciseAnswered(@NotNull String questionId, boolean isCorrect, @Nullable String selectedAnswer);

    void onGetExercisesDataError(@Nullable String message);

    void onGetExercisesDataSuccess(@NotNull ExercisesBean exercisesBean);

    void playAudio(@NotNull String audioUrl, @Nullable Function0<Unit> callback);

    void showHint(@NotNull String hint);

    void updateExerciseProgress(int current, int total);
}

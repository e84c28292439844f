/*
 * Adds to the per-answer exercise callbacks a single notification that carries the results of
 * every exercise once all are completed.
 */
package com.cyvonex.aistudy.exercises.controller;

import com.cyvonex.aistudy.exercises.ui.fragment.ExerciseInteractionListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ExtendedExerciseInteractionListener extends ExerciseInteractionListener {
    void onAllExercisesCompleted(@NotNull List<ExerciseResult> results);
}

/*
 * Holds an immutable summary of an exercise session as five ints: total, answered, correct and
 * incorrect question counts plus an accuracy value. Equality and hashing cover all five fields,
 * toString lists them in constructor order, and copy or copy$default create modified copies.
 * Accuracy is stored as passed in, and no field is computed or checked against the others here, so
 * a caller must keep the counts consistent itself.
 */
package com.cyvonex.aistudy.exercises.controller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExerciseStatistics {
    public final int accuracy;
    public final int answeredQuestions;
    public final int correctAnswers;
    public final int incorrectAnswers;
    public final int totalQuestions;

    /**
     * Parameter order is totalQuestions, answeredQuestions, correctAnswers, incorrectAnswers,
     * accuracy, and component1 through component5 return the fields in that same order.
     */
    public ExerciseStatistics(int totalQuestions, int answeredQuestions, int correctAnswers, int incorrectAnswers, int accuracy) {
        this.totalQuestions = totalQuestions;
        this.answeredQuestions = answeredQuestions;
        this.correctAnswers = correctAnswers;
        this.incorrectAnswers = incorrectAnswers;
        this.accuracy = accuracy;
    }

    public final int getTotalQuestions() {
        return this.totalQuestions;
    }

    public final int getAnsweredQuestions() {
        return this.answeredQuestions;
    }

    public final int getCorrectAnswers() {
        return this.correctAnswers;
    }

    public final int getIncorrectAnswers() {
        return this.incorrectAnswers;
    }

    public final int getAccuracy() {
        return this.accuracy;
    }

    public final int component1() {
        return this.totalQuestions;
    }

    public final int component2() {
        return this.answeredQuestions;
    }

    public final int component3() {
        return this.correctAnswers;
    }

    public final int component4() {
        return this.incorrectAnswers;
    }

    public final int component5() {
        return this.accuracy;
    }

    @NotNull
    public final ExerciseStatistics copy(int totalQuestions, int answeredQuestions, int correctAnswers, int incorrectAnswers, int accuracy) {
        return new ExerciseStatistics(totalQuestions, answeredQuestions, correctAnswers, incorrectAnswers, accuracy);
    }

    // Bits in mask select which values are taken from the given instance instead of the arguments.
    public static ExerciseStatistics copy$default(ExerciseStatistics exerciseStatistics, int totalQuestions, int answeredQuestions, int correctAnswers, int incorrectAnswers, int accuracy, int mask, Object obj) {
        // Bits 1, 2, 4, 8 and 16 map to the five parameters in order; mask 31 keeps every field,
        // so the result equals the source, while mask 0 uses only the arguments.
        if ((mask & 1) != 0) {
            totalQuestions = exerciseStatistics.totalQuestions;
        }
        if ((mask & 2) != 0) {
            answeredQuestions = exerciseStatistics.answeredQuestions;
        }
        if ((mask & 4) != 0) {
            correctAnswers = exerciseStatistics.correctAnswers;
        }
        if ((mask & 8) != 0) {
            incorrectAnswers = exerciseStatistics.incorrectAnswers;
        }
        if ((mask & 16) != 0) {
            accuracy = exerciseStatistics.accuracy;
        }
        // The result is built through copy, so it is always a new instance even when every field
        // is kept.
        return exerciseStatistics.copy(totalQuestions, answeredQuestions, correctAnswers, incorrectAnswers, accuracy);
    }

    @Override
    @NotNull
    public String toString() {
        return "ExerciseStatistics(totalQuestions=" + this.totalQuestions + ", answeredQuestions=" + this.answeredQuestions + ", correctAnswers=" + this.correctAnswers + ", incorrectAnswers=" + this.incorrectAnswers + ", accuracy=" + this.accuracy + ")";
    }

    @Override
    public int hashCode() {
        // Folds the five fields left to right with multiplier 31; int overflow simply wraps, which
        // still gives equal objects equal hashes.
        return (((((((Integer.hashCode(this.totalQuestions) * 31) + Integer.hashCode(this.answeredQuestions)) * 31) + Integer.hashCode(this.correctAnswers)) * 31) + Integer.hashCode(this.incorrectAnswers)) * 31) + Integer.hashCode(this.accuracy);
    }

    @Override
    public boolean equals(@Nullable Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof ExerciseStatistics)) {
            return false;
        }
        ExerciseStatistics exerciseStatistics = (ExerciseStatistics) any;
        // Two statistics are equal only when all five values match, including accuracy.
        return this.totalQuestions == exerciseStatistics.totalQuestions && this.answeredQuestions == exerciseStatistics.answeredQuestions && this.correctAnswers == exerciseStatistics.correctAnswers && this.incorrectAnswers == exerciseStatistics.incorrectAnswers && this.accuracy == exerciseStatistics.accuracy;
    }
}

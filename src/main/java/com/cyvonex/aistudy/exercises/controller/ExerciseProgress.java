/*
 * Holds an immutable snapshot of exercise progress as three ints: current, total and percentage.
 * It has value semantics, since equals and hashCode compare all three fields, and copy or
 * copy$default build altered copies. The percentage is stored as given and is not derived from
 * current and total here.
 */
package com.cyvonex.aistudy.exercises.controller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExerciseProgress {
    public final int current;
    public final int percentage;
    public final int total;

    /**
     * Argument order is current, total, percentage, which differs from the field declaration
     * order; component1 to component3 follow the argument order.
     */
    public ExerciseProgress(int current, int total, int percentage) {
        this.current = current;
        this.total = total;
        this.percentage = percentage;
    }

    public final int getCurrent() {
        return this.current;
    }

    public final int getTotal() {
        return this.total;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final int component1() {
        return this.current;
    }

    public final int component2() {
        return this.total;
    }

    public final int component3() {
        return this.percentage;
    }

    @NotNull
    public final ExerciseProgress copy(int current, int total, int percentage) {
        return new ExerciseProgress(current, total, percentage);
    }

    // Bits in mask select which values are taken from the given instance instead of the arguments.
    public static ExerciseProgress copy$default(ExerciseProgress exerciseProgress, int current, int total, int percentage, int mask, Object obj) {
        // Mask bit 1 keeps current, bit 2 keeps total and bit 4 keeps percentage; for example,
        // mask 5 keeps current and percentage and takes total from the argument.
        if ((mask & 1) != 0) {
            current = exerciseProgress.current;
        }
        if ((mask & 2) != 0) {
            total = exerciseProgress.total;
        }
        if ((mask & 4) != 0) {
            percentage = exerciseProgress.percentage;
        }
        return exerciseProgress.copy(current, total, percentage);
    }

    @Override
    @NotNull
    public String toString() {
        return "ExerciseProgress(current=" + this.current + ", total=" + this.total + ", percentage=" + this.percentage + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in constructor order with multiplier 31, so equal objects always
        // hash equally.
        return (((Integer.hashCode(this.current) * 31) + Integer.hashCode(this.total)) * 31) + Integer.hashCode(this.percentage);
    }

    @Override
    public boolean equals(@Nullable Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof ExerciseProgress)) {
            return false;
        }
        ExerciseProgress exerciseProgress = (ExerciseProgress) any;
        return this.current == exerciseProgress.current && this.total == exerciseProgress.total && this.percentage == exerciseProgress.percentage;
    }
}

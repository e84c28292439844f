/*
 * Supplies a constant factor, checked once at construction. Every progressFor call ignores its
 * arguments and returns that same value.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext.strategy

import progress.Progress

/**
 *  description : 固定因子，即只负责提供基础因子
 */
class FixedFactorStrategy(val factor: Double) : CharRangeStrategy() {
    /**
     * For example, 1.0 and 0.5 pass this check, while 0, negative values and anything above 1
     * throw.
     */
    init {
        if (factor <= 0 || factor > 1) {
            throw IllegalStateException("factor must be in range (0,1] but now is $factor")
        }
    }

    override fun progressFor(
        previousProgress: Progress,
        startIndex: Int,
        endIndex: Int,
        charList: List<Char>
    ): Double {
        return factor
    }
}

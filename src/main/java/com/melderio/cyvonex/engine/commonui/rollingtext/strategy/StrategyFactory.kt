/*
 * Builds the CharOrderStrategy instances offered to callers, creating a new object on each call.
 * @JvmStatic lets Java call these as static methods on StrategyFactory.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext.strategy

object StrategyFactory {
    @JvmStatic
    fun defaultStrategy(): CharOrderStrategy {
        // This anonymous strategy returns an order list that holds only the current character,
        // whatever the previous one was, and always pairs it with SCROLL_DOWN.
        return object : PairStrategy() {
            override fun charOrderFor(
                previous: Char,
                current: Char,
                index: Int,
                charList: Iterable<Char>?
            ): Pair<List<Char>, Direction> {
                return listOf(current) to Direction.SCROLL_DOWN
            }
        }
    }

    /**
     * 简单策略
     */
    @JvmStatic
    fun simpleStrategy(): CharOrderStrategy {
        return CharRangeStrategy()
    }

    @JvmStatic
    fun nonZeroFirst(orderStrategy: CharOrderStrategy): CharOrderStrategy {
        return NonZeroFirstStrategy(orderStrategy)
    }

    /**
     * 在不能确认滚动方向时 可简单绑定方向
     * @param direction 滚动方向
     * @return CharOrderStrategy
     */
    @JvmStatic
    fun forDirection(direction: Direction = Direction.SCROLL_DOWN): CharOrderStrategy {
        // Wraps the direction-bound strategy in NonZeroFirstStrategy through nonZeroFirst. The
        // direction defaults to SCROLL_DOWN.
        return nonZeroFirst(DirectionStrategy(direction))
    }

    /**
     * 如果滚动区间可以确定,即可绑定具体滚动区间
     * @param direction 滚动方向
     * @return CharOrderStrategy
     */
    @JvmStatic
    fun withDirection(direction: Direction): CharOrderStrategy {
        return ScrollStrategy(direction)
    }

    /**
     * 绑定固定因子
     */
    @JvmStatic
    fun withFactor(factor: Double): CharOrderStrategy {
        // The FixedFactorStrategy constructor throws IllegalStateException for factors outside
        // (0,1], so an invalid factor fails here.
        return FixedFactorStrategy(factor)
    }
}

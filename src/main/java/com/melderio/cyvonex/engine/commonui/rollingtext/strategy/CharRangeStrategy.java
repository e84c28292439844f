/*
 * Works out which characters a rolling text column passes through on its way from a to b, and in
 * which direction it scrolls. With a character list, it slices the list between the two positions:
 * forward for SCROLL_DOWN, reversed for SCROLL_UP. With no list it rolls straight from a to b, and
 * equal characters give a one-item range.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext.strategy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__CollectionsJVMKt;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 按字符表计算从 a 到 b 需要滚过的字符序列及滚动方向
 */
public class CharRangeStrategy extends PairStrategy {
    @Override
    @NotNull
    public Pair<java.util.List<java.lang.Character>, Direction> buildDirectedRange(
            char a,
            char b,
            int stepSize,
            @Nullable() java.lang.Iterable<Character> rollingChars
    ) {
        Pair result;
        if (a == b) {
            List<Character> range = CollectionsKt__CollectionsJVMKt.listOf(b);
            result = TuplesKt.to(range, Direction.SCROLL_DOWN);
        } else if (rollingChars == null) {
            List<Character> range = CollectionsKt__CollectionsKt.listOf(a, b);
            result = TuplesKt.to(range, Direction.SCROLL_DOWN);
        } else {


            // indexOf gives -1 for a character missing from the list, so a missing a starts the
            // slice at the list head, and if both are missing the range is empty.
            int fromIndex = CollectionsKt___CollectionsKt.indexOf(rollingChars, a);
            int toIndex = CollectionsKt___CollectionsKt.indexOf(rollingChars, b);

            // With "0123456789", a='2' and b='5' give indices 2 and 5, so the range is [2,3,4,5]
            // scrolling down.
            if (fromIndex < toIndex) {
                List<Character> range = sliceByIndexRange(rollingChars, fromIndex, toIndex);
                Direction scrollDown = Direction.SCROLL_DOWN;
                result = TuplesKt.to(range, scrollDown);

            } else {
                // With a='5' and b='2', the slice 2..5 is reversed to [5,4,3,2] and scrolls up.
                List<Character> range = CollectionsKt.reversed(sliceByIndexRange(rollingChars, toIndex, fromIndex));
                result = TuplesKt.to(range, Direction.SCROLL_UP);
            }
        }
        return result;
    }

    /**
     * Walks the iterable once and keeps items whose index lies in from..to, both ends included;
     * indices outside the list add nothing.
     */
    public final <T> java.util.List<T> sliceByIndexRange(java.lang.Iterable<? extends T> iterable, int from, int to) {
        List<T> sliced = new ArrayList<>();
        int index = 0;

        for (T item : iterable) {
            int current = index++;
            // Past Integer.MAX_VALUE items the counter wraps to a negative value, and this throws
            // instead of slicing with wrong indices.
            if (current < 0) {
                CollectionsKt__CollectionsKt.throwIndexOverflow();
            }
            if (from <= current && current <= to) {
                sliced.add(item);
            }
        }

        return sliced;
    }
}

package com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data;

/**
 * Marks the value an indicator animation hands to the drawer (see indicator.value).
 */
public interface Value {
}

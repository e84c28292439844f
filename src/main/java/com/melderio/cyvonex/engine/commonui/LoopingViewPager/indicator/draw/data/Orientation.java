/*
 * Two axis choices for laying out the indicator items.
 */
package com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.draw.data;

/**
 *
 * 水平和垂直
 */
public enum Orientation {

  HORIZONTAL,
  VERTICAL
}

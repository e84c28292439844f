/*
 * Three right-to-left settings for the indicator: On, Off and Auto.
 */
package com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.draw.data;

public enum RtlMode {

  On,
  Off,
  Auto
}

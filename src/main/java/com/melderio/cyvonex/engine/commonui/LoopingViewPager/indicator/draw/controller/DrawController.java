/*
 * Draws a set of page indicator items onto a canvas and turns a finger lift over an item into a
 * click callback. drawIndicators visits every position, gets its coordinates from IndicatorUtils
 * and passes it to drawIndicator. drawIndicator loads that position into the shared Drawer, then
 * picks basic or animated drawing. The animation value and click listener are set from outside and
 * read on each draw or touch.
 */
package com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.draw.controller;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;
import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.type.AnimationType;

import indicatorconfig.IndicatorConfig;
import indicatordrawer.Drawer;
import indicatorutils.IndicatorUtils;

public class DrawController {

  public IndicatorConfig indicatorConfig;
  public Drawer drawer;
  /**
   * Current animation frame data; while null, drawIndicator draws every item with drawBasic.
   */
  public Value animationValue;
  public ClickListener clickListener;

  public DrawController(@NonNull IndicatorConfig indicatorConfig) {
    this.indicatorConfig = indicatorConfig;
    this.drawer = new Drawer(indicatorConfig);
  }

  public void drawIndicators(@NonNull Canvas canvas) {
    int count = indicatorConfig.getCount();

    // A count of zero draws nothing.
    for (int i = 0; i < count; i++) {
      int coordinateX = IndicatorUtils.getCoordinateX(indicatorConfig, i);
      int coordinateY = IndicatorUtils.getCoordinateY(indicatorConfig, i);

      drawIndicator(canvas, i, coordinateX, coordinateY);
    }
  }

  public final void drawIndicator(@NonNull Canvas canvas, int position, int x, int y) {
    boolean isRtl = indicatorConfig.isRtl();

    int selectedPosition = indicatorConfig.getSelectedPosition();
    int selectingPosition = indicatorConfig.getPreviousSelectedPosition();
    int lastSelectedPosition = indicatorConfig.getLastSelectedPosition();

    // the second highlighted position depends on the RTL mode
    boolean selectedItem = (!isRtl && (position == selectedPosition || position == lastSelectedPosition))
        | (isRtl && (position == selectedPosition || position == selectingPosition));

    // Two positions count as selected: the selected one, plus the last selected one left-to-right
    // or the previous selected one right-to-left. For example, LTR with selected 3 and last 2
    // marks items 2 and 3. The draw calls below take no position, so the drawer must be loaded
    // with this item's position and coordinates first.
    drawer.updateValue(position, x, y);

    // Only selected items animate; the others stay basic even while an animation value is set.
    if (animationValue != null && selectedItem) {
      drawWithAnimation(canvas);
    } else {
      drawer.drawBasic(canvas, selectedItem);
    }
  }

  public final void drawWithAnimation(@NonNull Canvas canvas) {
    AnimationType type = indicatorConfig.getAnimationType();

    // NONE falls back to the selected basic look; a type with no case draws nothing for this item.
    switch (type) {
      case NONE:
        drawer.drawBasic(canvas, true);
        break;

      case COLOR:
        drawer.drawColor(canvas, animationValue);
        break;

      case SCALE:
        drawer.drawScale(canvas, animationValue);
        break;

      case WORM:
        drawer.drawWorm(canvas, animationValue);
        break;

      case SLIDE:
        drawer.drawSlide(canvas, animationValue);
        break;

      case FILL:
        drawer.drawFill(canvas, animationValue);
        break;

      case THIN_WORM:
        drawer.drawThinWorm(canvas, animationValue);
        break;

      case DROP:
        drawer.drawDrop(canvas, animationValue);
        break;

      case SWAP:
        drawer.drawSwap(canvas, animationValue);
        break;

      case SCALE_DOWN:
        drawer.drawScaleDown(canvas, animationValue);
        break;

      default:
        break;
    }
  }

  public final void handleClick(float x, float y) {
    // Without a listener the hit test is skipped.
    if (clickListener == null) {
      return;
    }

    int position = IndicatorUtils.getTouchedPosition(indicatorConfig, x, y);
    // A negative result from the hit test means the touch missed every item.
    boolean isSelectionAllowed = position >= 0;

    if (isSelectionAllowed) {
      clickListener.onIndicatorClicked(position);
    }
  }

  public void setClickListener(@Nullable ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onTouchEvent(@Nullable MotionEvent event) {
    if (event == null) {
      return;
    }

    int action = event.getAction();
    // Only ACTION_UP counts as a click, taken at the lift point; every other action is ignored.
    switch (action) {
      case MotionEvent.ACTION_UP:
        handleClick(event.getX(), event.getY());
        break;

      default:
        break;
    }
  }

  public void setAnimationValue(@Nullable Value animationValue) {
    this.animationValue = animationValue;
  }

  public interface ClickListener {

    void onIndicatorClicked(int position);
  }
}

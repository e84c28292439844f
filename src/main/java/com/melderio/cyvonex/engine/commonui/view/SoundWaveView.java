/*
 * Draws five white rounded bars, centered vertically, whose heights follow the latest volume.
 * updateVolume turns a volume into per-bar target heights, mirrored if reverse is set, and then
 * starts a short animator that pulls the current heights toward those targets and redraws on each
 * frame. onDraw scales those fractions by the view height.
 */
package com.melderio.cyvonex.engine.commonui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 平滑音频波形（固定方向 + 可反向）
 */
public class SoundWaveView extends View {

    private static final int BAR_COUNT = 5;
    private static final int ANIMATION_DURATION = 100;

    private Paint barPaint;
    /**
     * Heights are fractions of the view height; both arrays start at zero, so the bars are flat
     * until the first update.
     */
    private final float[] barHeights = new float[BAR_COUNT];
    private final float[] targetHeights = new float[BAR_COUNT];
    private ValueAnimator animator;

    private boolean mReverse;

    public SoundWaveView(Context context) {
        super(context);
        init();
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        barPaint = new Paint();
        barPaint.setColor(Color.WHITE);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
    }

    /**
     * 设置反向
     */
    public void setReverse(boolean reverse) {
        this.mReverse = reverse;
    }

    /**
     * 更新音量
     */
    public void updateVolume(float volume) {
        // Only the upper end is clamped: a volume of 0 gives 0.45, 0.05 gives 0.7, and anything
        // from 0.11 up gives 1.0.
        float base = (float) Math.min(volume * 5 + 0.45, 1.0);

        float[] weights = {0.6f, 1.0f, 0.8f, 0.9f, 0.65f};

        for (int i = 0; i < BAR_COUNT; i++) {
            // In reverse the weight pattern is mirrored, so the 0.6 weight lands on the last bar
            // instead of the first.
            int targetIndex = mReverse ? (BAR_COUNT - 1 - i) : i;
            targetHeights[targetIndex] = base * weights[i];
        }

        startAnimation();
    }

    private void startAnimation() {
        // A new update cancels the running animation, so the next one starts from wherever the
        // bars stopped.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            float progress = animation.getAnimatedFraction();
            for (int i = 0; i < BAR_COUNT; i++) {
                // Each frame closes the share progress of the remaining gap. Because progress is
                // cumulative, the bars move faster than linear at first, and at progress 1 they
                // land exactly on their targets.
                barHeights[i] += (targetHeights[i] - barHeights[i]) * progress;
            }
            invalidate();
        });

        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        float barWidthRatio = 0.12f;

        float barWidth = width * barWidthRatio;
        // Five bars at 12% of the width each leave 40% of the width for six equal gaps; a 100px
        // view gets 12px bars and gaps of about 6.7px.
        float spacing = (width - (barWidth * BAR_COUNT)) / (BAR_COUNT + 1);

        for (int i = 0; i < BAR_COUNT; i++) {
            float left = spacing + i * (barWidth + spacing);
            float barHeight = barHeights[i] * height;

            float top = (height - barHeight) / 2;
            float right = left + barWidth;
            float bottom = top + barHeight;

            canvas.drawRoundRect(left, top, right, bottom,
                    barWidth, barWidth, barPaint);
        }
    }
}

/*
 * Draws a rounded-rectangle stroke that pulses around the view centre. Two infinite, linear
 * ValueAnimators sweep a fraction from 0 to 1 over animationDuration. One maps it through the fade
 * percentages to currentOpacity and the other through the scale percentages to currentScale, and
 * each calls invalidate. onDraw reads both values to set the paint alpha and the rectangle size.
 * The init block reads the XML attributes, converts the dp sizes to pixels in setupPaint and
 * starts the animators; attach and detach start and cancel them, and timing changes made while
 * they run rebuild them through restartAnimation.
 */
package com.cyvonex.aistudy.course.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cyvonex.aistudy.course.R

class BreathingGlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 🎨 画笔相关
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Rebuilt in setupPaint from blurRadiusPx, and null when that radius is 0, so the paint then
     * draws a sharp stroke.
     */
    private var blurMaskFilter: BlurMaskFilter? = null

    // 🌊 动画控制器
    private var opacityAnimator: ValueAnimator? = null
    /**
     * startSmoothPulseAnimation replaces these with new instances rather than reusing them;
     * stopAnimation, pause and resume act only on whichever instances the fields hold at the time.
     */
    private var scaleAnimator: ValueAnimator? = null

    // ✨ 当前状态值
    private var currentOpacity = 1f
    /**
     * Written by the animator listeners and read by onDraw: currentOpacity becomes the paint
     * alpha, and currentScale multiplies the rectangle size and the corner radius.
     */
    private var currentScale = 1f

    // 🎯 可调节参数 - XML 属性
    /**
     * 最大缩放倍数
     *
     * 控制光边框在最顶端时的缩放倍数
     * 取值须大于 0
     * 默认值：1.15f (缩放到115%)
     */
    var maxScale: Float = 1.15f
        set(value) {
            // Values of 0 or below are dropped silently, which also keeps onDraw's division by
            // maxScale away from zero.
            if (value > 0f) {
                field = value
                invalidate()
            }
        }

    // 私有变量用于后续更新
    private var strokeWidthDp: Float = 4f
    private var cornerRadiusDp: Float = 20f
    private var blurRadiusDp: Float = 1f

    // 像素级别的实际使用值
    private var strokeWidthPx: Float = 0f
    /**
     * Set from the dp fields times the display density in setupPaint; they stay 0 until that call
     * at the end of init.
     */
    private var cornerRadiusPx: Float = 0f
    private var blurRadiusPx: Float = 0f

    /**
     * 边框颜色
     *
     * 发光边框的颜色
     * 默认值：#FFEA93 (浅黄色)
     */
    var borderColor: Int = Color.parseColor("#FFEA93")
        set(value) {
            field = value
            // The paint colour is updated directly here, so a colour change needs no setupPaint
            // call.
            borderPaint.color = value
            invalidate()
        }

    /**
     * 动画持续时间
     * 毫秒，控制呼吸动画的完整周期
     * 取值须大于 0
     */
    var animationDuration: Long = 1800L
        set(value) {
            // Non-positive durations are ignored. A new value reaches running animators only
            // through restartAnimation, which builds fresh ones with it, while stopped animators
            // pick it up in startAnimation.
            if (value > 0) {
                field = value
                // 如果动画正在运行，需要重新开始动画以应用新的持续时间
                if (opacityAnimator?.isRunning == true || scaleAnimator?.isRunning == true) {
                    restartAnimation()
                }
            }
        }

    /**
     * 透明度动画的最大值
     * 取值范围：0f ~ 1f
     */
    private var maxOpacity: Float = 0.7f

    /**
     * 淡入结束点百分比
     * 取值范围：0f ~ 1f
     */
    private var fadeInEndPercent: Float = 0.15f

    /**
     * 淡出结束点百分比
     * 取值范围：0f ~ 1f
     */
    private var fadeOutEndPercent: Float = 0.65f

    /**
     * 缩放动画开始点百分比
     * 取值范围：0f ~ 1f
     */
    private var scaleStartPercent: Float = 0.10f

    /**
     * 缩放动画结束点百分比
     * 取值范围：0f ~ 1f
     */
    private var scaleEndPercent: Float = 0.65f

    // 🎛️ 参数更新方法
    var cornerRadius: Float
        get() = cornerRadiusDp
        set(value) {
            // The dp setters below store the value and rerun setupPaint so the pixel fields and
            // the blur filter follow; negative radii and non-positive stroke widths are ignored.
            if (value >= 0) {
                cornerRadiusDp = value
                updatePaint()
                invalidate()
            }
        }

    var blurRadius: Float
        get() = blurRadiusDp
        set(value) {
            if (value >= 0) {
                blurRadiusDp = value
                updatePaint()
                invalidate()
            }
        }

    var strokeWidth: Float
        get() = strokeWidthDp
        set(value) {
            if (value > 0) {
                strokeWidthDp = value
                updatePaint()
                invalidate()
            }
        }

    init {
        // 🎨 从 XML 属性中读取配置
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.BreathingGlowView, defStyleAttr, 0
        ).apply {
            // maxScale, borderColor and animationDuration pass through their setters and are
            // validated, while the dp and percent fields are written straight to their backing
            // fields with no range check.
            try {
                // 获取属性值并设置到对应的变量
                maxScale = getFloat(R.styleable.BreathingGlowView_bgvMaxScale, maxScale)

                strokeWidthDp = getFloat(R.styleable.BreathingGlowView_bgvStrokeWidthDp, strokeWidthDp)
                cornerRadiusDp = getFloat(R.styleable.BreathingGlowView_bgvCornerRadiusDp, cornerRadiusDp)
                blurRadiusDp = getFloat(R.styleable.BreathingGlowView_bgvBlurRadiusDp, blurRadiusDp)

                borderColor = getColor(R.styleable.BreathingGlowView_bgvBorderColor, borderColor)

                // The attribute is read as an Int, so the default is narrowed and the result
                // widened back; the setter rejects a non-positive value and keeps 1800.
                animationDuration = getInt(
                    R.styleable.BreathingGlowView_bgvAnimationDuration,
                    animationDuration.toInt()
                ).toLong()

                maxOpacity = getFloat(R.styleable.BreathingGlowView_bgvMaxOpacity, maxOpacity)

                fadeInEndPercent = getFloat(R.styleable.BreathingGlowView_bgvFadeInEndPercent, fadeInEndPercent)
                fadeOutEndPercent = getFloat(R.styleable.BreathingGlowView_bgvFadeOutEndPercent, fadeOutEndPercent)

                scaleStartPercent = getFloat(R.styleable.BreathingGlowView_bgvScaleStartPercent, scaleStartPercent)
                scaleEndPercent = getFloat(R.styleable.BreathingGlowView_bgvScaleEndPercent, scaleEndPercent)

            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }

        // 🌟 使用软件绘制图层
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // setupPaint must follow the attribute reads so the pixel sizes use the XML dp values; the
        // animation starts here, before the view is attached.
        setupPaint()
        startSmoothPulseAnimation()
    }

    /**
     * 根据 dp 值重新计算像素值
     */
    private fun setupPaint() {
        // Example: with density 2, strokeWidthDp 4 gives 8 px, and blurRadiusDp 1 gives 2 px, so a
        // NORMAL blur filter is created.
        val density = resources.displayMetrics.density
        strokeWidthPx = strokeWidthDp * density
        cornerRadiusPx = cornerRadiusDp * density
        blurRadiusPx = blurRadiusDp * density

        blurMaskFilter = if (blurRadiusPx > 0f) BlurMaskFilter(blurRadiusPx, BlurMaskFilter.Blur.NORMAL) else null

        borderPaint.apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = strokeWidthPx
            maskFilter = blurMaskFilter
        }
    }

    /**
     * 更新画笔（参数变化时调用）
     */
    private fun updatePaint() {
        // Delegates entirely to setupPaint; callers call invalidate themselves.
        setupPaint()
    }

    /**
     * 启动动画
     * @param duration 可选的动画持续时间 (毫秒)，如果不提供则使用 animationDuration 属性
     */
    @JvmOverloads
    fun startAnimation(duration: Long? = null) {
        // 如果提供了新的持续时间，更新 animationDuration 属性
        if (duration != null) {
            // Goes through the property setter, so a non-positive duration is ignored, and a
            // running animation is rebuilt with the new value.
            animationDuration = duration
        }

        // 仅在两个动画都未运行时启动已有的动画
        if (opacityAnimator?.isRunning != true && scaleAnimator?.isRunning != true) {
            // Reuses only the animators already built by startSmoothPulseAnimation. It does
            // nothing while either of them runs, and after stopAnimation it restarts them from the
            // beginning of the cycle.
            opacityAnimator?.duration = animationDuration
            scaleAnimator?.duration = animationDuration
            opacityAnimator?.start()
            scaleAnimator?.start()
        }
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        // cancel leaves the update listeners in place, so startAnimation can run the same
        // animators again; currentOpacity and currentScale keep their last values meanwhile.
        opacityAnimator?.cancel()
        scaleAnimator?.cancel()
    }

    /**
     * 重启动画
     * 私有方法，用于内部状态变更后重新启动动画
     */
    private fun restartAnimation() {
        // Cancels the current animators, then builds new ones carrying the current duration, so
        // both cycles restart at fraction 0.
        stopAnimation()
        startSmoothPulseAnimation()
    }

    /**
     * 设置边框颜色
     */
    fun setBorderColor(colorString: String) {
        // A string that Color.parseColor cannot read leaves borderColor unchanged.
        try {
            borderColor = Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            // 颜色解析失败时忽略
        }
    }

    /**
     * 启动平滑脉冲动画
     */
    private fun startSmoothPulseAnimation() {
        // 透明度动画 - 微光渐变
        opacityAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator() // 线性插值

            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float

                // 时间分配：淡入到 fadeInEndPercent，淡出到 fadeOutEndPercent，之后保持为0
                val fadeInEnd = fadeInEndPercent
                // The percent fields are read again on every frame, so new values would take
                // effect on the next frame even without a restart.
                val fadeOutEnd = fadeOutEndPercent

                // With the defaults 0.15, 0.65 and maxOpacity 0.7, fraction 0.075 gives 0.35.
                // Fraction 0.40 gives a fade-out fraction of (0.40 - 0.15) / 0.5 = 0.5 and so
                // 0.35. From 0.65 to 1 the value stays 0, leaving a dark pause for the last 35% of
                // each cycle.
                currentOpacity = when {
                    fraction <= fadeInEnd -> {
                        // 微光渐亮：0 -> maxOpacity
                        (fraction / fadeInEnd) * maxOpacity
                    }
                    fraction <= fadeOutEnd -> {
                        // 微光渐暗：maxOpacity -> 0
                        val fadeOutFraction = (fraction - fadeInEnd) / (fadeOutEnd - fadeInEnd)
                        maxOpacity * (1f - fadeOutFraction)
                    }
                    else -> {
                        // 等待期：保持为0
                        0f
                    }
                }
                invalidate()
            }
            // start is called inside apply, so each new animator runs as soon as it is built.
            start()
        }

        // 缩放动画 - 轮廓光延展收缩
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator() // 同样使用线性插值

            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float

                // 缩放动画只在百分比定义的时间段内进行，然后保持结束状态
                val scaleAnimationEndPoint = scaleEndPercent
                val scaleStartPoint = scaleStartPercent

                // With the defaults 0.10, 0.65 and maxScale 1.15, the scale is 1 until fraction
                // 0.10. At 0.375 the scale fraction is 0.275 / 0.55 = 0.5, giving 1.075. From 0.65
                // it holds 1.15 until the cycle repeats and snaps back to 1, which with these
                // defaults happens while opacity is 0.
                currentScale = when {
                    fraction <= scaleStartPoint -> {
                        // 开始阶段：保持原始大小
                        1f
                    }
                    fraction <= scaleAnimationEndPoint -> {
                        // 缩放阶段：1.0 -> maxScale
                        val scaleFraction = (fraction - scaleStartPoint) / (scaleAnimationEndPoint - scaleStartPoint)
                        // 在 1f 到 maxScale 之间插值
                        1f + (maxScale - 1f) * scaleFraction
                    }
                    else -> {
                        // 结束状态：保持最后的缩放大小直到动画结束
                        maxScale
                    }
                }
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Alpha is recomputed each frame, so maxOpacity 0.7 gives at most alpha 178. The frame is
        // inset by the blur radius plus half the stroke width because a stroke is centred on the
        // rectangle edge.
        val centerX = width / 2f
        val centerY = height / 2f

        // 应用微光透明度
        borderPaint.alpha = (255 * currentOpacity).toInt().coerceIn(0, 255)

        // 计算光边框位置，考虑模糊效果的扩展空间
        val blurPadding = blurRadiusPx + strokeWidthPx / 2

        // 基础边框尺寸
        val baseWidth = width - blurPadding * 2
        val baseHeight = height - blurPadding * 2

        // 计算缩放后的尺寸
        val scaledWidth = baseWidth / maxScale * currentScale
        // Dividing by maxScale makes the largest frame, at currentScale equal to maxScale, exactly
        // fill the inset area. Example: width 300 with 6 px of padding gives baseWidth 288, drawn
        // about 250 wide at scale 1 and 288 wide at 1.15.
        val scaledHeight = baseHeight / maxScale * currentScale

        // 应用缩放后的圆角
        val scaledCornerRadius = cornerRadiusPx * currentScale

        // 创建绘制矩形
        val left = centerX - scaledWidth / 2
        val top = centerY - scaledHeight / 2
        val right = centerX + scaledWidth / 2
        val bottom = centerY + scaledHeight / 2

        // 绘制动画光边框
        canvas.drawRoundRect(left, top, right, bottom, scaledCornerRadius, scaledCornerRadius, borderPaint)
    }

    /**
     * On first attach the animators started in init are already running, so this call does
     * nothing; after a detach it restarts the cancelled animators.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops the update callbacks and their invalidate calls while the view is
        // off the window.
        stopAnimation()
    }

    /**
     * 暂停动画
     */
    fun pauseAnimation() {
        // pause keeps each animator's position, so resumeAnimation continues mid-cycle, unlike
        // stopAnimation followed by startAnimation, which begins again at 0.
        opacityAnimator?.pause()
        scaleAnimator?.pause()
    }

    /**
     * 恢复动画
     */
    fun resumeAnimation() {
        opacityAnimator?.resume()
        scaleAnimator?.resume()
    }

    /**
     * 设置动画时间节点参数
     * 用于精确控制呼吸动画的各个阶段百分比
     *
     * @param fadeInEnd 淡入结束百分比 [0.0, 1.0]
     * @param fadeOutEnd 淡出结束百分比 [0.0, 1.0]
     * @param scaleStart 缩放开始百分比 [0.0, 1.0]
     * @param scaleEnd 缩放结束百分比 [0.0, 1.0]
     * @param opacityMax 最大透明度 [0.0, 1.0]
     * @param scaleMax 最大缩放倍数
     */
    fun setAnimationParams(
        fadeInEnd: Float? = null,
        fadeOutEnd: Float? = null,
        scaleStart: Float? = null,
        scaleEnd: Float? = null,
        opacityMax: Float? = null,
        scaleMax: Float? = null
    ) {
        // Only the four percent fields set needsRestart. opacityMax and scaleMax are read live by
        // the listeners and by onDraw, so a redraw is enough for them. Out-of-range values are
        // skipped one by one, while valid ones in the same call still apply.
        var needsRestart = false

        fadeInEnd?.let {
            if (it >= 0f && it <= 1f) {
                fadeInEndPercent = it
                needsRestart = true
            }
        }

        fadeOutEnd?.let {
            if (it >= 0f && it <= 1f) {
                fadeOutEndPercent = it
                needsRestart = true
            }
        }

        scaleStart?.let {
            if (it >= 0f && it <= 1f) {
                scaleStartPercent = it
                needsRestart = true
            }
        }

        scaleEnd?.let {
            if (it >= 0f && it <= 1f) {
                scaleEndPercent = it
                needsRestart = true
            }
        }

        opacityMax?.let {
            if (it >= 0f && it <= 1f) {
                maxOpacity = it
            }
        }

        scaleMax?.let {
            if (it > 0f) {
                maxScale = it
            }
        }

        // 如果动画正在运行且需要重启动画
        if (needsRestart && (opacityAnimator?.isRunning == true || scaleAnimator?.isRunning == true)) {
            restartAnimation()
        } else {
            invalidate()
        }
    }

    /**
     * 设置最大透明度
     */
    fun setMaxOpacity(opacity: Float) {
        // Takes effect on the next animation frame, because the opacity listener reads maxOpacity
        // each time.
        if (opacity >= 0f && opacity <= 1f) {
            maxOpacity = opacity
            invalidate()
        }
    }

    /**
     * 设置淡出结束百分比
     */
    fun setFadeOutEndPercent(percent: Float) {
        if (percent >= 0f && percent <= 1f) {
            fadeOutEndPercent = percent
            // Only the opacity animator's state is checked, but restartAnimation rebuilds both
            // animators, so the scale cycle also restarts at 0.
            if (opacityAnimator?.isRunning == true) {
                restartAnimation()
            }
        }
    }

    /**
     * 设置缩放结束百分比
     */
    fun setScaleEndPercent(percent: Float) {
        if (percent >= 0f && percent <= 1f) {
            scaleEndPercent = percent
            // As with the fade setters, the restart resets both the scale and the opacity cycles
            // together.
            if (scaleAnimator?.isRunning == true) {
                restartAnimation()
            }
        }
    }

    /**
     * 设置淡入结束百分比
     */
    fun setFadeInEndPercent(percent: Float) {
        if (percent >= 0f && percent <= 1f) {
            fadeInEndPercent = percent
            if (opacityAnimator?.isRunning == true) {
                restartAnimation()
            }
        }
    }

    /**
     * 设置缩放开始百分比
     */
    fun setScaleStartPercent(percent: Float) {
        if (percent >= 0f && percent <= 1f) {
            scaleStartPercent = percent
            if (scaleAnimator?.isRunning == true) {
                restartAnimation()
            }
        }
    }
}

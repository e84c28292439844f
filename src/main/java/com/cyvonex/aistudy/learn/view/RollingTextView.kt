/*
 * Animates a number from a start value to a target by rewriting the text on every frame of a
 * ValueAnimator. Each setNumber overload cancels any running animation, picks a duration from the
 * current AnimationMode and hands off to startAnimation, which blends linearly and formats each
 * frame with prefix and suffix. The setNumberFromCurrent overloads read the start value back out
 * of the displayed text, so their parsing must match the frame format. Setters return the view for
 * chaining; mode, duration, speed and interpolator take effect on the next start, while prefix and
 * suffix are read on every frame.
 */
package com.cyvonex.aistudy.learn.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.abs

/**
 * Android 数字滚动动画组件
 * - 支持三种动画模式：平滑动画、固定时长动画、固定速度动画
 * - 无论浮点数小数位多少，都会固定显示指定位数的小数（自动补零）
 * - 支持自定义动画行为（时长、速度、插值器等）
 * - 支持单位前缀和后缀
 *
 */
@Suppress("UNUSED")
class RollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Holds only the most recently started animator; each start replaces it, and cancelling,
     * stopping and the listener setter act on this one.
     */
    private var animator: ValueAnimator? = null
    /**
     * Milliseconds, used only by FIXED_DURATION; the speed-based modes ignore it.
     */
    private var animationDuration: Long = 1000
    private var interpolator: TimeInterpolator = DecelerateInterpolator()
    private var prefix: String = ""
    private var suffix: String = ""
    private var animationMode: AnimationMode = AnimationMode.FIXED_DURATION
    /**
     * Used by SMOOTH and FIXED_SPEED to turn distance into time: duration in ms = distance /
     * baseSpeed * 1000.
     */
    private var baseSpeed: Double = 1000.0 // 每秒滚动的单位数

    /**
     * 动画模式枚举
     */
    enum class AnimationMode {
        SMOOTH, // 平滑效果, 接近时降速
        FIXED_DURATION, // 固定动画总时长，速度会变
        FIXED_SPEED // 固定滚动速度，时长会变
    }

    /**
     * 固定时长动画
     */
    private fun animateFixedDuration(from: Double, to: Double, decimals: Int) {
        startAnimation(from, to, decimals, animationDuration)
    }

    /**
     * 固定速度动画
     */
    private fun animateFixedSpeed(from: Double, to: Double, decimals: Int) {
        val distance = abs(to - from)
        // Example: 0 to 250 at 1000 units/s gives 250 ms; 0 to 50 gives 50 ms, which is raised to
        // the 100 ms floor.
        val duration = ((distance / baseSpeed) * 1000).toLong().coerceAtLeast(100)
        startAnimation(from, to, decimals, duration)
    }

    /**
     * 平滑动画
     */
    private fun animateSmooth(from: Double, to: Double, decimals: Int) {
        val distance = abs(to - from)
        // Same formula as FIXED_SPEED but clamped to 300..3000 ms: 0 to 50 becomes 300 ms, and 0
        // to 5000 is capped at 3000 ms, so large jumps cover more units per second.
        val duration = ((distance / baseSpeed) * 1000).toLong().coerceAtLeast(300).coerceAtMost(3000)
        startAnimation(from, to, decimals, duration)
    }

    private fun formatNumber(value: Int): String {
        // Groups thousands with the default locale's separator, e.g. 1234567 becomes 1,234,567
        // where that separator is a comma; getCurrentNumber strips the same separator when reading
        // back.
        val format = DecimalFormat("#,###")
        return format.format(value)
    }

    /**
     * 从当前文本中获取数字
     */
    private fun getCurrentNumber(): Double? {
        // Reverses the frame format by stripping prefix and suffix, dropping grouping separators
        // and spaces and normalizing the decimal separator; yields null when the rest is not a
        // number, such as empty text or text written under a different prefix.
        val currentText = text.toString()
        val symbols = DecimalFormatSymbols.getInstance()
        // 尝试提取出纯数字部分
        return currentText.removePrefix(prefix)
            .removeSuffix(suffix)
            .replace(symbols.groupingSeparator.toString(), "") // 移除千分位分隔符
            .replace(symbols.decimalSeparator, '.') // 统一小数点
            .replace(" ", "")  // 移除空格
            .toDoubleOrNull()   // 尝试转换为Double
    }

    /**
     * 启动动画
     */
    private fun startAnimation(from: Double, to: Double, decimals: Int, duration: Long) {
        // Animates a 0..1 fraction rather than the values themselves, so one listener serves every
        // overload; the interpolator is copied here, so changing it later does not affect this
        // run.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = this@RollingTextView.interpolator
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // Linear blend of the eased fraction: from 0 to 200 at fraction 0.5 gives 100, and
                // the final fraction of 1 shows exactly the target.
                val currentValue = from + (to - from) * fraction
                // 始终固定返回指定位数的小数
                val formattedValue: String = if (decimals == 0) {
                    // toInt truncates toward zero, so 99.7 shows as 99 mid-run.
                    formatNumber(currentValue.toInt())
                } else {
                    // Pads or rounds to exactly the requested places, e.g. 3.5 with 2 decimals
                    // shows 3.50.
                    String.format("%.${decimals}f", currentValue)
                }
                // Prefix and suffix are read on every frame, so changing them mid-run changes the
                // shown text at once.
                text = "$prefix$formattedValue$suffix"
            }
            start()
        }
    }

    /**
     * 检查是否正在动画中
     */
    val isAnimating: Boolean
        get() = animator?.isRunning == true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops frame updates from writing to a view that has left the window.
        stopAnimation()
    }

    /**
     * 设置动画时长
     */
    fun setAnimationDuration(animationDuration: Long): RollingTextView {
        this.animationDuration = animationDuration
        return this
    }

    /**
     * 设置动画插值器
     */
    fun setAnimationInterpolator(interpolator: TimeInterpolator): RollingTextView {
        this.interpolator = interpolator
        return this
    }

    /**
     * 设置动画回调
     */
    fun setAnimationListener(
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ): RollingTextView {
        // Registers on the animator currently held, if any; the next setNumber creates a fresh
        // animator that does not carry these callbacks.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel?.invoke()
            }
        })
        return this
    }

    /**
     * 设置动画模式
     */
    fun setAnimationMode(mode: AnimationMode): RollingTextView {
        animationMode = mode
        return this
    }

    /**
     * 设置基础滚动速度
     */
    fun setBaseSpeed(baseSpeed: Double): RollingTextView {
        this.baseSpeed = baseSpeed
        return this
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param from 起始数字
     * @param to 目标数字
     */
    fun setNumber(from: Int, to: Int) {
        animator?.let {
            // Cancelling first keeps two animators from writing the text at once; cancel also
            // fires onAnimationCancel on any registered listener.
            if (it.isRunning) it.cancel()
        }
        when (animationMode) {
            // Integer variants always pass 0 decimals, which gives grouped whole numbers.
            AnimationMode.SMOOTH -> animateSmooth(from.toDouble(), to.toDouble(), 0)
            AnimationMode.FIXED_DURATION -> animateFixedDuration(
                from.toDouble(),
                to.toDouble(),
                0
            )

            AnimationMode.FIXED_SPEED -> animateFixedSpeed(
                from.toDouble(),
                to.toDouble(),
                0
            )
        }
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param to 目标数字
     */
    fun setNumberFromCurrent(to: Int) {
        // Starts from the displayed value truncated to Int (12.75 becomes 12), or from 0 when the
        // text cannot be parsed.
        val start = getCurrentNumber()?.toInt() ?: 0
        setNumber(start, to)
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param from 起始数字
     * @param to 目标数字
     * @param decimals 小数位数，默认2位
     */
    fun setNumber(from: Float, to: Float, decimals: Int = 2) {
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        when (animationMode) {
            AnimationMode.SMOOTH -> animateSmooth(from.toDouble(), to.toDouble(), decimals)
            AnimationMode.FIXED_DURATION ->
                animateFixedDuration(from.toDouble(), to.toDouble(), decimals)

            AnimationMode.FIXED_SPEED -> animateFixedSpeed(from.toDouble(), to.toDouble(), decimals)
        }
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param to 目标数字
     * @param decimals 小数位数，默认2位
     */
    fun setNumberFromCurrent(to: Float, decimals: Int = 2) {
        // Narrows the parsed Double to Float, falling back to 0f when the text cannot be parsed.
        val start = getCurrentNumber()?.toFloat() ?: 0f
        setNumber(start, to, decimals)
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param from 起始数字
     * @param to 目标数字
     * @param decimals 小数位数，默认2位
     */
    fun setNumber(from: Double, to: Double, decimals: Int = 2) {
        animator?.let {
            if (it.isRunning) it.cancel()
        }
        when (animationMode) {
            AnimationMode.SMOOTH -> animateSmooth(from, to, decimals)
            AnimationMode.FIXED_DURATION -> animateFixedDuration(from, to, decimals)
            AnimationMode.FIXED_SPEED -> animateFixedSpeed(from, to, decimals)
        }
    }

    /**
     * 设置数字 （支持正向和逆向滚动动画）
     * @param to 目标数字
     * @param decimals 小数位数，默认2位
     */
    fun setNumberFromCurrent(to: Double, decimals: Int = 2) {
        val start = getCurrentNumber() ?: 0.0
        setNumber(start, to, decimals)
    }

    /**
     * 设置前缀
     */
    fun setPrefix(prefix: String): RollingTextView {
        this.prefix = prefix
        return this
    }

    /**
     * 设置后缀
     */
    fun setSuffix(suffix: String): RollingTextView {
        this.suffix = suffix
        return this
    }

    /**
     * 设置前缀和后缀
     */
    fun setPrefixAndSuffix(prefix: String, suffix: String): RollingTextView {
        this.prefix = prefix
        this.suffix = suffix
        return this
    }

    /**
     * 停止当前动画
     */
    fun stopAnimation() {
        // Does nothing when no animation has been started or the last one has already ended.
        animator?.let {
            if (it.isRunning) it.cancel()
        }
    }
}

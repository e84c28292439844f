/*
 * Shows a combo badge over a flower burst; the caller sets the badge image and starts the burst,
 * since nothing plays at construction.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.cyvonex.aistudy.learn.databinding.ExComboFlowerViewBinding

/** The combo badge of a streak of right answers, over a burst of flowers. */
class ComboFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ExComboFlowerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Swaps the badge image in place; call it again for each new combo level.
     */
    fun setImageRes(resId: Int) {
        binding.comboImg.setImageResource(resId)
    }

    /**
     * Plays the flower burst a single time; call it each time the badge is shown.
     */
    fun initView() {
        LottieAnimationCache.playOnce(binding.flowerLottie, "ex_combo_flower.json")
    }
}

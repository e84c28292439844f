/*
 * A FrameLayout that inflates the gift layout into itself. During construction it plays the gift
 * Lottie animation once and reveals the close control only when that animation ends.
 */
package com.cyvonex.aistudy.home.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.cyvonex.aistudy.home.databinding.HomeGiftLayoutBinding

class HomeGiftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initialisers run before the init block, so binding already exists when initView
     * runs.
     */
    val binding = HomeGiftLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }

    private fun initView() {
        LottieAnimationCache.playOnce(binding.giftLottie, "home_gift_lottie.json")
        binding.giftLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // This is the only place the close control is made visible, and it happens once the
            // animation has finished.
            override fun onAnimationEnd(animation: Animator) {
                binding.giftClose.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        binding.rootLayout.visibility = View.VISIBLE
    }
}

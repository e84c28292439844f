package com.cyvonex.aistudy.learn.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melderio.cyvonex.engine.business.utils.LottieAnimationCache
import com.cyvonex.aistudy.learn.databinding.LearnCommonFinishFlowerViewBinding

/** The end of a round (words, sentences, exercises): a badge over a burst of flowers. */
class CommonFinishFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LearnCommonFinishFlowerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        LottieAnimationCache.playOnce(binding.flowerLottie, "learn_common_finish.json")
    }
}

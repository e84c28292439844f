/*
 * Inflates the chat-finish badge layout into this frame as it is built and exposes the binding, so
 * callers reach the badge's child views directly.
 */
package com.cyvonex.aistudy.learn.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvonex.aistudy.learn.databinding.LearnChatFinishFlowerViewBinding

/** The badge shown when the role-play chat's task is done. */
class ChatFinishFlowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this frame at construction, so the views exist before any caller reads binding.
     */
    val binding = LearnChatFinishFlowerViewBinding.inflate(LayoutInflater.from(context), this, true)
}

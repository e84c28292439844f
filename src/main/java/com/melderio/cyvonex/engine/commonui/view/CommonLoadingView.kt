/*
 * A loading placeholder that inflates the shared progress layout and attaches it as its own child
 * in init. It keeps no further state and has no other behaviour.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.melderio.cyvonex.engine.commonui.R

/**
 * Desc: 通用等待界面
 */
class CommonLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.common_progress_dialog, this, true)
    }
}

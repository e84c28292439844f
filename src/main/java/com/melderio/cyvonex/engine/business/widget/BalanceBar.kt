/*
 * Inflates its own layout into this frame and shows a balance in one text view, either as a plain
 * integer or as a default string resource.
 */
package com.melderio.cyvonex.engine.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.melderio.cyvonex.engine.business.R

class BalanceBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val balanceView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_balance_bar, this, true)
        // Found after inflating with attachToRoot true, so the text view lives inside this frame.
        balanceView = findViewById<TextView>(R.id.tv_balance)
    }

    fun resetBalanceValue() {
        balanceView.setText(R.string.business_balance_default)
    }

    fun setBalanceValue(value: Int) {
        balanceView.setText(value.toString())
    }

}

/*
 * Extends SmartRefreshLayout with one extra spring-back rule that runs after the base overSpinner.
 * overSpinnerForce exposes that routine so callers can trigger it publicly.
 */
package com.melderio.cyvonex.engine.commonui.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class VKSmartRefreshLayout(context: Context, attrs: AttributeSet) : SmartRefreshLayout(context, attrs) {
    companion object {
        const val TAG = "VKSmartRefreshLayout"
    }

    override fun finishRefresh(): RefreshLayout {
        return super.finishRefresh()
    }

    // 加载中（或无更多数据时 footer 跟随）且停在 footer 高度时，回弹到 0
    override fun overSpinner() {
        super.overSpinner()
        if (mState === RefreshState.Loading || mEnableFooterFollowWhenNoMoreData && mFooterNoMoreData && mFooterNoMoreDataEffective && mSpinner < 0 && isEnableRefreshOrLoadMore(mEnableLoadMore)) {
            // The spinner is animated to 0 only when it sits exactly at footer height. For
            // example, with mFooterHeight 120 and mSpinner -120 it springs back, while any other
            // offset stays where the base class left it.
            if (mSpinner == -mFooterHeight) {
                mKernel.animSpinner(0)
            }
        }
    }

    fun overSpinnerForce() {
        overSpinner()
    }
}

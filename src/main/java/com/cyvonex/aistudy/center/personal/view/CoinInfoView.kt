/*
 * Shows a coin balance card. initData stores a CoinInfoBean and switches between a hint and the
 * count. Taps on the record and recharge texts route to the bean's URLs, and the inquiry icon
 * toggles an explanation popup. The layout is inflated and this view registers as click listener
 * in init. Bindings therefore exist before initData, but a click before initData passes null URLs
 * to RouterFacade.
 */
package com.cyvonex.aistudy.center.personal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.nav.RouterFacade
import app.util2.DisplayUtil
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.CoinInfoBean
import com.cyvonex.aistudy.center.databinding.CenterViewCoinInfoBinding

/**
 * 讠果币余额
 */
class CoinInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: CenterViewCoinInfoBinding
    /**
     * Null until initData is called; initCoinInfoView and onClick both read it.
     */
    private var coinInfo: CoinInfoBean? = null
    private var mPopupWindow: PopupWindow? = null

    init {
        initView()
    }

    /**
     * 余额为0时显示提示，否则显示数量
     */
    @SuppressLint("SetTextI18n")
    private fun initCoinInfoView() {
        // The count shows when no bean is stored or coinCount is nonzero; only a stored bean with
        // coinCount 0 shows the hint. For example, coinCount 5 shows "5".
        if (coinInfo == null || coinInfo?.coinCount != 0) {
            binding.tvHint.visibility = GONE
            binding.linearNum.visibility = VISIBLE
            binding.tvNum.text = coinInfo?.coinCount.toString()
        } else {
            binding.tvHint.visibility = VISIBLE
            binding.linearNum.visibility = GONE
        }
    }

    private fun initView() {
        binding = CenterViewCoinInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvRecord.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.imgInquiry.setOnClickListener(this)
    }

    /**
     * 显示或关闭说明弹窗
     */
    private fun showPop(view: View?) {
        if (mPopupWindow == null) {
            // Built lazily on the first tap and then reused, so later taps only toggle it.
            val inflate = LayoutInflater.from(context).inflate(R.layout.center_pop_view_inquiry, null)
            mPopupWindow = PopupWindow(
                inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // With focusable set to true, a touch outside the popup closes it.
            mPopupWindow!!.isOutsideTouchable = true
        }
        if (mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        } else {
            // Offsets the popup 77 dp to the left of the anchor, converted to pixels for the
            // screen density.
            mPopupWindow!!.showAsDropDown(view, DisplayUtil.dpToPx(context, -77F), 0)
        }
    }

    fun initData(coinInfoBean: CoinInfoBean) {
        coinInfo = coinInfoBean
        initCoinInfoView()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_record -> RouterFacade.navigate(coinInfo?.customizedRecordJumUrl)
            R.id.tv_recharge -> RouterFacade.navigate(coinInfo?.jumpUrl)
            R.id.img_inquiry -> showPop(v)
        }
        // Tracked after routing on every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

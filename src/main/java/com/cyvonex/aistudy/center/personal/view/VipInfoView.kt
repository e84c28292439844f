/*
 * Shows a membership card whose icon, action text and hint depend on whether the member holds VIP,
 * and opens the bean's jump target when the card is tapped. The layout is inflated at
 * construction; initData stores the bean, then sets the texts and the click handler, so the card
 * has neither until it is called.
 */
package com.cyvonex.aistudy.center.personal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.nav.RouterFacade
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.VipInfoBean
import com.cyvonex.aistudy.center.databinding.CenterViewVipInfoBinding

class VipInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CenterViewVipInfoBinding
    private var vipInfo: VipInfoBean? = null

    init {
        initView()
    }

    private fun initView() {
        binding = CenterViewVipInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    private fun initVipInfoView() {
        // In the VIP branch, the expiry date is appended directly after the hint string, e.g. hint
        // "Valid until " and date "D" give "Valid until D".
        if (vipInfo != null && vipInfo?.isVip!!) {
            binding.imgIsVip.setBackgroundResource(R.drawable.center_view_vip_info_img_vip_bg)
            binding.tvJump.text =
                context.getString(R.string.center_view_vip_info_vip_tv_jump_string)
            binding.tvVipHint.text =
                context.getString(R.string.center_view_vip_info_vip_tv_hint_string) + vipInfo?.validUntilDate
        } else {
            binding.imgIsVip.setBackgroundResource(R.drawable.center_view_vip_info_img_no_vip_bg)
            binding.tvJump.text =
                context.getString(R.string.center_view_vip_info_no_vip_tv_jump_string)
            binding.tvVipHint.text =
                context.getString(R.string.center_view_vip_info_no_vip_tv_hint_string)
        }
        // Replaced on each initData call, and it reads vipInfo only when tapped, so it always
        // opens the most recently stored jump target.
        binding.contentLayout.setOnClickListener {
            RouterFacade.navigate(vipInfo?.jumpUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun initData(vipInfoBean: VipInfoBean) {
        vipInfo = vipInfoBean
        initVipInfoView()
    }
}

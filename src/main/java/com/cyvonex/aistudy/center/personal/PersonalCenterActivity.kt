/*
 * Personal center screen. On every onResume it asks the presenter for personal info and refreshes
 * the account's user info. The presenter answers through the PersonalCenterInter callbacks, which
 * either show the error view with a retry or fill the student, VIP, course and coin sub-views.
 * Logout only happens after a confirm dialog, and then goes through AccountManager.
 */
package com.cyvonex.aistudy.center.personal

import android.app.Dialog
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aistudy.center.bean.CoinInfoBean
import com.cyvonex.aistudy.center.bean.PersonalCenterInfoBean
import com.cyvonex.aistudy.center.databinding.CenterActivityPersonalCenterBinding
import com.cyvonex.aistudy.center.personal.inter.PersonalCenterInter

import app.nav.RouterFacade

import mvp.PersonalCenterPresenter

import app.dialog.CommonDialog

@Route(path = "/app/mine")
class PersonalCenterActivity : MVPBaseActivity<PersonalCenterInter, PersonalCenterPresenter>(),
    PersonalCenterInter {

    private lateinit var binding: CenterActivityPersonalCenterBinding

    override fun getContentView(): View {
        binding = CenterActivityPersonalCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Both views start hidden, so nothing shows until the first load result arrives and one of
        // the callbacks reveals a view.
        binding.contentLayout.visibility = View.INVISIBLE
        binding.errorView.visibility = View.INVISIBLE
    }

    override fun initData() {
        binding.imgBack.setOnClickListener { v -> onBackClick(v) }
        binding.tvQuit.setOnClickListener { v -> onLogoutClick(v) }
    }

    override fun createPresenter(): PersonalCenterPresenter {
        return PersonalCenterPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        //每次进入页面都刷新数据
        refreshData()
    }

    /**
     * Also used as the error view's retry action, so a retry reloads both the presenter data and
     * the account info.
     */
    private fun refreshData() {
        presenter.loadPersonalInfo()
        AccountManager.getInstance().refreshUserInfo()
    }

    fun onBackClick(view: View?) {
        finish()
    }

    fun onLogoutClick(view: View?) {
        showLogoutDialog()
    }

    fun onCoinInfoClick(coinInfoBean: CoinInfoBean, view: View?) {
        // Reached only from the expiry banner's jump link; it navigates to whatever URL the coin
        // bean carries.
        RouterFacade.navigate(coinInfoBean.customizedJumpUrl)
    }

    // 退出登录
    private fun showLogoutDialog() {
        val data = CommonDialogData()
        data.type = CommonDialogData.DialogType.SHOW_IMG
        data.content = "确定要退出登录么？"
        data.left = "取消"
        data.right = "确认"
        val dialog = CommonDialog().show(this, data)
        // The listener captures the returned dialog so the confirm handler can dismiss it.
        data.rightClick = View.OnClickListener { v -> onLogoutConfirmClick(dialog, v) }
    }

    private fun onLogoutConfirmClick(dialog: Dialog?, v: View?) {
        // The dialog is dismissed first, then the account is logged out.
        CommonDialog.dismissDialog(this, dialog)
        AccountManager.getInstance().logout()
    }

    override fun showLoading() {
        DialogHelper.showDefault(getSupportFragmentManager())
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    override fun onPersonalInfoError(msg: String?) {
        // msg is not displayed. The error view gets refreshData as its retry, and contentLayout
        // keeps whatever visibility it already had.
        ErrorViewHelper.showNetError(
            binding.errorView
        ) { refreshData() }
    }

    override fun onPersonalInfoSuccess(userInfo: PersonalCenterInfoBean) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        // Student info is always filled. The other three sections are filled only when their bean
        // is non-null; otherwise they keep what an earlier load put there.
        binding.viewStudentInfo.initData(userInfo) //学生信息
        val vipInfo = userInfo.vipInfo
        if (null != vipInfo) {
            binding.viewVipInfo.initData(vipInfo) //会员信息
        }
        val expertCourse = userInfo.expertCourse
        if (null != expertCourse) {
            binding.viewCourseInfo.initData(expertCourse) //课程信息
        }
        val coinInfo = userInfo.coinInfo
        if (null != coinInfo) {
            binding.viewCoinInfo.initData(coinInfo) //快乐币信息
            showCoinToast(coinInfo) //快乐币过期提示
        }
    }

    private fun showCoinToast(coinInfoBean: CoinInfoBean) {
        // Null or empty text hides the banner, so a banner from an earlier resume disappears once
        // the server stops sending text.
        if (coinInfoBean.toastText.isNullOrEmpty()) {
            binding.viewExpired.visibility = View.GONE
            return
        }
        binding.viewExpired.visibility = View.VISIBLE
        binding.tvExpiredContent.text = coinInfoBean.toastText
        // The listener is replaced on each load, so the jump always uses the latest coin bean.
        binding.tvExpiredJump.setOnClickListener { v -> onCoinInfoClick(coinInfoBean, v) }
    }
}

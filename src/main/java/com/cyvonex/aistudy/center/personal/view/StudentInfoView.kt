/*
 * Renders a student's profile header, a one-row grid of learning records and a list of settings
 * rows, and routes taps on the edit icon and those rows to navigation targets. Construction
 * inflates the layout, wires the click listener and decides once whether the feedback and account
 * rows are shown, from cached review status and visitor state. initData then stores the student,
 * records and VIP parts of a PersonalCenterInfoBean and redraws the header and grid, so the header
 * shows no student data until it is called. onClick maps the clicked view's id to a route and then
 * reports the click to the analytics helper.
 */
package com.cyvonex.aistudy.center.personal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.nav.RouterFacade
import app.ui.ImageLoader
import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.business.review.AppReviewStatusUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.LearnRecordsBean
import com.cyvonex.aistudy.center.bean.PersonalCenterInfoBean
import com.cyvonex.aistudy.center.bean.StudentInfoBean
import com.cyvonex.aistudy.center.bean.VipInfoBean
import com.cyvonex.aistudy.center.databinding.CenterViewStudentInfoBinding
import com.cyvonex.aistudy.center.personal.adapter.LearnRecordsAdapter

class StudentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Assigned in initView during construction, before any other method can read it.
     */
    private lateinit var binding: CenterViewStudentInfoBinding
    /**
     * This and the next two fields are set only by initData and stay null until then.
     */
    private var studentInfo: StudentInfoBean? = null
    private var learnRecords: List<LearnRecordsBean>? = null
    private var vipInfo: VipInfoBean? = null
    /**
     * Reset at the start of each header redraw, so repeated initData calls do not keep appending
     * to it.
     */
    private var hintString = ""

    init {
        initView()
    }

    private fun initView() {
        binding =
            CenterViewStudentInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.imgEdit.setOnClickListener(this)
        binding.itemBinding.linearItemAccount.setOnClickListener(this)
        binding.itemBinding.linearItemPrivacy.setOnClickListener(this)
        binding.itemBinding.linearItemAbout.setOnClickListener(this)
        binding.itemBinding.linearItemFeedback.setOnClickListener(this)
        // Checked only here, so a later change in review status or visitor state has no effect on
        // these rows until the view is created again.
        if (AppReviewStatusUtils.readCachedShowView()) {
            binding.itemBinding.linearItemFeedback.visibility = View.VISIBLE
        } else {
            binding.itemBinding.linearItemFeedback.visibility = View.GONE
        }
        if (AccountManager.getInstance().isVisitor) {
            binding.itemBinding.linearItemAccount.visibility = View.GONE
        } else {
            binding.itemBinding.linearItemAccount.visibility = View.VISIBLE
        }
    }

    private fun initLearnView() {
        // A null or empty list leaves any earlier layout manager and adapter in place.
        if (!learnRecords.isNullOrEmpty() && learnRecords?.size!! > 0) {
            // The span count equals the record count, so all records sit in one row, e.g. 4
            // records give 4 columns; vertical scrolling is turned off.
            binding.recyclerLearn.layoutManager =
                object : GridLayoutManager(context, learnRecords?.size!!) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            binding.recyclerLearn.adapter = LearnRecordsAdapter(context, learnRecords!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initStudentInfoView() {
        // Passed to the image loader as the placeholder for the avatar image.
        val defaultDrawable =
            com.melderio.cyvonex.engine.commonui.R.drawable.ic_default_boy_circle_icon
        ImageLoader.loadImageWithPlaceholder(
            studentInfo?.avatar,
            binding.imgIcon,
            defaultDrawable
        )
        binding.tvStudentName.text = studentInfo?.userName
        // The badge is shown only when VIP info exists and its isVip flag is true.
        if (vipInfo != null && vipInfo?.isVip!!) {
            binding.imgVip.visibility = View.VISIBLE
        } else {
            binding.imgVip.visibility = View.GONE
        }
        // A sex value of 2 selects the girl background and label, and any other value, or no
        // student, selects the boy ones.
        if (studentInfo != null && studentInfo?.sex == 2) {
            binding.imgGender.setBackgroundResource(R.drawable.center_view_student_info_img_girl_bg)
            hintString =
                context.getString(R.string.center_view_student_info_tv_girl_string)
        } else {
            binding.imgGender.setBackgroundResource(R.drawable.center_view_student_info_img_boy_bg)
            hintString =
                context.getString(R.string.center_view_student_info_tv_boy_string)
        }
        // Example: a gender label, age 8 and grade "G2" give "label | 8岁 | G2"; with a null or
        // empty grade, the last part is dropped.
        hintString = hintString + " | " + studentInfo?.age.toString() + "岁"
        if (!studentInfo?.grade.isNullOrEmpty()) {
            binding.tvStudentHint.text = hintString + " | " + studentInfo?.grade
        } else {
            binding.tvStudentHint.text = hintString
        }
    }

    /**
     * Can be called again to refresh: the header is rewritten each time, but the grid changes only
     * when the new record list has entries.
     */
    fun initData(userInfoBean: PersonalCenterInfoBean) {
        studentInfo = userInfoBean.student
        learnRecords = userInfoBean.learnRecords
        vipInfo = userInfoBean.vipInfo
        initStudentInfoView()
        initLearnView()
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Any other id, or a null view, matches no branch, so nothing opens, but the click is
        // still reported below.
        when (v?.id) {
            R.id.img_edit -> {
                RouterFacade.navigateWithContext("/center/editInfo", context)
            }
            R.id.linear_item_account -> {//账号管理
                RouterFacade.navigateWithContext(ACCOUNT_URL, context)
            }
            R.id.linear_item_privacy -> {//隐私设置
                RouterFacade.navigateWithContext(PRIVACY_URL, context)
            }
            R.id.linear_item_about -> {
                RouterFacade.navigateWithContext(ABOUT_URL, context)
            }
            R.id.linear_item_feedback -> {
                RouterFacade.navigateWithContext("/center/feedback", context)
            }
        }
        // Runs after the when block, for every click this listener receives.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Web addresses handed to the router for the account, privacy and about rows.
     */
    companion object {
        private const val ACCOUNT_URL = "https://study.example/ucenter/account/"
        private const val PRIVACY_URL = "https://study.example/ucenter/agreement/"
        private const val ABOUT_URL = "https://study.example/ucenter/about/"
    }
}

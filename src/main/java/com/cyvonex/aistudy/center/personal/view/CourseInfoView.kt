/*
 * Displays an expert course card built from the ExpertCourseBean passed to initData. A locked
 * course shows its subtitle as a hint and hides the grade list. Otherwise the applicable grades
 * fill a four-column grid through GradesAdapter. Tapping the card navigates to the bean's jumpUrl,
 * and the tap is tracked afterwards.
 */
package com.cyvonex.aistudy.center.personal.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.nav.RouterFacade
import com.cyvonex.aistudy.center.bean.ExpertCourseBean
import com.cyvonex.aistudy.center.databinding.CenterViewCourseInfoBinding
import com.cyvonex.aistudy.center.personal.adapter.GradesAdapter

/**
 * 专家课信息
 */
class CourseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CenterViewCourseInfoBinding
    /**
     * Null until initData runs; the click listener reads it at tap time.
     */
    private var courseInfo: ExpertCourseBean? = null

    init {
        initView()
    }

    /**
     * 锁定时显示解锁提示，否则显示适用年级
     */
    @SuppressLint("SetTextI18n")
    private fun initCourseInfoView() {
        // Only an explicit true counts as locked, so a null isLock takes the unlocked branch.
        if (courseInfo?.isLock == true) {
            binding.tvHint.visibility = VISIBLE
            binding.tvHint.text = courseInfo?.subtitle
            binding.recyclerView.visibility = GONE
        } else {
            binding.tvHint.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
            //适用年级
            courseInfo?.grades?.let {
                // The layout manager and adapter are replaced on each call; when grades is null,
                // neither is set and the list keeps its previous state.
                binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
                binding.recyclerView.adapter = GradesAdapter(context, it)
            }
        }
        binding.root.setOnClickListener { v ->
            RouterFacade.navigateWithContext(courseInfo?.jumpUrl, context)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    private fun initView() {
        binding = CenterViewCourseInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initData(expertCourseBean: ExpertCourseBean) {
        courseInfo = expertCourseBean
        initCourseInfoView()
    }
}

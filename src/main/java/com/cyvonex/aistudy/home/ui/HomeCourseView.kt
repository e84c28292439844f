/*
 * A RelativeLayout card that inflates its own layout, shows one course at a time from a list and
 * lets the user rotate through the list. resetData stores the list and shows the first item, and
 * each tap on the change area shows the next item, wrapping to the start. initType sets the card's
 * style separately from the data. The index field, shared by resetData and setNextData, points to
 * the item the next switch will show.
 */
package com.cyvonex.aistudy.home.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import app.nav.RouterFacade
import app.ui.ImageLoader

import com.melderio.cyvonex.engine.business.bean.ChatData.ChatDataDetail
import com.melderio.cyvonex.engine.business.utils.DensityUtils
import com.melderio.cyvonex.engine.commonui.R as CommonEngineR
import com.cyvonex.aistudy.home.R

import java.util.ArrayList

/**
 * 首页的课程卡片， 包括两种
 * 1. 历史课程精选推荐
 * 2. 你的课程正在进行中
 */
class HomeCourseView @JvmOverloads constructor(
    var activity: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(activity, attrs, defStyleAttr, defStyleRes), View.OnClickListener {


    companion object {
        const val TAG = "HomeCourseView"

        /**
         * 历史课程精选推荐
         */
        const val VIEW_TYPE_HOME_LEARN = 0

        /**
         * 你的课程正在进行中
         */
        const val VIEW_TYPE_CONTINUE = 1
    }


    //轮播布局
    private lateinit var mChangeParent: View

    //标签布局
    private lateinit var mCourseTips: View

    //课程图片
    private lateinit var mCourseImg: ImageView

    //课程标题
    private lateinit var mCourseTitle: TextView

    //课程按钮
    private lateinit var mCourseBtn: TextView

    //进度百分比
    private lateinit var mProgressBar: ProgressBar

    //关闭
    lateinit var mCloseView: View

    //当前数据data指针
    private var index: Int = 0

    //数据源
    private var mCourseData: List<ChatDataDetail> = ArrayList()

    /**
     * Inflating with attachToRoot true makes the layout's children part of this view, which the
     * findViewById calls in initView rely on.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.home_course_card_view, this, true)
        initView()
    }


    //注册控件
    private fun initView() {
        mChangeParent = findViewById(R.id.home_course_change_parent)
        mCourseTips = findViewById(R.id.home_course_card_tips)
        mCourseImg = findViewById(R.id.home_course_card_img)
        mCourseTitle = findViewById(R.id.home_course_card_title)
        mCourseBtn = findViewById(R.id.home_course_card_btn)
        mProgressBar = findViewById(R.id.home_card_progress)
        mCloseView = findViewById(R.id.home_course_card_close)
        // The course button also uses this listener until setNextData replaces it, so before any
        // data is set a tap on it does nothing.
        mChangeParent.setOnClickListener(this)
        mCourseBtn.setOnClickListener(this)
    }


    /**
     * 切换下一个data数据, 同时触发一系列ui变化
     */
    private fun setNextData() {
        //数据为空
        if (mCourseData.isEmpty()) return
        //大于1条数据时 可点击切换
        mChangeParent.visibility = if (mCourseData.size == 1) GONE else VISIBLE
        // 越界后从头开始
        if (mCourseData.size <= index) index = 0
        // Example: with three items, resetData shows index 0, taps then show 1 and 2, and at index
        // 3 the wrap sends it back to 0.
        val detail = mCourseData[index]

        //创建一个占位图， 用于图片失败的处理
        val placeHolder = ImageLoader.createRoundedDrawable(
            CommonEngineR.drawable.common_card_cover_placeholder,
            DensityUtils.dp(12)
        )
        //课程图片
        val courseImgList = detail.courseImg

        // A new rounded placeholder is built on each switch and passed along with a 12f corner
        // value.
        ImageLoader.loadImageWithFallback(courseImgList, mCourseImg, placeHolder, 12f)
        //课程标题
        mCourseTitle.text = detail.courseName

        // 跳转到当前课程的点击
        mCourseBtn.setOnClickListener {
            // The lambda captures this detail, so the button opens the course on screen even
            // though index moves on right after.
            RouterFacade.navigate(detail.jumpUrl)
        }
        // Progress is set even in the home style, where the bar is hidden.
        mProgressBar.progress = detail.progress
        //每次切换后指向下一个
        index++
    }



    /**
     * 初始化view的类型
     */
    fun initType(type: Int) {
        // Any type other than VIEW_TYPE_HOME_LEARN gets the in-progress styling.
        val home = type == VIEW_TYPE_HOME_LEARN
        //Home model按钮不显示进度条
        mProgressBar.visibility = if (home) GONE else VISIBLE
        mCourseTips.visibility = if (home) GONE else VISIBLE
        mCourseBtn.setBackgroundResource(
            if (home) CommonEngineR.drawable.common_btn_common_major_auto
            else CommonEngineR.drawable.common_btn_common_green_auto
        )
        mCourseBtn.text = context.getString(
            if (home) R.string.course_last_card_go_learn
            else R.string.course_last_card_go_last
        )
    }


    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        v ?: return
        //内容切换事件
        if (v.id == R.id.home_course_change_parent) {
            // Only the change area is handled here; other ids are ignored.
            setNextData()
        }
    }

    /**
     * 设置数据
     */
    fun resetData(data: List<ChatDataDetail>?) {
        // A null list becomes empty, so setNextData returns early and the course shown before
        // stays on screen.
        mCourseData = data ?: ArrayList()
        index = 0
        setNextData()
    }

}

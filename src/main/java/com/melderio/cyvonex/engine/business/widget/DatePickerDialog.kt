/*
 * Shows a full-screen dialog with linked year, month and day wheels, limited to 1990 through
 * today, and returns the choice as a yyyy-MM-dd string. Filling the year wheel first parses the
 * optional initial date, then cascades into the month and day wheels. After that, each wheel
 * change stores its value and rebuilds only the wheels below it, clamping so no future date can be
 * chosen. Back, backdrop taps and confirm all leave through one slide-and-fade exit that dismisses
 * when the fade ends.
 */
package com.melderio.cyvonex.engine.business.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import app.ui.WindowUtils
import com.melderio.cyvonex.engine.business.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar

/**
 * Name: DatePickerDialog
 * Comment: 年月日三联动选择器弹窗
 */
class DatePickerDialog(
    context: Context,
    private val initialDate: String? = null
) : Dialog(context, R.style.TransparentDialog) {


    // UI组件
    lateinit var wheelYear: WheelPickerView
    lateinit var wheelMonth: WheelPickerView
    lateinit var wheelDay: WheelPickerView
    lateinit var btnConfirm: View
    lateinit var dialogBackground: View
    lateinit var contentContainer: View

    // 当前日期
    private val today = Calendar.getInstance()
    /**
     * Today's date is captured once, when the dialog is built, so every limit below refers to that
     * moment.
     */
    private val currentYear = today.get(Calendar.YEAR)
    private val currentMonth = today.get(Calendar.MONTH) + 1 // Calendar的月从0开始
    private val currentDay = today.get(Calendar.DAY_OF_MONTH)

    // 允许的年份范围 (1990年 - 当前年份)
    private val minYear = 1990
    private val maxYear = currentYear

    // 当前选中的日期
    private var selectedYear = maxYear
    private var selectedMonth = currentMonth
    private var selectedDay = currentDay

    // 日期选择回调
    var dateListener: ((date: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_date_picker)

        // Order matters: views must be bound before updateYearWheel touches the lateinit wheels,
        // and listeners are attached only after the initial data and indices are set.
        setupWindow()
        bindViews()
        updateYearWheel()
        setupListeners()
        playEnterAnimation()
    }

    /**
     * Back runs the same exit animation, and dismissal waits for that animation's end action.
     */
    override fun onBackPressed() {
        // 点击返回键也执行退出动画
        hideWithAnimation()
    }

    private fun bindViews() {
        wheelYear = findViewById(R.id.wheel_year)
        wheelMonth = findViewById(R.id.wheel_month)
        wheelDay = findViewById(R.id.wheel_day)
        btnConfirm = findViewById(R.id.btn_confirm)
        dialogBackground = findViewById(R.id.dialog_background)
        contentContainer = findViewById(R.id.content_container)
    }

    private fun setupWindow() {
        window?.apply {
            setGravity(Gravity.CENTER) // 弹窗在中央
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            WindowUtils.setImmersive(this)
        }
        setCanceledOnTouchOutside(false)
    }

    /**
     * 解析并验证初始日期
     */
    private fun parseInitialDate() {
        if (initialDate != null) {
            try {
                // Expects three dash-separated integers, e.g. "2015-06-09" gives 2015, 6, 9. Any
                // other shape, or a part that fails toInt, leaves today selected.
                val parts = initialDate.split("-")
                if (parts.size == 3) {
                    val year = parts[0].toInt()
                    val month = parts[1].toInt()
                    val day = parts[2].toInt()

                    // 验证日期有效性
                    if (isValidDate(year, month, day) && !isFutureDate(year, month, day)) {
                        selectedYear = year
                        selectedMonth = month
                        selectedDay = day
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun updateYearWheel() {
        // 解析初始日期
        parseInitialDate()

        // The position in this list is the year minus minYear, e.g. 2020 sits at index 30, and the
        // selected index below uses the same mapping.
        val years = (minYear..maxYear).map { "${it}年" }
        wheelYear.setData(years)
        wheelYear.setSelectedIndex(selectedYear - minYear)
        updateMonthWheel()
        updateDayWheel()
    }

    private fun updateMonthWheel() {
        // 根据选中年份更新月份（不允许选择未来月份）
        val maxMonth = if (selectedYear == currentYear) {
            currentMonth // 当前年份，只能选到当前月
        } else {
            12 // 过去的年份，可以选择全年
        }

        val months = (1..maxMonth).map { "%02d月".format(it) }
        wheelMonth.setData(months)

        // 确保选中月份不超过最大可选月
        selectedMonth = minOf(selectedMonth, maxMonth)
        // Clamped first, e.g. if October is held and the current year is chosen while the current
        // month is 3, the selection moves to March, index 2.
        wheelMonth.setSelectedIndex(selectedMonth - 1)
    }

    private fun updateDayWheel() {
        // 根据年月更新天数
        val maxDay = getDaysInMonth(selectedYear, selectedMonth)

        // 不允许选择未来日期
        val validMaxDay = if (selectedYear == currentYear && selectedMonth == currentMonth) {
            // Only in the current month of the current year is the list cut at today, e.g. a
            // 31-day month with today being the 12th gives 12 entries.
            minOf(maxDay, currentDay)
        } else {
            maxDay
        }

        val days = (1..validMaxDay).map { "%02d日".format(it) }
        wheelDay.setData(days)

        // 确保选中日期不超过有效最大天数
        selectedDay = minOf(selectedDay, validMaxDay)
        // Clamping also covers shorter months: moving from 31 January to February 2023 lands on
        // day 28.
        wheelDay.setSelectedIndex(selectedDay - 1)
    }

    private fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        // Day 1 is set explicitly, so the date cannot roll into the next month. getActualMaximum
        // then gives 28 to 31, e.g. 29 for February 2024.
        calendar.set(year, month - 1, 1) // Calendar月份从0开始，需要减1
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Each listener maps the wheel position back to a value and refreshes only the wheels that
     * depend on it; the day listener just stores the day.
     */
    private fun setupListeners() {
        // 年份滚轮监听
        wheelYear.onItemSelectedListener = { position, _ ->
            selectedYear = minYear + position
            updateMonthWheel()
            updateDayWheel()
        }

        // 月份滚轮监听
        wheelMonth.onItemSelectedListener = { position, _ ->
            selectedMonth = position + 1
            updateDayWheel()
        }

        // 天数滚轮监听
        wheelDay.onItemSelectedListener = { position, _ ->
            selectedDay = position + 1
        }

        // 确认按钮监听
        btnConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        // 背景点击关闭
        dialogBackground.setOnClickListener {
            onBackgroundClick(it)
        }

        // 内容区点击拦截
        contentContainer.setOnClickListener {
            onContentClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun onContentClick(view: View){
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackgroundClick(view: View){
        hideWithAnimation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View){
        // 返回选择的日期 (格式: yyyy-MM-dd)
        val selectedDate = "%04d-%02d-%02d".format(
            selectedYear,
            selectedMonth,
            selectedDay
        )
        // The listener gets the date before the exit animation starts, e.g. 2021, 3, 7 is sent as
        // "2021-03-07".
        dateListener?.invoke(selectedDate)
        hideWithAnimation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun playEnterAnimation() {
        // 内容区滑入动画
        contentContainer.post {
            // Runs inside post so the container has been laid out and its height is known; it
            // starts one full height lower and slides up to rest.
            contentContainer.translationY = contentContainer.height.toFloat()
            ViewCompat.animate(contentContainer)
                .translationY(0f)
                .setDuration(300)
                .start()
        }

        // 背景淡入
        dialogBackground.alpha = 0f
        ViewCompat.animate(dialogBackground)
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    private fun hideWithAnimation() {
        ViewCompat.animate(contentContainer)
            .translationY(contentContainer.height.toFloat())
            .setDuration(250)
            .start()

        ViewCompat.animate(dialogBackground)
            .alpha(0f)
            .setDuration(250)
            .withEndAction {
                // Dismissal waits for the backdrop fade to end, so the dialog stays on screen
                // until the animation finishes.
                dismiss()
            }
            .start()
    }

    /**
     * 验证日期是否有效
     */
    private fun isValidDate(year: Int, month: Int, day: Int): Boolean {
        // 年份范围
        if (year < minYear || year > maxYear) return false

        // 月份范围
        if (month < 1 || month > 12) return false

        // 天数范围
        val daysInMonth = getDaysInMonth(year, month)
        // Uses the real month length, so 2023-02-30 fails here even though 30 lies within 1 to 31.
        if (day < 1 || day > daysInMonth) return false

        return true
    }

    /**
     * 检查是否为未来日期
     */
    private fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        // Years after maxYear are already rejected by isValidDate, so only later months or days in
        // the current year matter here.
        if (year > currentYear) return true
        if (year == currentYear) {
            if (month > currentMonth) return true
            if (month == currentMonth && day > currentDay) return true
        }
        return false
    }
}

/*
 * Shows a full-screen grade picker whose buttons are built from GradeBean.gradeNameList, while a
 * GradePresenter holds the selection logic and calls back through the IGradeView methods. onCreate
 * must run its steps in order: the presenter is attached before anything can call it, and views
 * are bound before listeners or the selection restore touch them. The pre-school label stands for
 * grade value 1, and every other grade uses its number plus one. gradeButtons maps those values to
 * their views so highlights can be reset and set. Confirming hands the selected GradeBean to
 * onGradeSelectedListener and then slides the dialog out.
 */
package com.melderio.cyvonex.engine.business.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import grade.GradePresenter
import app.ui.ToastUtils
import app.ui.WindowUtils
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.bean.GradeBean
import com.melderio.cyvonex.engine.business.view.IGradeView

/**
 * preselectedGrade uses the same values as the buttons (1 for pre-school, grade number plus one
 * otherwise); null skips the restore step.
 */
class GradeDialog(
    context: Context, 
    private val preselectedGrade: Int? = null
) : Dialog(context, R.style.TransparentDialog), IGradeView {

    private lateinit var tvPreSchool: TextView
    private lateinit var gradeGridLayout: GridLayout
    private lateinit var btnNext: TextView
    private lateinit var dialogBackground: View
    private lateinit var contentContainer: View
    private lateinit var gradePresenter: GradePresenter
    /**
     * Keyed by grade value and filled only by buildGradeButtons; the pre-school label is tracked
     * separately as tvPreSchool and is never in this map.
     */
    private val gradeButtons = mutableMapOf<Int, TextView>()

    /**
     * Invoked from navigateToNext only when the presenter's selected grade is non-null and
     * isValid, just before the exit animation starts.
     */
    var onGradeSelectedListener: ((GradeBean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_grade_picker)
        
        // A new presenter is created and attached on each onCreate, and onDetachedFromWindow
        // detaches it.
        gradePresenter = GradePresenter()
        gradePresenter.attachView(this)
        
        configureWindow()
        bindViews()
        setClickListeners()
        // Must come after bindViews, because presenter callbacks such as updateGradeSelection read
        // the lateinit views and would throw if they were not yet assigned.
        clearSelectionAndRestore()
        playEntranceAnimation()
    }

    fun configureWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            WindowUtils.setImmersive(this)
        }
        // Outside taps are handled by dialogBackground's click listener instead, so closing always
        // goes through animateOut.
        setCanceledOnTouchOutside(false)
    }

    fun bindViews() {
        tvPreSchool = findViewById(R.id.tv_pre_school)
        gradeGridLayout = findViewById(R.id.grade_grid_layout)
        btnNext = findViewById(R.id.btn_next)
        dialogBackground = findViewById(R.id.dialog_background)
        contentContainer = findViewById(R.id.content_container)
        
        buildGradeButtons()
    }

    fun buildGradeButtons() {
        // Clearing both the grid and the map lets a rebuild start fresh, with no stale buttons or
        // highlight targets left behind.
        gradeGridLayout.removeAllViews()
        gradeButtons.clear()
        
        val preSchoolName = GradeBean.gradeNameList["GRADE_0"]
        if (!preSchoolName.isNullOrEmpty()) {
            tvPreSchool.text = preSchoolName
        } else {
            tvPreSchool.visibility = View.GONE
        }
        
        val grades = GradeBean.gradeNameList
        var index = 0
        // index counts only the buttons actually added, so skipped keys (GRADE_0, empty names,
        // non-numeric suffixes) leave no gaps in the grid; buttons follow the map's iteration
        // order.
        for ((gradeKey, gradeName) in grades) {
            if (gradeKey != "GRADE_0" && !gradeName.isNullOrEmpty()) {
                // For example, "GRADE_3" gives 3 and button value 4; a key whose suffix is not a
                // number gives null and is skipped.
                val gradeNumber = gradeKey!!.replace("GRADE_", "").toIntOrNull()
                if (gradeNumber != null) {
                    // 按钮值为年级序号加一，学前班占用 1
                    val gradeValue = gradeNumber + 1
                    
                    val gradeButton = createGradeButton(gradeValue, gradeName!!)
                    val layoutParams = GridLayout.LayoutParams().apply {
                        width = context.resources.getDimensionPixelSize(R.dimen.grade_button_width)
                        height = context.resources.getDimensionPixelSize(R.dimen.grade_button_height)
                        
                        // 每行三个按钮
                        val row = index / 3
                        // For example, index 4 gives row 1, column 1 and gets both margins; column
                        // 2 gets no right margin and row 0 no top margin, so spacing appears only
                        // between buttons.
                        val col = index % 3
                        
                        rowSpec = GridLayout.spec(row)
                        columnSpec = GridLayout.spec(col)
                        
                        if (col < 2) {
                            rightMargin = context.resources.getDimensionPixelSize(R.dimen.grade_button_margin)
                        }
                        if (row > 0) {
                            topMargin = context.resources.getDimensionPixelSize(R.dimen.grade_button_margin)
                        }
                    }
                    
                    gradeButton.layoutParams = layoutParams
                    gradeGridLayout.addView(gradeButton)
                    gradeButtons[gradeValue] = gradeButton
                    index++
                }
            }
        }
    }

    fun createGradeButton(gradeValue: Int, gradeName: String): TextView {
        return TextView(context).apply {
            text = gradeName
            gravity = Gravity.CENTER
            setTextColor(resources.getColor(com.melderio.cyvonex.engine.commonui.R.color.config_color_white))
            textSize = 16f
            setBackgroundResource(R.drawable.bg_grade_circle)
            setOnClickListener {
                // Clicks only notify the presenter; the highlight changes when the presenter calls
                // updateGradeSelection back.
                gradePresenter.selectGrade(gradeValue)
            }
        }
    }

    fun setClickListeners() {
        tvPreSchool.setOnClickListener {
            // Value 1 matches the special case in updateGradeSelection and sits just below the
            // lowest grid value.
            gradePresenter.selectGrade(1) 
        }
        
        btnNext.setOnClickListener {
            gradePresenter.confirmSelection()
        }
        
        dialogBackground.setOnClickListener { animateOut() }
        // Empty handler consumes taps on the content area so they are not taken as background taps
        // that would close the dialog.
        contentContainer.setOnClickListener { }
    }

    private fun clearSelectionAndRestore() {
        gradePresenter.clearSelection()
        preselectedGrade?.let { gradePresenter.selectGrade(it) }
    }

    fun playEntranceAnimation() {
        // The content starts one screen width to the right and slides to 0 over 300 ms, while the
        // background fades in over 200 ms.
        contentContainer.translationX = context.resources.displayMetrics.widthPixels.toFloat()
        ViewCompat.animate(contentContainer)
            .translationX(0f)
            .setDuration(300)
            .start()

        dialogBackground.alpha = 0f
        ViewCompat.animate(dialogBackground)
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    fun animateOut() {
        // The content slides right by its own width, but dismiss is tied only to the end of the
        // 250 ms background fade.
        ViewCompat.animate(contentContainer).translationX(contentContainer.width.toFloat())
            .setDuration(250).start()
        ViewCompat.animate(dialogBackground).alpha(0f).setDuration(250).withEndAction {
            dismiss()
        }.start()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the presenter from calling back into a dialog that is no longer shown.
        gradePresenter.detachView()
    }

    override fun onBackPressed() {
        // Back uses the same exit animation instead of dismissing at once.
        animateOut()
    }
    
    override fun updateGradeSelection(gradeValue: Int) {
        // Resetting first leaves at most one highlight; a value with no matching button leaves
        // everything unhighlighted.
        resetAllGradeButtons()
        if (gradeValue == 1) {
            tvPreSchool.setBackgroundResource(R.drawable.bg_grade_selected)
        } else {
            gradeButtons[gradeValue]?.setBackgroundResource(R.drawable.bg_grade_selected)
        }
    }
    
    override fun showGradeError(message: String) {
        ToastUtils.showToast(context, message)
    }
    
    override fun navigateToNext() {
        val selectedGrade = gradePresenter.getSelectedGrade()
        // A missing or invalid selection does nothing here, and the dialog stays open.
        if (selectedGrade != null && selectedGrade.isValid) {
            onGradeSelectedListener?.invoke(selectedGrade)
            animateOut()
        }
    }
    
    fun getSelectedGrade(): GradeBean? {
        return gradePresenter.getSelectedGrade()
    }
    
    override fun resetAllGradeButtons() {
        tvPreSchool.setBackgroundResource(R.drawable.bg_grade_circle)
        gradeButtons.values.forEach { button ->
            button.setBackgroundResource(R.drawable.bg_grade_circle)
        }
    }
}

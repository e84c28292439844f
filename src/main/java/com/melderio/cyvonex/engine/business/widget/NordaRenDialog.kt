/*
 * Shows a full-screen, two-level picker: a list of main goals, then a panel of sub-options for the
 * chosen goal, either as one column or as titled groups laid out three per row. The dialog builds
 * its views in onCreate, hands clicks to NordaRenPresenter and implements INordaRenView so the
 * presenter can rebuild the lists and restyle the selection. Level metadata is read from
 * NordaRenState.collectDataList, where level N is at index N - 1. The confirm button stays
 * disabled until the chosen goal either has no children or a sub-option is picked. navigateToNext
 * reports the result through onNavigate or onConfirm and then plays the exit animation, which
 * dismisses the dialog.
 */
package com.melderio.cyvonex.engine.business.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.nordaren.NordaRenPresenter
import app.ui.ImageLoader
import app.ui.ToastUtils
import app.ui.WindowUtils
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.bean.NordaRenBean
import com.melderio.cyvonex.engine.business.utils.NordaRenState
import com.melderio.cyvonex.engine.business.view.INordaRenView
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelGroup
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelItem
import com.melderio.cyvonex.engine.business.view.INordaRenView.LevelOption

/**
 * The context is a BaseActivity rather than a plain Context because it is also what the presenter
 * is built with. initialGoal, when given, is selected right after the stored selection is loaded.
 */
class NordaRenDialog(
    private val mContext: BaseActivity,
    private val initialGoal: Int? = null
) : Dialog(mContext, R.style.TransparentDialog), INordaRenView {

    private lateinit var nordaRenPresenter: NordaRenPresenter
    /**
     * Called with the selected goal and sub-option id when no onNavigate listener is set.
     */
    private var onConfirm: ((NordaRenBean, String) -> Unit)? = null
    /**
     * Takes priority over onConfirm in navigateToNext and receives the presenter's whole goal map.
     */
    private var onNavigate: ((Map<Int, NordaRenBean>) -> Unit)? = null
    /**
     * Level number of the last clicked goal; it stays 0 until a goal is chosen, and it is used as
     * level - 1 to index collectDataList.
     */
    private var selectedGoalId: Int = 0
    /**
     * Set only by updateSubOptionSelection or, for goals without children, by onConfirmClick; null
     * is sent to the presenter as an empty string.
     */
    private var selectedSubOptionId: String? = null

    private lateinit var dialogBackground: View
    private lateinit var contentContainer: View
    private lateinit var subOptionsContainer: LinearLayout
    private lateinit var subOptionsTitle: TextView
    private lateinit var btnConfirm: TextView
    private lateinit var llMainGoalsContainer: LinearLayout
    /**
     * A vertical layout added into subOptionsContainer at runtime, so that redrawing sub-options
     * clears only this child and leaves the rest of the container's layout in place.
     */
    private lateinit var dynamicSubOptionsContainer: LinearLayout
    /**
     * Keyed by level number; cleared and refilled on every showMainGoals call.
     */
    private val mainGoalTextViews: MutableMap<Int, TextView> = mutableMapOf()
    private val mainGoalViews: MutableMap<Int, LinearLayout> = mutableMapOf()
    /**
     * Keyed by option id and shared by the flat and grouped layouts, so selection styling works
     * the same for both.
     */
    private val subOptionViews: MutableMap<String, TextView> = mutableMapOf()

    private fun initPresenter() {
        nordaRenPresenter = NordaRenPresenter(mContext)
        nordaRenPresenter.attachView(this)
    }

    /**
     * findViews must run before setListeners and restoreSelection, because the lateinit view
     * fields have to be assigned before any listener or INordaRenView method touches them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_learning_goal_picker)
        initPresenter()
        setupWindow()
        findViews()
        setListeners()
        restoreSelection()
        animateEnter()
    }

    private fun setupWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            // Filling the screen lets dialog_background catch taps around the content panel.
            setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
            WindowUtils.setImmersive(this)
        }
        // Outside taps are handled by dialog_background instead, so closing always goes through
        // the exit animation.
        setCanceledOnTouchOutside(false)
    }

    private fun findViews() {
        dialogBackground = findViewById(R.id.dialog_background)
        contentContainer = findViewById(R.id.content_container)
        subOptionsContainer = findViewById(R.id.ll_sub_options_container)
        subOptionsTitle = findViewById(R.id.tv_top_child_text)
        btnConfirm = findViewById(R.id.btn_confirm)
        llMainGoalsContainer = findViewById(R.id.ll_main_goals_container)

        dynamicSubOptionsContainer = LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        subOptionsContainer.addView(dynamicSubOptionsContainer)
    }

    private fun setListeners() {
        btnConfirm.setOnClickListener { onConfirmClick(it) }
        dialogBackground.setOnClickListener { onBackgroundClick(it) }
        contentContainer.setOnClickListener { onContentClick(it) }
    }

    private fun restoreSelection() {
        // The stored selection is loaded first, so an initialGoal click lands on top of it.
        nordaRenPresenter.loadGoalSelection()
        initialGoal?.let {
            nordaRenPresenter.onGoalClicked(it)
            this.selectedGoalId = it
        }
    }

    private fun animateEnter() {
        // Posted because the width is still 0 before layout; after layout, setting translationX to
        // the width puts the panel just off the right edge, and it then slides in over 300 ms.
        contentContainer.post {
            contentContainer.translationX = contentContainer.width.toFloat()
            ViewCompat.animate(contentContainer)
                .translationX(0f)
                .setDuration(300)
                .start()
        }

        dialogBackground.alpha = 0f
        ViewCompat.animate(dialogBackground)
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    private fun animateExit() {
        ViewCompat.animate(contentContainer)
            .translationX(contentContainer.width.toFloat())
            .setDuration(250)
            .start()

        // Both exit animations last 250 ms, and dismiss runs only when the background fade ends,
        // so the slide-out is visible before the dialog closes.
        ViewCompat.animate(dialogBackground)
            .alpha(0f)
            .setDuration(250)
            .withEndAction { dismissDialog() }
            .start()
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun onMainGoalClick(goal: LevelItem, view: View) {
        selectedGoalId = goal.level
        nordaRenPresenter.onGoalClicked(goal.level)
    }

    private fun onSubOptionClick(subOption: LevelOption, view: View) {
        nordaRenPresenter.onSubOptionIdEntered(subOption.id)
    }

    private fun onConfirmClick(rootView: View) {
        // A goal with an empty child list has no sub-option to pick, so its levelCode is sent as
        // the sub-option id. For example, level 2 reads index 1. A null child list does not count
        // as empty here.
        if (NordaRenState.collectDataList?.get(selectedGoalId - 1)?.childLevels?.isEmpty() == true) {
            selectedSubOptionId = NordaRenState.collectDataList?.get(selectedGoalId - 1)?.levelCode
        }
        // Confirming only informs the presenter; the dialog closes later, through navigateToNext.
        nordaRenPresenter.selectGoal(selectedGoalId, selectedSubOptionId ?: "")
    }

    private fun onBackgroundClick(rootView: View) {
        animateExit()
    }

    /**
     * The content panel takes its own clicks so that taps inside it do not reach
     * dialog_background, which would close the dialog.
     */
    private fun onContentClick(rootView: View) {
        // 拦截点击，避免传到背景而关闭弹窗
    }

    /**
     * Back presses use the same animated exit as background taps instead of dismissing at once.
     */
    override fun onBackPressed() {
        // 返回键触发退出动画
        animateExit()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unhooks the dialog from the presenter once its window goes away.
        nordaRenPresenter.detachView()
    }

    override fun showMainGoals(mainGoals: List<LevelItem>) {
        // The container and both maps are cleared first, so repeated calls do not leave stale rows
        // or keys.
        llMainGoalsContainer.removeAllViews()
        mainGoalTextViews.clear()
        mainGoalViews.clear()

        mainGoals.forEach { goal ->
            val goalView = layoutInflater.inflate(
                R.layout.item_learning_goal,
                llMainGoalsContainer,
                false
            )

            val ivLogo = goalView.findViewById<ImageView>(R.id.iv_level_logo)
            val tvGoalText = goalView.findViewById<TextView>(R.id.tv_goal_text)
            val ivArrow = goalView.findViewById<ImageView>(R.id.iv_arrow)

            tvGoalText.text = goal.label
            val iconUrl = goal.iconUrl
            if (!iconUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(iconUrl, ivLogo)
            }

            // The arrow is shown only for goals whose collectDataList entry has at least one child
            // level; a missing or empty list hides it.
            ivArrow.visibility =
                if (NordaRenState.collectDataList?.get(goal.level - 1)?.childLevels.isNullOrEmpty()) View.GONE else View.VISIBLE

            goalView.setOnClickListener { onMainGoalClick(goal, it) }

            mainGoalTextViews[goal.level] = tvGoalText
            // The root of item_learning_goal must be a LinearLayout, or this cast throws.
            mainGoalViews[goal.level] = goalView as LinearLayout
            llMainGoalsContainer.addView(goalView)
        }
    }

    override fun showSubOptions(
        levelId: Int,
        subOptions: List<LevelOption>,
        selectedSubOptionId: String?
    ) {
        // The sub-option container is made visible again here because hideSubOptions sets it to
        // GONE.
        subOptionsContainer.visibility = View.VISIBLE
        subOptionViews.clear()
        dynamicSubOptionsContainer.removeAllViews()

        subOptions.forEach { option ->
            val density = mContext.resources.displayMetrics.density
            val tvOption = TextView(mContext).apply {
                text = option.label
                // Sizes are in dp and scaled by density; at density 2.0 each option is 96 px tall
                // with a 24 px bottom margin.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (48 * density).toInt()
                ).apply {
                    setMargins(0, 0, 0, (12 * density).toInt())
                }
                gravity = Gravity.CENTER
                setTextColor(mContext.resources.getColor(android.R.color.white))
                textSize = 16f
                setBackgroundResource(R.drawable.bg_sub_option_normal)
                isClickable = true
                isFocusable = true
                setOnClickListener { onSubOptionClick(option, it) }
            }

            subOptionViews[option.id] = tvOption
            dynamicSubOptionsContainer.addView(tvOption)
        }

        // The selectedSubOptionId parameter hides the field of the same name;
        // updateSubOptionSelection is what copies it into the field and enables confirm.
        if (!selectedSubOptionId.isNullOrEmpty()) {
            updateSubOptionSelection(selectedSubOptionId)
        }

        animateSubOptionsIn()
    }

    /**
     * Clears every goal highlight before marking levelId, so only one goal shows as selected.
     */
    override fun updateGoalSelection(levelId: Int) {
        resetAllGoalButtons()
        subOptionsTitle.visibility = View.GONE
        // A goal without children can be confirmed at once. Any other goal, including one whose
        // entry has a null child list, disables confirm until a sub-option is chosen.
        if (NordaRenState.collectDataList?.get(levelId - 1)?.childLevels?.isEmpty() == true) {
            enableButton()
        } else {
            disableConfirmButton()
        }

        mainGoalViews[levelId]?.setBackgroundResource(
            R.drawable.bg_goal_selected
        )
    }

    override fun updateGoalDeselection(levelId: Int) {
        mainGoalViews[levelId]?.setBackgroundResource(
            R.drawable.bg_item_stroke_r8
        )
    }

    override fun resetAllGoalButtons() {
        mainGoalViews.values.forEach { view ->
            view.setBackgroundResource(
                R.drawable.bg_item_stroke_r8
            )
        }
    }

    /**
     * The id is stored and confirm is enabled even if no view exists for it; in that case only the
     * highlights are cleared.
     */
    override fun updateSubOptionSelection(subOptionId: String) {
        resetAllSubOptionButtons()
        this.selectedSubOptionId = subOptionId
        enableButton()
        subOptionViews[subOptionId]?.setBackgroundResource(
            R.drawable.bg_sub_option_selected
        )
    }

    override fun resetAllSubOptionButtons() {
        subOptionViews.values.forEach { view ->
            view.setBackgroundResource(
                R.drawable.bg_sub_option_normal
            )
        }
    }

    override fun showNordaRenError(message: String) {
        ToastUtils.showToast(this.context, message)
    }

    override fun hideSubOptions() {
        // The container becomes GONE only after the 200 ms fade ends, so it stays laid out while
        // it animates.
        animateSubOptionsOut {
            subOptionsContainer.visibility = View.GONE
        }
    }

    override fun enableButton() {
        btnConfirm.isEnabled = true
    }

    override fun navigateToUserInfoEnd() {
    }

    /**
     * Nothing happens while the presenter's goal map is empty, so the dialog stays open.
     */
    override fun navigateToNext() {

        val goalMap = nordaRenPresenter.getGoalMap()

        val dismissAndCallback = fun() {

            // Only one listener runs: onNavigate if set, otherwise onConfirm, and onConfirm is
            // skipped when the presenter has no selected goal. The dialog closes in both cases.
            if (onNavigate != null) {
                onNavigate?.invoke(goalMap as Map<Int, NordaRenBean>)
            } else {
                val goal = nordaRenPresenter.getSelectedGoal()
                val subOptionId = nordaRenPresenter.getSelectedSubOptionId()
                if (goal != null) {
                    onConfirm?.invoke(goal, subOptionId ?: "")
                }
            }

            animateExit()
        }

        if (goalMap.isNotEmpty()) {
            dismissAndCallback()
        }
    }

    fun disableConfirmButton() {
        btnConfirm.isEnabled = false
    }

    fun updateSubOptionsTitle(levelId: Int) {
        subOptionsTitle.visibility = View.VISIBLE
        // The prompt depends on the level's levelCode: a grade prompt for SCHOOL_SYNC, a level
        // prompt for EXTRA_CURRICULAR, and an exam-goal prompt for everything else, including a
        // null code.
        val title = NordaRenState.collectDataList?.get(levelId - 1)?.levelCode
        subOptionsTitle.text = when (title) {
            "SCHOOL_SYNC" -> "请选择年级"
            "EXTRA_CURRICULAR" -> "请选择级别"
            else -> "请选择考试目标"
        }
    }

    fun animateSubOptionsIn() {
        // Resetting alpha and offset before each animation lets it replay every time the
        // sub-options are rebuilt.
        subOptionsContainer.alpha = 0f
        subOptionsContainer.translationX = 50f

        ViewCompat.animate(subOptionsContainer)
            .alpha(1f)
            .translationX(0f)
            .setDuration(250)
            .start()
    }

    fun animateSubOptionsOut(onComplete: () -> Unit) {
        ViewCompat.animate(subOptionsContainer)
            .alpha(0f)
            .translationX(50f)
            .setDuration(200)
            .withEndAction(onComplete)
            .start()
    }

    override fun showGroupedSubOptions(
        levelId: Int,
        title: String,
        subOptionGroups: List<LevelGroup>,
        selectedSubOptionId: String?
    ) {
        subOptionsContainer.visibility = View.VISIBLE
        subOptionViews.clear()
        dynamicSubOptionsContainer.removeAllViews()

        updateSubOptionsTitle(levelId)

        val density = mContext.resources.displayMetrics.density

        // Groups with an empty title get no header view.
        subOptionGroups.forEach { group ->
            if (group.groupTitle.isNotEmpty()) {
                val groupTitleView = TextView(mContext).apply {
                    text = group.groupTitle
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 0, (10 * density).toInt())
                    }
                    setTextColor(mContext.resources.getColor(android.R.color.white))
                    textSize = 12f
                }
                dynamicSubOptionsContainer.addView(groupTitleView)
            }

            val rowsContainer = createSubOptionRows(group.subOptions, density)
            dynamicSubOptionsContainer.addView(rowsContainer)

            // A 12 dp spacer goes after each group that does not come last in the list, so none
            // follows the final group.
            if (subOptionGroups.indexOf(group) < subOptionGroups.size - 1) {
                val spacer = android.view.View(mContext).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (12 * density).toInt()
                    )
                }
                dynamicSubOptionsContainer.addView(spacer)
            }
        }

        if (!selectedSubOptionId.isNullOrEmpty()) {
            updateSubOptionSelection(selectedSubOptionId)
        }

        animateSubOptionsIn()
    }

    /**
     * Does the same as onSubOptionClick; both report only the option id to the presenter.
     */
    private fun onGroupedSubOptionClick(subOption: LevelOption, view: View) {
        nordaRenPresenter.onSubOptionIdEntered(subOption.id)
    }

    /**
     * Lays options out in rows of three equally weighted cells; the rows are added to the returned
     * vertical container, and each option view is registered in subOptionViews.
     */
    fun createSubOptionRows(
        subOptions: List<LevelOption>,
        density: Float
    ): LinearLayout {

        val container = LinearLayout(mContext).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val columns = 3
        val rowHeight = (35 * density).toInt()
        val spacing = (4 * density).toInt()

        // i is the index of the first option in each row. With 7 options, i is 0, 3 and 6, which
        // gives three rows.
        for (i in subOptions.indices step columns) {

            val rowLayout = LinearLayout(mContext).apply {
                orientation = LinearLayout.HORIZONTAL

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Only rows that are not last get the 10 dp bottom margin. With 7 options, size -
                // columns is 4, so the rows at 0 and 3 get it and the row at 6 does not. With 6
                // options, only the row at 0 does.
                if (i < subOptions.size - columns) {
                    layoutParams.setMargins(0, 0, 0, (10 * density).toInt())
                }

                this.layoutParams = layoutParams
                gravity = Gravity.CENTER
            }

            for (j in 0 until columns) {
                val optionIndex = i + j

                if (optionIndex < subOptions.size) {

                    val option = subOptions[optionIndex]

                    val tvOption = TextView(mContext).apply {

                        text = option.label
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            rowHeight
                        ).apply {
                            weight = 1f
                            // 为每列添加统一的左右间距，确保三个按钮宽度一致
                            when (j) {
                                // The outer cells keep no margin on the screen edge; each inner
                                // gap between cells is 8 dp, made of one cell's 4 dp right margin
                                // plus the next cell's 4 dp left margin.
                                0 -> setMargins(0, 0, spacing, 0)
                                columns - 1 -> setMargins(spacing, 0, 0, 0)
                                else -> setMargins(spacing, 0, spacing, 0)
                            }
                        }

                        gravity = Gravity.CENTER
                        setTextColor(mContext.resources.getColor(android.R.color.white))
                        textSize = 12f
                        setBackgroundResource(R.drawable.bg_sub_option_normal)
                        isClickable = true
                        isFocusable = true

                        setOnClickListener { onGroupedSubOptionClick(option, it) }
                    }

                    subOptionViews[option.id] = tvOption
                    rowLayout.addView(tvOption)

                } else {
                    // 空位占位
                    val emptyView = View(mContext).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            rowHeight
                        ).apply {
                            weight = 1f
                        }
                    }
                    rowLayout.addView(emptyView)
                }
            }

            container.addView(rowLayout)
        }

        return container
    }

    /**
     * Listeners are optional and can be replaced or cleared with null at any time; they are read
     * only when navigateToNext runs.
     */
    fun setOnConfirm(listener: ((NordaRenBean, String) -> Unit)?) {
        this.onConfirm = listener
    }

    fun setOnNavigate(listener: ((Map<Int, NordaRenBean>) -> Unit)?) {
        this.onNavigate = listener
    }

    fun getOnConfirm(): ((NordaRenBean, String) -> Unit)? {
        return this.onConfirm
    }

    fun getOnNavigate(): ((Map<Int, NordaRenBean>) -> Unit)? {
        return this.onNavigate
    }
}

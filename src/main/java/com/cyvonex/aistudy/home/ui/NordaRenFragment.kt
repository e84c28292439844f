/*
 * Shows a step of a goal-selection flow as a row of cards, one per level item the presenter
 * delivers. initData stores a default goal in NordaRenState when none is stored, then asks the
 * presenter to load the goals. The presenter calls back into showMainGoals, which builds the cards
 * and fills four maps keyed by level. All later highlight, reset and label updates read those
 * maps, so before the cards exist these updates find nothing and do nothing. Next submits through
 * the presenter, and back pops the parent fragment's child back stack.
 */
package com.cyvonex.aistudy.home.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ImageLoader
import app.nordaren.NordaRenPresenter
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.business.bean.NordaRenBean
import com.melderio.cyvonex.engine.business.utils.NordaRenState
import com.melderio.cyvonex.engine.business.view.INordaRenView
import com.melderio.cyvonex.engine.business.widget.NordaRenDialog
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.cyvonex.aistudy.home.R
import com.cyvonex.aistudy.home.ui.base.HomeBaseFragment
import app.ui.ToastUtils
import net.center.blurview.ShapeBlurView

class NordaRenFragment : HomeBaseFragment<INordaRenView, NordaRenPresenter>(), INordaRenView {


    companion object {
        private const val TAG = "NordaRenFragment"
    }

    // Views
    private var constraint: ConstraintLayout? = null
    private var llGoalOptions: LinearLayout? = null
    private var btnPrevious: ImageView? = null
    private var btnNext: ImageView? = null
    private var viewTop3: View? = null
    private var viewTop1: View? = null

    // 动态视图映射
    private val mainGoalViews = mutableMapOf<Int, View>()          // goalId -> 按钮容器
    private val goalTextViews = mutableMapOf<Int, TextView>()      // goalId -> 按钮文字
    private val goalLabelViews = mutableMapOf<Int, TextView>()     // goalId -> 子选项显示
    private val goalBlurViews = mutableMapOf<Int, View>()          // goalId -> 模糊遮罩

    override fun getLayoutContentId(): Int {
        return R.layout.fragment_learning_goal
    }

    override fun createPresenter(): NordaRenPresenter {
        return NordaRenPresenter(activity as BaseActivity)
    }

    override fun initView(view: View?) {
        view?.let {
            initViewComponents(it)
            setupListeners()
        }
    }

    override fun initData() {
        // Step 2 sets both indicators to full opacity; if the views are not bound yet, the
        // null-safe calls have no effect.
        setCurrentStep(2)

        // 设置默认年级选项（如果当前没有选择任何目标的话）
        val currentMap = NordaRenState.copyGoalMap()
        // The default is stored only when no goal is stored yet, so a goal chosen earlier is kept.
        if (currentMap.isEmpty()) {
            // If indexOfLevelCode finds no level and returns null, no default goal is stored.
            NordaRenState.indexOfLevelCode("SCHOOL_SYNC")?.let { mainGoalId ->
                val gradeId = "GRADE_${maxOf(NordaRenState.gradeInfo!!.gradeId - 1, 0)}"
                val gradeName = NordaRenState.gradeInfo!!.gradeName
                NordaRenState.setSingleGoal(
                    mainGoalId, NordaRenBean(mainGoalId, gradeId, gradeName)
                )
            }
        }

        // 加载学习目标数据
        mPresenter?.loadGoalSelection()
    }

    private fun initViewComponents(view: View) {
        constraint = view.findViewById(R.id.constraint)
        llGoalOptions = view.findViewById(R.id.ll_goal_options)
        btnPrevious = view.findViewById(R.id.btn_previous)
        btnNext = view.findViewById(R.id.btn_next)
        viewTop1 = view.findViewById(R.id.view_top1)
        viewTop3 = view.findViewById(R.id.view_top3)
        constraint?.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        btnPrevious?.setOnClickListener {
            if (ToastUtils.isRapidClick()) return@setOnClickListener
            navigateToPrevious()
        }

        btnNext?.setOnClickListener {
            if (ToastUtils.isRapidClick()) return@setOnClickListener
            navigateToNext()
        }
    }

    // 动态创建目标容器
    private fun createGoalContainer(mainGoal: INordaRenView.LevelItem): View {
        val inflater = LayoutInflater.from(requireContext())
        // 基于设计稿尺寸计算实际像素值
        val scale = resources.displayMetrics.density
        // 从XML布局文件获取预设的布局
        val container = inflater.inflate(R.layout.goal_item, null) as ConstraintLayout

        // 设置基于像素密度的布局参数
        val layoutParams = LinearLayout.LayoutParams(
            (120 * scale).toInt(), (140 * scale).toInt()
        )

        // 左边距也基于像素密度计算（仅 id 大于 1 时）
        if (mainGoal.level > 1) {
            // Only cards whose level is above 1 get the gap.
            layoutParams.leftMargin = (10 * scale).toInt()
        }
        container.layoutParams = layoutParams

        // 从XML加载到的视图引用
        val clBlur = container.findViewById<ShapeBlurView>(R.id.cl_blur)
        val titleView = container.findViewById<TextView>(R.id.tv_title)
        val tvLabel = container.findViewById<TextView>(R.id.tv_label)
        val ivIcon = container.findViewById<ImageView>(R.id.iv_icon)

        // 设置数据
        titleView.text = mainGoal.label
        ImageLoader.loadImage(mainGoal.iconUrl, ivIcon)

        // 设置点击事件
        container.setOnClickListener {
            // Each card opens the dialog for its own level; the card's state changes only when the
            // dialog is confirmed.
            showNordaRenDialog(mainGoal.level)
        }

        // 建立管理关系
        mainGoalViews[mainGoal.level] = container
        // A level that appears twice overwrites the earlier entries, so only the last card with
        // that level is updated afterwards.
        goalTextViews[mainGoal.level] = titleView
        goalLabelViews[mainGoal.level] = tvLabel
        goalBlurViews[mainGoal.level] = clBlur

        return container
    }


    private fun showNordaRenDialog(levelId: Int) {
        val dialog = NordaRenDialog(activity as BaseActivity, levelId)
        // All cards are reset first, so only the confirmed goal stays highlighted; the goalId it
        // passes is looked up in the same level-keyed maps.
        dialog.setOnConfirm { mainGoal, _ ->
            resetAllGoalStates()
            // 更新显示状态
            mainGoal.subOptionName?.let {
                // A null subOptionName falls through to the empty default, which hides the label.
                updateGoalSelectedState(
                    mainGoal.goalId,
                    it
                )
            } ?: updateGoalSelectedState(mainGoal.goalId)
        }
        dialog.show()
    }


    private fun resetAllGoalStates() {
        // Only keys present in mainGoalViews are reset; entries that exist only in the other maps
        // stay as they are.
        mainGoalViews.forEach { (goalId, _) ->
            // 重置容器背景
            mainGoalViews[goalId]?.setBackgroundResource(android.R.color.transparent)
            // 重置模糊遮罩
            goalBlurViews[goalId]?.visibility = View.VISIBLE
            // 重置标签
            goalLabelViews[goalId]?.visibility = View.GONE
        }
    }


    /**
     * Applies the same three changes as one pass of resetAllGoalStates, but to a single card.
     */
    private fun resetGoalToInitialState(goalId: Int) {
        // 重置为初始状态
        goalBlurViews[goalId]?.visibility = View.VISIBLE
        goalLabelViews[goalId]?.visibility = View.GONE
        mainGoalViews[goalId]?.setBackgroundResource(android.R.color.transparent)
    }

    private fun updateGoalSelectedState(goalId: Int, subOptionName: String = "") {
        // 隐藏模糊遮罩
        goalBlurViews[goalId]?.visibility = View.GONE

        // 如果有子选项名称，显示子选项标签
        if (subOptionName.isEmpty()) {
            goalLabelViews[goalId]?.visibility = View.GONE
        } else {
            goalLabelViews[goalId]?.visibility = View.VISIBLE
            goalLabelViews[goalId]?.text = subOptionName
        }

        // 设置选中背景
        mainGoalViews[goalId]?.setBackgroundResource(R.drawable.bg_goal_selected_r16)
    }


    private fun updateGoalForNoSpecificGoal() {
        // 立即更新"没有特定目标"选项
        val noGoalNoSpecific = 4
        // Only keys 1 to 4 are touched here; cards with other levels keep their current state.
        goalBlurViews[noGoalNoSpecific]?.visibility = View.GONE
        mainGoalViews[noGoalNoSpecific]?.setBackgroundResource(R.drawable.bg_goal_selected_r16)
        // 重置其他所有目标为默认状态
        listOf(1, 2, 3).forEach { goalId ->
            goalBlurViews[goalId]?.visibility = View.VISIBLE
            goalLabelViews[goalId]?.visibility = View.GONE
            mainGoalViews[goalId]?.setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun resetAllSubOptionButtons() {
    }

    /**
     * This clears only the title backgrounds; the container highlight set by
     * updateGoalSelectedState is left in place.
     */
    override fun resetAllGoalButtons() {
        // 重置所有目标按钮背景为透明
        goalTextViews.values.forEach { tv ->
            tv.setBackgroundResource(0)
        }
    }

    override fun showMainGoals(mainGoals: List<INordaRenView.LevelItem>) {
        // The row and all four maps are cleared before rebuilding, so a repeated load neither
        // duplicates cards nor keeps stale view references.
        llGoalOptions?.removeAllViews()
        mainGoalViews.clear()
        goalTextViews.clear()
        goalLabelViews.clear()
        goalBlurViews.clear()

        mainGoals.forEach { mainGoal ->
            val goalContainer = createGoalContainer(mainGoal)
            llGoalOptions?.addView(goalContainer)
        }
        // The row is redrawn once, after all cards have been added.
        llGoalOptions?.postInvalidate()
    }

    override fun showSubOptions(
        goalId: Int, subOptions: List<INordaRenView.LevelOption>?, titleName: String?
    ) {
    }

    override fun showGroupedSubOptions(
        goalId: Int,
        titleName: String,
        subOptionGroups: List<INordaRenView.LevelGroup>,
        subOptionViewId: String?
    ) {
        // The label text is set for each sub option whose id matches; if several match, the last
        // one wins. Visibility is not changed here.
        subOptionGroups.forEach { levelGroup ->
            levelGroup.subOptions.forEach { subItem ->
                if (subItem.id == subOptionViewId) {
                    goalLabelViews[goalId]?.text = subItem.label
                }
            }
        }
    }

    override fun updateGoalSelection(goalId: Int) {
        // Other cards keep their container highlight, because only title backgrounds are cleared.
        // The label comes from the stored goal, or is hidden if there is none.
        resetAllGoalButtons()
        // 更新显示状态
        updateGoalSelectedState(goalId, NordaRenState.getGoalById(goalId)?.subOptionName ?: "")
    }

    override fun updateSubOptionSelection(subOptionCode: String?) {
    }

    override fun updateGoalDeselection(goalId: Int) {
        // Clears only the title background; the container highlight and the blur stay as they are.
        goalTextViews[goalId]?.setBackgroundResource(0)
    }

    override fun hideSubOptions() {
    }

    override fun enableButton() {

    }

    override fun navigateToNext() {
        // Unlike initData, this call is not null-safe, so it needs the presenter to exist.
        mPresenter.submitCollectInfo()
    }

    fun navigateToPrevious() {
        android.util.Log.d(TAG, "navigateToPrevious called")
        android.util.Log.d(TAG, "parentFragment: $parentFragment")
        android.util.Log.d(TAG, "childFragmentManager: ${parentFragment?.childFragmentManager}")

        // The content is hidden even when parentFragment is null and nothing is popped.
        constraint?.visibility = View.GONE
        val result = parentFragment?.childFragmentManager?.popBackStack()

        android.util.Log.d(TAG, "popBackStack result: $result")
    }

    override fun navigateToUserInfoEnd() {
        // The shared selection state is cleared before the activity closes, so a later run starts
        // empty.
        NordaRenState.reset()
        activity?.finish()
    }

    override fun showNordaRenError(errorMessage: String?) {

    }

    override fun showLoading() {
        // The loading dialog is shown through this fragment's child manager; hideLoading dismisses
        // it through the helper without a manager.
        DialogHelper.showDefault(childFragmentManager)
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    fun setCurrentStep(step: Int) {
        // Only steps 1 and 2 are handled; any other value leaves both alphas unchanged.
        when (step) {
            1 -> {
                viewTop1?.alpha = 1f
                viewTop3?.alpha = 0.3f
            }

            2 -> {
                viewTop1?.alpha = 1f
                viewTop3?.alpha = 1f
            }
        }
    }
}

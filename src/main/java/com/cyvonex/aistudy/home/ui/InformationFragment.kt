/*
 * Collects a child's name, gender, birthday and grade on one onboarding form. Name edits, gender
 * taps, birthday requests and submit go to InformationPresenter, which answers through the
 * IInformationView methods here: it can change the gender images, open the date picker, show error
 * toasts or move to the next step. Grade choice skips the presenter: GradeDialog writes straight
 * into the shared NordaRenState, which also supplies saved user info for restoreUIState and the
 * round text for the title. initData reads the lateinit views, so it relies on initView having
 * bound them first.
 */
package com.cyvonex.aistudy.home.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.home.InformationPresenter
import app.media.NormalTtsHelper
import app.ui.ToastUtils
import app.util2.KeyboardUtil
import app.util2.Logger

import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.NordaRenState
import com.melderio.cyvonex.engine.business.widget.DatePickerDialog
import com.melderio.cyvonex.engine.business.widget.GradeDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvonex.aistudy.home.R
import com.cyvonex.aistudy.home.ui.base.HomeBaseFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 信息填写Fragment
 * 负责用户基本信息填写
 */
class InformationFragment : HomeBaseFragment<IInformationView, InformationPresenter>(), IInformationView {
    
    companion object {
        private const val TAG = "InformationFragment"
    }
    
    private lateinit var root: ConstraintLayout
    private lateinit var editName: EditText
    private lateinit var ivBoy: ImageView
    private lateinit var ivGirl: ImageView
    private lateinit var tvSelectBirthday: TextView
    /**
     * Unlike the other views this one is public, so code outside the class can also change the
     * grade label.
     */
    lateinit var tvSelectGrade: TextView
    private lateinit var ivNextBtn: ImageView
    private lateinit var tvinfoTitle: TextView

    /**
     * Stays null unless code outside the class assigns it; initData speaks the title only when it
     * is set.
     */
    var dinoUtils: DinoUtils? = null
    
    /**
     * 当前选中的性别：0-未选择，1-男，2-女
     */
    private var currentSelectedGender: Int = 0

    override fun getLayoutContentId(): Int = R.layout.fragment_information
    
    override fun createPresenter(): InformationPresenter {
        // A null activity gives a null argument, but an activity that is not a BaseRxActivity
        // makes this cast throw.
        return InformationPresenter(activity as BaseRxActivity?)
    }

    /**
     * With a null view nothing is bound, and any later use of the lateinit views throws.
     */
    override fun initView(view: View?) {
        view?.let { safeView ->
            initViewComponents(safeView)
            setupListeners()
        }
    }
    
    /**
     * 初始化视图组件
     */
    private fun initViewComponents(view: View) {
        root = view.findViewById(R.id.root)
        editName = view.findViewById(R.id.edit_name)
        ivBoy = view.findViewById(R.id.iv_boy)
        ivGirl = view.findViewById(R.id.iv_girl)
        tvSelectBirthday = view.findViewById(R.id.tv_select_birthday)
        tvSelectGrade = view.findViewById(R.id.tv_select_grade)
        ivNextBtn = view.findViewById(R.id.iv_next_btn)
        tvinfoTitle = view.findViewById(R.id.tv_info_title)


        // Shows the form again on every bind, because navigateToNext sets root to GONE.
        root.visibility = View.VISIBLE
    }
    
    /**
     * 设置事件监听器
     */
    private fun setupListeners() {
        // Only afterTextChanged does work, so the presenter gets the full text after every edit.
        // Clearing the field sends an empty string, not null.
        editName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                mPresenter?.updateName(s?.toString())
            }

        })

        // Only the local gender value and the presenter are updated here; the highlight images
        // change only through updateGenderSelection.
        ivBoy.setOnClickListener { view ->
                currentSelectedGender = 1
                mPresenter?.selectGender(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        ivGirl.setOnClickListener { view ->
                currentSelectedGender = 2
                mPresenter?.selectGender(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Any exception from pickBirthday becomes a toast instead of a crash, and the click is
        // tracked either way.
        tvSelectBirthday.setOnClickListener { view ->
            try {
                mPresenter?.pickBirthday()
            } catch(e: Exception) {
                Log.e(TAG, "Error showing date picker", e)
                ToastUtils.show(context, "日期选择功能暂时不可用")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        // The dialog preselects the saved grade only when it passes isValid; otherwise it gets
        // null.
        tvSelectGrade.setOnClickListener { view ->
            // 获取当前已保存的年级ID（如果有的话）
            val currentGradeId = NordaRenState.gradeInfo?.let { gradeInfo ->
                if (gradeInfo.isValid()) gradeInfo.gradeId else null
            }

            // 显示GradeDialog
            val gradeDialog = GradeDialog(requireContext(), currentGradeId)
            // The chosen grade is saved in NordaRenState and shown in white, without passing
            // through the presenter.
            gradeDialog.onGradeSelectedListener = { selectedGrade ->
                Logger.log("information", "Grade selected: ${selectedGrade.gradeName} (ID: ${selectedGrade.gradeId})")
                
                // 更新UI显示选中的年级名称
                tvSelectGrade.text = selectedGrade.gradeName
                tvSelectGrade.setTextColor(resources.getColor(R.color.white, null))

                // 保存选中的年级信息到状态管理
                NordaRenState.gradeInfo = selectedGrade
            }
            gradeDialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        // A rapid second tap is still tracked but does not submit again.
        ivNextBtn.setOnClickListener { view ->
                if (ToastUtils.isRapidClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return@setOnClickListener
                }
                mPresenter?.submit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

    }
    
    /**
     * 恢复已保存的UI状态
     */
    private fun restoreUIState() {
        // Each field is restored only when it has a value: a non-empty name or birthday, a gender
        // above 0, or a valid grade. An exception midway is logged and leaves the fields filled so
        // far in place.
        try {
            // 从全局状态恢复用户信息
            val userInfo = NordaRenState.userInfo
            if (userInfo != null) {
                // 恢复姓名
                if (!userInfo.name.isNullOrEmpty()) {
                    // setText fires the TextWatcher, so the presenter also gets the restored name
                    // through updateName.
                    editName.setText(userInfo.name)
                }
                
                // 恢复性别状态
                if (userInfo.gender > 0) {
                    currentSelectedGender = userInfo.gender
                    updateGenderSelection(userInfo.gender)
                }
                
                // 恢复生日显示
                if (!userInfo.birthday.isNullOrEmpty()) {
                    tvSelectBirthday.text = userInfo.birthday
                    tvSelectBirthday.setTextColor(resources.getColor(R.color.white, null))
                }
            }
            
            // 从全局状态恢复年级选择
            val gradeInfo = NordaRenState.gradeInfo
            if (gradeInfo != null && gradeInfo.isValid()) {
                tvSelectGrade.text = gradeInfo.gradeName
                tvSelectGrade.setTextColor(resources.getColor(R.color.white, null))
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error restoring UI state", e)
        }
    }
    
    /**
     * 更新性别选择状态
     */
    override fun updateGenderSelection(gender: Int) {
        // Any value other than 1 or 2 shows both icons unhighlighted; for example, 0 means nothing
        // is selected.
        currentSelectedGender = gender
        when (gender) {
            1 -> {
                ivBoy.setImageResource(R.drawable.ic_sex_boy_highlight)
                ivGirl.setImageResource(R.drawable.ic_sex_girl)
            }
            2 -> {
                ivBoy.setImageResource(R.drawable.ic_sex_boy)
                ivGirl.setImageResource(R.drawable.ic_sex_girl_highlight)
            }
            else -> {
                ivBoy.setImageResource(R.drawable.ic_sex_boy)
                ivGirl.setImageResource(R.drawable.ic_sex_girl)
            }
        }
    }

    /**
     * 显示键盘
     */
    override fun showKeyboard() {
        // launch on the main dispatcher runs the focus and keyboard request after the current call
        // returns, not inline.
        MainScope().launch {
            editName.requestFocus()
            KeyboardUtil.showKeyboard(context, editName)
        }
    }
    
    /**
     * 隐藏键盘
     */
    override fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(context, editName)
    }
    
    /**
     * 显示日期选择器对话框
     */
    override fun showDatePicker(currentDate: String) {
        try {
            // 检查Fragment是否仍然有效
            if (!isAdded || isDetached || activity == null) {
                return
            }

            // The hosting activity is preferred as the dialog context; the guard above means the
            // fallback is reached only if activity becomes null in between.
            val datePicker = DatePickerDialog(activity ?: requireContext(), currentDate)
                // The picked date goes back to the presenter, not straight to the label.
                datePicker.dateListener = { selectedDate ->
                    mPresenter?.selectBirthday(selectedDate)
                }

            datePicker.show()
        } catch (e: Exception) {
            Log.e(TAG, "Error showing DatePickerDialog", e)
            // 显示友好错误提示
            ToastUtils.show(context, "日期选择功能暂时不可用，请稍后重试")
        }
    }
    
    /**
     * 更新生日显示
     */
    override fun updateBirthdayDisplay(date: String) {
        tvSelectBirthday.text = date
        tvSelectBirthday.setTextColor(resources.getColor(R.color.white, null))
    }
    
    /**
     * 显示姓名错误提示
     */
    override fun showNameError(message: String) {
        ToastUtils.show(context, message)
        editName.requestFocus()
    }

    /**
     * 显示性别错误提示
     */
    override fun showGenderError(message: String) {
        ToastUtils.show(context, message)
    }
    
    /**
     * 显示年级错误提示
     */
    override fun showGradeError(message: String) {
        ToastUtils.show(context, message)
    }
    
    /**
     * 显示生日错误提示
     */
    override fun showBirthdayError(message: String) {
        ToastUtils.show(context, message)
    }
    
    /**
     * 跳转到下一页面
     */
    override fun navigateToNext() {
        // 隐藏信息填写页面
        root.visibility = View.GONE
        
        // 创建LearningGoalFragment
        val nordaRenFragment = NordaRenFragment()
        
        // 使用父Fragment的ChildFragmentManager
        val homeCalFragment = parentFragment
        // Without a parent fragment, root stays GONE and no next step is added.
        if (homeCalFragment != null) {
            val childFragmentManager = homeCalFragment.childFragmentManager
            // hide keeps this fragment and its field values alive. Popping the "learning_goal"
            // back stack entry shows it again, and onHiddenChanged then restores root. The
            // parent's layout must contain common_container.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                .hide(this)
                .add(R.id.common_container, nordaRenFragment, "learning_goal")
                .addToBackStack("learning_goal")
                .commit()
        }
    }

    override fun initData() {
        // The presenter is set up before the saved state is restored, so the name that
        // restoreUIState sets through the TextWatcher reaches a presenter that is already set up.
        mPresenter?.init()
        restoreUIState()
        
        // 自动显示键盘
        showKeyboard()

        // 设置页面标题文本
        tvinfoTitle.text = NordaRenState.getRoundText()
        // The same round text used for the title is read aloud, but only when dinoUtils is set.
        dinoUtils?.let{
            it.playTts(NordaRenState.getRoundText())
        }
    }

    /**
     * 手动处理所有布局调整
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Only a FrameLayout parent has its params forced to MATCH_PARENT in both directions;
        // other layout param types are left as they are.
        val lp = view.layoutParams
        if (lp is FrameLayout.LayoutParams) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = lp
        }
        
        // 【关键】强制系统重新计算布局
        view.post {
            // Posting waits until the view is attached and has had a layout pass, then asks for a
            // new one.
            view.requestLayout()
            view.invalidate()
            
            // 【关键】强制所有子视图重新布局
            forceLayoutRecursive(view)
            
        }
    }
    
    /**
     * 递归强制布局
     */
    private fun forceLayoutRecursive(view: View) {
        // Marks this view and, depth first, every descendant, so the next layout pass measures the
        // whole subtree again rather than only the views already marked as changed.
        view.forceLayout()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                forceLayoutRecursive(view.getChildAt(i))
            }
        }
    }

    /**
     * navigateToNext hides this fragment with its root GONE; coming back from the goal step shows
     * the form again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            root.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        // Stops any title speech when the fragment is no longer visible, before the base class
        // handles stopping.
        NormalTtsHelper.getInstance().stopPlay(activity)
        super.onStop()
    }

}

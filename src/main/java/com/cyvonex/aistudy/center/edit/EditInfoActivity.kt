/*
 * Loads the student's profile through the presenter, fills the edit form with it, and lets the
 * user change the avatar, nickname, sex, birthday, grade and learning goal. Grade and goal options
 * are fetched only when first needed, and pendingAction records which dialog to open once they
 * arrive. Saving runs in a fixed order: checkNickname asks the presenter for a sensitive-word
 * check, success uploads any newly picked avatar, and submitEditInfo then sends every field.
 * NordaRenState holds the grade and goal selection that the dialogs read and write, and it is
 * reset when the activity is destroyed.
 */
package com.cyvonex.aistudy.center.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import app.edit.info.EditInfoPresenter
import app.ui.ImageLoader
import app.util2.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.bean.CheckResultBean
import com.melderio.cyvonex.engine.business.bean.GradeBean
import com.melderio.cyvonex.engine.business.bean.NordaRenBean
import com.melderio.cyvonex.engine.business.upload.report.callback.FileUploadCallback
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper
import com.melderio.cyvonex.engine.business.utils.NordaRenState
import com.melderio.cyvonex.engine.business.widget.DatePickerDialog
import com.melderio.cyvonex.engine.business.widget.GradeDialog
import com.melderio.cyvonex.engine.business.widget.NordaRenDialog
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.cyvonex.aistudy.center.R
import com.cyvonex.aistudy.center.bean.EditCoursePurposeBean
import com.cyvonex.aistudy.center.databinding.CenterActivityEditInfoBinding
import com.cyvonex.aistudy.center.edit.inter.EditInfoInter
import com.cyvonex.aistudy.center.utils.ImagePickerHelper
import com.melderio.cyvonex.engine.account.bean.StudentInfoBean
import com.melderio.cyvonex.engine.commonui.R as CommonUiR
import com.melderio.cyvonex.engine.language.R as LanguageR
import kotlin.math.max
import app.ui.ToastUtils
import upload.FileUploadUtils

/**
 * Serves as its own MVP view and as the single click listener for every form widget, so onClick
 * dispatches on the view id.
 */
@Route(path = "/center/editInfo")
class EditInfoActivity : MVPBaseActivity<EditInfoInter, EditInfoPresenter>(), EditInfoInter,
    View.OnClickListener {

    /**
     * Assigned in getContentView, so any access before that throws.
     */
    private lateinit var binding: CenterActivityEditInfoBinding
    /**
     * Stays null until onUserInfoSuccess; the birthday picker does nothing while it is null, and
     * onCoursePurposeSuccess matches options against it.
     */
    private var studentInfo: StudentInfoBean? = null

    companion object {
        const val SEX_BOY = 1
        const val SEX_GIRL = 2

        @JvmField
        var PENDING_GRADE = 1
        @JvmField
        var PENDING_PURPOSE = 2
    }
    /**
     * A 1-based position in purposeData, with 0 meaning no goal has been matched or chosen.
     */
    private var goalId = 0
    private var nickname: String? = null
    /**
     * Takes the form "GRADE_n" with a 0-based n, which is what submitStudentInfo receives.
     */
    private var gradeCode: String? = null
    private var purposeId: String? = null
    /**
     * Stays 0 until updateSexSelection runs, and that method stores only SEX_BOY or SEX_GIRL.
     */
    private var sex = 0
    /**
     * Set only by the image picker. When it is non-empty, the file is uploaded before the form is
     * submitted.
     */
    private var localAvatarPath: String? = null
    private var coursePurpose: EditCoursePurposeBean? = null
    /**
     * A value of 0 means no dialog is opened after the course purposes arrive.
     */
    private var pendingAction = 0
    private var goalText: String? = null

    private lateinit var imagePickerHelper: ImagePickerHelper

    override fun getContentView(): View {
        // ARouter injection has to run before any routed field is used.
        ARouter.getInstance().inject(this)
        binding = CenterActivityEditInfoBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    override fun initData() {
        fetchStudentInfo()
    }

    override fun initView() {
        // The form stays hidden until the profile loads, so empty fields never show.
        binding.contentLayout.setVisibility(View.INVISIBLE)
        binding.errorView.visibility = View.INVISIBLE

        binding.imgBack.setOnClickListener(this)
        binding.viewLeft.imgIcon.setOnClickListener(this)
        binding.viewLeft.linearSexBoy.setOnClickListener(this)
        binding.viewLeft.linearSexGirl.setOnClickListener(this)
        binding.viewRight.tvBirthday.setOnClickListener(this)
        binding.viewRight.tvGrade.setOnClickListener(this)
        binding.viewRight.tvObjective.setOnClickListener(this)
        binding.viewRight.tvSave.setOnClickListener(this)

        imagePickerHelper = ImagePickerHelper(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity result is forwarded so that the picker can deliver the chosen image to its
        // callback.
        imagePickerHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.img_icon -> pickAvatar()
            R.id.linear_sex_boy -> updateSexSelection(SEX_BOY)
            R.id.linear_sex_girl -> updateSexSelection(SEX_GIRL)
            // Any exception from building the date picker is caught here as well as inside
            // showBirthdayPicker.
            R.id.tv_birthday -> try {
                showBirthdayPicker()
            } catch (e: Exception) {
                ToastUtils.show(this, "日期选择功能暂时不可用")
            }

            R.id.tv_save -> checkNickname()
            R.id.tv_grade -> {
                // If the grade options are not loaded yet, the request is recorded so that
                // onCoursePurposeSuccess can open the dialog when the data comes back.
                if (coursePurpose == null || coursePurpose?.grades.isNullOrEmpty()) {
                    pendingAction = PENDING_GRADE
                    presenter.requestCoursePurpose()
                } else {
                    showGradeDialog()
                }
            }

            R.id.tv_objective -> {
                if (coursePurpose == null || coursePurpose?.purposeData.isNullOrEmpty()) {
                    pendingAction = PENDING_PURPOSE
                    presenter.requestCoursePurpose()
                } else {
                    showNordaRenDialog()
                }
            }
        }
    }

    /**
     * Walks every child level of every grade, fills GradeBean.gradeNameList, and restores the
     * student's grade by matching on its text. For example, a match with levelCode "GRADE_2" gives
     * originalGradeId 2 and gradeId 3, which is stored in NordaRenState, while gradeCode keeps
     * "GRADE_2".
     */
    override fun onCoursePurposeSuccess(dataBean: EditCoursePurposeBean) {
        coursePurpose = dataBean

        // 解析年级信息
        val grades = dataBean.grades
        if (grades != null) {
            for (grade in grades) {
                val childLevels = grade.childLevels
                if (childLevels != null) {
                    for (childLevel in childLevels) {
                        // 构建 levelCode 到 levelText 的映射
                        if (GradeBean.gradeNameList != null) {
                            GradeBean.gradeNameList.put(
                                childLevel.levelCode,
                                childLevel.levelText
                            )
                        }

                        // 回显已选年级
                        // 判断当前孩子的年级是否匹配
                        if (studentInfo?.grade == childLevel.levelText) {
                            // 从 levelCode 中提取数字 ID（例如 "GRADE_0" -> 0）
                            // Note: levelCode uses 0-based index, gradeId is 1-based
                            val levelCode = childLevel.levelCode
                            // A missing code or a non-numeric suffix gives null, and in that case
                            // the grade is not restored.
                            val originalGradeId = levelCode?.replace("GRADE_", "")?.toIntOrNull()

                            if (originalGradeId != null) {
                                // Convert to 1-based gradeId
                                val gradeId = originalGradeId + 1
                                val gradeBean = GradeBean(gradeId, childLevel.levelText)
                                NordaRenState.gradeInfo = gradeBean

                                // 保存 gradeCode 用于后续提交
                                gradeCode = childLevel.levelCode
                            }
                        }
                    }
                }
            }
        }

        // 回显已选学习目标
        // 判断：如果学生信息里返回已有目标，设置 goalId
        val purposeList = coursePurpose?.purposeData
        if (purposeList != null) {
            // Every match overwrites goalId, so the last match wins. A match at index 2 gives
            // goalId 3. With no match, goalId keeps its earlier value.
            for (index in purposeList.indices) {
                val purpose = purposeList[index]
                // Match by levelCode
                if (purpose.levelCode == studentInfo?.purposeLevel?.purposesData?.getOrNull(0)?.levelCode) {
                    goalId = index + 1
                }
            }
        }

        // Pass the full purpose list to NordaRenState
        NordaRenState.collectDataList = coursePurpose?.purposeData

        // Set single-select state
        // Parse levelCodePath and levelTextPath from studentInfo
        val purposeData = studentInfo?.purposeLevel
            ?.purposesData?.takeIf { it.isNotEmpty() }?.get(0)
            ?.childLevels?.takeIf { it.isNotEmpty() }?.get(0)
            ?.childLevels?.takeIf { it.isNotEmpty() }?.get(0)

        // Only the first element is taken at each of three nesting levels. A null or empty list at
        // any level leaves both the code and the text null.
        val levelCodePath = purposeData?.levelCode
        val levelTextPath = purposeData?.levelText

        // This runs even when goalId is 0, so the state is always replaced on each load.
        NordaRenState.setSingleGoal(
            goalId,
            NordaRenBean(goalId, levelCodePath, levelTextPath)
        )

        // 如果用户之前点击过年级/目标按钮触发请求，现在自动弹窗
        if (pendingAction == PENDING_GRADE) {
            // The dialog opens here after the load that the grade or goal click started.
            showGradeDialog()
        } else if (pendingAction == PENDING_PURPOSE) {
            showNordaRenDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear NordaRenState
        NordaRenState.reset()
        imagePickerHelper.release()
    }

    /**
     * Re-enables save, which checkNickname disabled before the sensitive-word check. The server's
     * message is shown when there is one (a rejected nickname), else the network error.
     */
    override fun onError(message: String?) {
        binding.viewRight.tvSave.setEnabled(true)
        ToastUtils.show(this, if (message.isNullOrEmpty()) getString(LanguageR.string.business_network_error) else message)
    }

    override fun onSensitiveCheckSuccess(dataBean: CheckResultBean) {
        uploadAvatarAndSubmit()
    }

    override fun onUserInfoError(message: String?) {
        // Retrying from the error view reloads the profile through the same path as initData.
        ErrorViewHelper.showNetError(binding.errorView) { fetchStudentInfo() }
    }

    override fun onUserInfoSuccess(studentInfoBean: StudentInfoBean) {
        studentInfo = studentInfoBean

        binding.contentLayout.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE

        if (studentInfo != null) {
            ImageLoader.loadImageWithPlaceholder(
                studentInfo!!.avatar,
                binding.viewLeft.imgIcon,
                CommonUiR.drawable.ic_default_boy_circle_icon
            )
            binding.viewLeft.edName.setText(studentInfo!!.name)
            binding.viewRight.tvBirthday.setText(studentInfo!!.birthday)
            binding.viewRight.tvGrade.setText(studentInfo!!.gradeLevel?.levelText)
            binding.viewRight.tvObjective.setText(studentInfo!!.purposeLevel?.purposeText)
            // A null or unknown sex code shows and stores the boy option.
            updateSexSelection(studentInfo!!.sex)

            // These are seeded from the profile, so saving without touching grade or goal
            // resubmits the existing codes.
            gradeCode = studentInfo!!.gradeLevel?.levelCode
            purposeId = studentInfo!!.purposes
        }
    }

    override fun showLoading() {
        DialogHelper.showDefault(this.supportFragmentManager)
    }

    override fun createPresenter(): EditInfoPresenter {
        return EditInfoPresenter(this)
    }

    private fun fetchStudentInfo() {
        presenter.loadUserInfo()
    }

    private fun pickAvatar() {
        // Cancelling or failing leaves the earlier localAvatarPath and preview in place.
        imagePickerHelper.pickImage(object : ImagePickerHelper.ImagePickerCallback {
            override fun onImageSelected(imagePath: String?) {
                localAvatarPath = imagePath
                ImageLoader.loadImage(imagePath, binding.viewLeft.imgIcon)
            }

            override fun onImageSelectCanceled() {
            }

            override fun onImageSelectError(error: String) {
            }
        })
    }

    private fun updateSexSelection(sexCode: Int?) {
        // Any value other than SEX_GIRL, including null, selects the boy option.
        if (sexCode == SEX_GIRL) {
            binding.viewLeft.linearSexBoy.setBackgroundResource(R.drawable.center_view_edit_info_tv_sex_bg)
            binding.viewLeft.linearSexGirl.setBackgroundResource(R.drawable.center_view_edit_info_tv_girl_select_bg)
            binding.viewLeft.tvSexBoy.setTextColor(resources.getColor(CommonUiR.color.config_color_2F3))
            binding.viewLeft.tvSexGirl.setTextColor(resources.getColor(CommonUiR.color.config_color_white))
            sex = SEX_GIRL
        } else {
            binding.viewLeft.linearSexBoy.setBackgroundResource(R.drawable.center_view_edit_info_tv_sex_select_bg)
            binding.viewLeft.linearSexGirl.setBackgroundResource(R.drawable.center_view_edit_info_tv_sex_bg)
            binding.viewLeft.tvSexBoy.setTextColor(resources.getColor(CommonUiR.color.config_color_white))
            binding.viewLeft.tvSexGirl.setTextColor(resources.getColor(CommonUiR.color.config_color_2F3))
            sex = SEX_BOY
        }
    }

    private fun showBirthdayPicker() {
        if (this.studentInfo == null) {
            return
        }

        // A null birthday is passed to the picker as an empty string.
        val birthday =
            this.studentInfo!!.birthday.let { if (it.isNullOrEmpty()) "" else it }

        try {
            val builder = DatePickerDialog(this, birthday)

            // Only the text view is updated. submitEditInfo reads the birthday back from it.
            builder.dateListener = { date ->
                // 更新UI显示
                binding.viewRight.tvBirthday.setText(date)
            }

            builder.show()
        } catch (e: Exception) {
            ToastUtils.show(this, "日期选择功能暂时不可用，请稍后重试")
        }
    }

    private fun showGradeDialog() {
        // A saved grade is preselected only when it is valid; otherwise the dialog gets null.
        val savedGradeId = NordaRenState.gradeInfo?.takeIf { it.isValid }?.gradeId
        val gradeDialog = GradeDialog(this, savedGradeId)

        gradeDialog.onGradeSelectedListener = { gradeBean ->
            // 更新UI显示
            Logger.log(
                "information", "Grade selected: " + gradeBean.gradeName + " (ID: " + gradeBean.gradeId
                        + ")"
            )
            binding.viewRight.tvGrade.setText(gradeBean.gradeName)

            // Save to NordaRenState
            NordaRenState.gradeInfo = gradeBean

            // 保存gradeCode用于提交
            gradeCode = "GRADE_" + max(gradeBean.gradeId - 1, 0)
        }

        gradeDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showNordaRenDialog() {
        // The current goalId preselects the goal in the dialog.
        val dialog = NordaRenDialog(this, goalId)
        dialog.setOnConfirm { purpose, _ ->
            goalId = purpose.goalId
            // With a sub-option the text joins both names, as in "Reading/Phonics"; without one it
            // is the goal name alone.
            goalText = if (purpose.subOptionName.isNullOrEmpty()) {
                purpose.goalName
            } else {
                "${purpose.goalName}/${purpose.subOptionName}"
            }
            // 更新UI显示
            binding.viewRight.tvObjective.setText(goalText)

            // Derive purposeId (levelCode) for form submission
            purposeId = if (!purpose.subOptionId.isNullOrEmpty()) {
                // A chosen sub-option's id is used directly. Otherwise the level code is looked up
                // from goalId in NordaRenState.
                purpose.subOptionId
            } else {
                // Fallback: derive from goalId
                NordaRenState.getLevelCode(purpose.goalId)
            }
        }
        dialog.show()
    }

    private fun checkNickname() {
        // The text is not trimmed, so a name made only of spaces still goes to the check.
        nickname = binding.viewLeft.edName.text.toString()
        if (!nickname.isNullOrEmpty()) {
            // Save is disabled while the check runs so that repeated taps cannot start parallel
            // submissions, and onError turns it back on.
            binding.viewRight.tvSave.isEnabled = false
            presenter.checkSensitiveText(nickname)
        } else {
            ToastUtils.show(this, "请输入宝贝昵称")
        }
    }

    /**
     * Runs only after the presenter reports that the nickname passed the sensitive-word check.
     */
    private fun uploadAvatarAndSubmit() {
        if (!localAvatarPath.isNullOrEmpty()) {
            FileUploadUtils.upload(this, localAvatarPath, object :
                FileUploadCallback<String> {
                override fun onSuccess(result: String) {
                    // The upload result string is passed on as the avatar URL.
                    submitEditInfo(result)
                }

                // A failed avatar upload is reported, and the other fields are still submitted
                // with no avatar URL.
                override fun onFail(error: String?) {
                    ToastUtils.show(
                        this@EditInfoActivity,
                        if (error.isNullOrEmpty()) getString(LanguageR.string.business_network_error) else error
                    )
                    submitEditInfo(null)
                }
            })
        } else {
            // With no new avatar, the form is submitted with a null avatar URL.
            submitEditInfo(null)
        }
    }

    /**
     * Grade and goal codes that were never loaded or chosen are sent as null, and the birthday is
     * taken from the text view rather than from studentInfo.
     */
    private fun submitEditInfo(avatarUrl: String?) {
        presenter.submitStudentInfo(
            nickname,
            sex,
            binding.viewRight.tvBirthday.getText().toString(),
            gradeCode,
            purposeId,
            avatarUrl
        )
    }
}

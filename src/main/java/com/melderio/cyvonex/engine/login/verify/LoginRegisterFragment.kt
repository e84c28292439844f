/*
 * Runs a two-step SMS login screen: the user enters a phone number, requests a code, then types
 * the code and logs in. One fragment holds both steps as sibling containers, and changeView swaps
 * which one is visible. The click, IME and privacy paths all go through sendSms and toLogin, which
 * check the network, the phone number and the privacy box before calling the presenter. The
 * presenter answers through the LoginContract.ToView callbacks. getCodeSuccess moves to the code
 * step and starts the resend countdown. businessSuccess opens home, and the fail callbacks show
 * toasts.
 */
package com.melderio.cyvonex.engine.login.verify

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.dialog.CommonDialog
import app.router.RouterManager
import app.ui.ToastUtils
import app.util2.KeyboardUtil
import util.RegexUtils
import app.util2.StringUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.melderio.cyvonex.engine.account.bean.UserInfoBean
import com.melderio.cyvonex.engine.account.data.dto.VerifyCodeResp
import com.melderio.cyvonex.engine.base.mvp.MVPBaseFragment
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.melderio.cyvonex.engine.login.R
import com.melderio.cyvonex.engine.login.login.LoginContract
import com.melderio.cyvonex.engine.login.login.LoginPresenter
import com.melderio.cyvonex.engine.login.widget.PrivacyLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import network.NetworkUtil

class LoginRegisterFragment : MVPBaseFragment<LoginContract.ToView, LoginPresenter>(),
    LoginContract.ToView,
    TextView.OnEditorActionListener {

    /**
     * The CHECK_FROM values tell the privacy dialog which action to run again once the user
     * agrees.
     */
    companion object {
        const val TAG = "LoginRegisterFragment"
        const val CHECK_FROM_FIRST_SMS = 0
        const val CHECK_FROM_FIRST_LOGIN = 1
    }

    private lateinit var mPhoneEdit: EditText
    private lateinit var mFirstSmsBtn: TextView
    private lateinit var mFirstViewParent: View
    private lateinit var mSecondViewParent: View
    private lateinit var mSecondSendTv: AppCompatTextView
    private lateinit var mSecondLoginBtn: View
    private lateinit var mPhoneDelete: View
    private lateinit var mCodeDelete: View
    private lateinit var mCodeEdit: EditText
    private lateinit var mTopTips: TextView
    private lateinit var mPrivacyLayout: PrivacyLayout
    /**
     * Only one timer exists at a time; startCountDownTimer cancels the old one before replacing
     * it, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true in getCodeSuccess, and required by both checkEnableLogin and toLogin before a
     * login request can go out.
     */
    private var isSendCodeOk: Boolean = false
    private lateinit var mBackView: View
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Read only by changeView(true), so it must be set before initView runs to affect the first
     * step's back button.
     */
    private var mShowClose: Boolean = false

    private val sendEnableDrawable = Color.parseColor("#4B525C")

    private val sendDisableDrawable = Color.parseColor("#979DA6")

    /**
     * Decides whether the back view is visible on the phone-number step; on the code step it is
     * always shown.
     */
    fun setShowClose(showClose: Boolean) {
        mShowClose = showClose
    }

    override fun getLayoutContentId(): Int = R.layout.vkg_login_fragment_login_register

    override fun initView(view: View) {
        mPhoneEdit = view.findViewById(R.id.et_num_account)
        mFirstSmsBtn = view.findViewById(R.id.btn_next)
        mFirstViewParent = view.findViewById(R.id.ll_input_container)
        mTopTips = view.findViewById(R.id.tv_login_register_topic_desc)

        // The SEND action is routed to onEditorAction, which calls sendSms for this field.
        mPhoneEdit.imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        mPhoneDelete = view.findViewById(R.id.edit_code_phone_delete)
        mPhoneDelete.setOnClickListener {
            mPhoneEdit.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mPhoneEdit.setOnEditorActionListener(this)
        mPhoneEdit.addTextChangedListener(object : TextWatcher {
            // Calling setText inside afterTextChanged fires afterTextChanged again; this flag
            // makes that nested call return at once.
            var isFormatting = false

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (isFormatting) {
                    return
                }
                isFormatting = true
                // Strips all whitespace, then caps the number at 11 digits, so pasted longer input
                // is cut down.
                val phoneNumber = getRealPhoneNum().take(11);
                // 输入框中有内容
                mPhoneDelete.visibility =
                    if (phoneNumber.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                // Inserts a space after the 3rd and 7th digits, for example "13812345678" becomes
                // "138 1234 5678".
                val buffer = StringBuilder()
                for (i in 0 until phoneNumber.length) {
                    buffer.append(phoneNumber[i])
                    if (i == 2 || i == 6) {
                        buffer.append(" ")
                    }
                }
                val newPhoneRealNum = buffer.toString()
                // Comparing the trimmed result avoids a rewrite when only the trailing space
                // differs. For example, "138" builds "138 ", which trims to "138" and leaves the
                // text as typed. Typing a fourth digit gives "1381", which builds "138 1", so the
                // text is replaced.
                if (newPhoneRealNum.trim() != p0.toString()) {
                    // 防止循环递归调用，避免栈溢出
                    mPhoneEdit.setText(newPhoneRealNum)
                    // Puts the cursor at the end after the rewrite, since setText would otherwise
                    // move it.
                    mPhoneEdit.setSelection(newPhoneRealNum.length);
                }
                isFormatting = false
                // Runs after the flag is cleared, so only the outer call sets the button state
                // from the final digit count.
                mFirstSmsBtn.isEnabled = getRealPhoneNum().length == 11
            }
        })
        mFirstSmsBtn.setOnClickListener {
            // A rapid repeat click is still tracked but skips sendSms.
            if (ToastUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            sendSms()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mSecondViewParent = view.findViewById(R.id.sms_code_view)
        mSecondSendTv = view.findViewById(R.id.tv_send_verify_code)
        mSecondLoginBtn = view.findViewById(R.id.btn_login)
        mCodeEdit = view.findViewById(R.id.et_image_code)
        mCodeEdit.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // The GO action makes onEditorAction call toLogin for this field.
        mCodeEdit.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // 第二次点击
        mSecondSendTv.setOnClickListener {
            if (ToastUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            sendSms()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mSecondLoginBtn.setOnClickListener {
            if (ToastUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            toLogin()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mCodeEdit.setOnEditorActionListener(this)
        mCodeEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every edit, so the login button follows both the code text and whether a
            // code was sent.
            override fun afterTextChanged(p0: Editable?) {
                // 输入框中有内容
                mCodeDelete.visibility =
                    if (mCodeEdit.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                checkEnableLogin()
            }

        })
        mCodeDelete = view.findViewById(R.id.edit_code_input_delete)
        mCodeDelete.setOnClickListener {
            mCodeEdit.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mPrivacyLayout = view.findViewById(R.id.layout_privacy)
        view.findViewById<View>(R.id.login_one_other).setOnClickListener {
            if (ToastUtils.isRapidClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Logs in with the device id and bypasses the phone, code and privacy checks.
            mPresenter.loginByDeviceId()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBackView = view.findViewById(R.id.login_verify_back)
        mBackView.setOnClickListener {
            // Sends the tap through the dispatcher, so it takes the same path as the system back
            // key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the code step, back returns to the phone step instead of leaving the screen.
                if (mSecondViewParent.isVisible) {
                    changeView(true)
                } else {
                    // Disables itself and dispatches again, so the next handler processes this
                    // press; changeView(false) turns it back on.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        changeView(true)
    }

    /**
     * Switches between the phone step (true) and the code step (false), setting the back view and
     * the top tip text for each.
     */
    private fun changeView(isFirst: Boolean) {
        if (isFirst) {
            mFirstViewParent.visibility = View.VISIBLE
            mSecondViewParent.visibility = View.INVISIBLE
            if (mShowClose) {
                mBackView.visibility = View.VISIBLE
            } else {
                mBackView.visibility = View.INVISIBLE
            }
            // The phone step does not turn the back callback back on; only the code step does
            // that.
            mTopTips.setText(R.string.login_first_tips)
        } else {
            mFirstViewParent.visibility = View.INVISIBLE
            mSecondViewParent.visibility = View.VISIBLE
            mBackView.visibility = View.VISIBLE
            onBackPressedCallback.isEnabled = true
            // Uses the formatted field text, so the tip shows the number with spaces, such as "138
            // 1234 5678".
            val string1 = String.format(
                getString(R.string.login_second_tips),
                mPhoneEdit.text.toString()
            )
            mTopTips.text = string1
        }
    }

    private fun checkEnableLogin() {
        // Blank or whitespace-only codes keep the button disabled, as does a code typed before any
        // send succeeded.
        mSecondLoginBtn.isEnabled = mCodeEdit.text.toString().trim().isNotEmpty() && isSendCodeOk
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun initData() {

    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is released on detach, which comes after onDestroy has already stopped the
        // timer.
        mPresenter?.onDestroy()
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    /**
     * Returns true for GO and SEND, and hides the keyboard, even when the field id does not match.
     * Any other action returns false so the default handling applies.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val id = v.id
        when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                if (id == R.id.et_image_code) {
                    toLogin()
                }
                KeyboardUtil.hideKeyboard(v.context, v)
                return true
            }

            EditorInfo.IME_ACTION_SEND -> {
                if (id == R.id.et_num_account) {
                    sendSms()
                }
                KeyboardUtil.hideKeyboard(v.context, v)
                return true
            }
        }
        return false
    }

    /**
     * Removes every whitespace character with the \s regex, undoing the display formatting before
     * validation and requests.
     */
    private fun getRealPhoneNum(): String {
        val num = mPhoneEdit.text.toString()
        return num.replace("\\s".toRegex(), "")
    }

    /**
     * Returns true and shows a toast when the network is down or the number is not an 11-digit
     * mobile number. Both sendSms and toLogin stop on true.
     */
    private fun isInvalidSMS(): Boolean {
        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(activity)
        if (!isNetworkAvailable) {
            ToastUtils.showToastText(
                context,
                context?.getString(com.melderio.cyvonex.engine.language.R.string.config_net_work_not_avai)
            )
            return true
        }
        if (!RegexUtils.isMobileNumber(getRealPhoneNum()) || getRealPhoneNum().length != 11) {
            ToastUtils.showToastText(
                context,
                context?.getString(com.melderio.cyvonex.engine.language.R.string.login_app_tips_please_enter_valid_mobile_number)
            )
            return true
        }
        return false
    }

    /**
     * Returns true when the box is unchecked and shows an agreement dialog instead. The "同意"
     * button checks the box and calls the original action again, which passes this check the
     * second time.
     */
    private fun isNoSelectPrivacy(checkFrom: Int): Boolean {
        if (!mPrivacyLayout.isChecked()) {
            val privacyDialog = CommonDialog()
            val data = CommonDialogData()
            data.title = "服务协议及隐私保护"
            data.content = mPrivacyLayout.spanString
            data.left = "取消"
            data.right = "同意"
            data.needTextClick = true
            data.rightClick = View.OnClickListener {
                privacyDialog.dismiss()
                mPrivacyLayout.setCheck(true)
                when (checkFrom) {
                    CHECK_FROM_FIRST_SMS -> sendSms()
                    CHECK_FROM_FIRST_LOGIN -> toLogin()
                    else -> {
                        // 啥都不做
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            privacyDialog.show(activity, data)
            return true
        }
        return false
    }

    override fun getCodeSuccess(data: VerifyCodeResp.DataBean) {
        super.getCodeSuccess(data)
        isSendCodeOk = true
        checkEnableLogin()
        // The step switch happens only from the phone step. A resend from the code step only
        // restarts the countdown.
        if (mSecondViewParent.visibility == View.INVISIBLE) {
            changeView(false)
            startCountDownTimer(data)
        } else {
            startCountDownTimer(data)
        }
    }

    override fun getCodeFail(code: String?, errorMsg: String?) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        super.getCodeFail(code, errorMsg)
        // The send button only needs resetting on the code step; on the phone step there is no
        // countdown to undo.
        if (mSecondViewParent.visibility != View.INVISIBLE) {
            resetSend()
        }
        // An empty server message falls back to the generic network-failure string.
        if (errorMsg.isNullOrEmpty()) {

            ToastUtils.showToastText(
                context,
                this.getString(com.melderio.cyvonex.engine.language.R.string.config_VKAlert_NetworkIsFail)
            )
        } else {
            ToastUtils.showToastText(context, errorMsg)
        }
    }

    override fun businessSuccess(data: UserInfoBean) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        // A success response with no user token is treated as a failure and shows the generic
        // network-failure toast.
        if (StringUtils.isEmpty(data.userToken)) {
            ToastUtils.showToastText(
                context,
                this.getString(com.melderio.cyvonex.engine.language.R.string.config_VKAlert_NetworkIsFail)
            )
        } else {
            navToHome()
        }
    }

    override fun businessFail(code: String?, errorMsg: String?) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        if (errorMsg.isNullOrEmpty()) {
            ToastUtils.showToastText(
                context,
                this.getString(com.melderio.cyvonex.engine.language.R.string.config_VKAlert_NetworkIsFail)
            )
        } else {
            ToastUtils.showToastText(context, errorMsg)
        }
    }

    @SuppressLint("WrongConstant")
    private fun navToHome() {
        // 跳转到主页
        val navCallback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                activity?.let {
                    if (!it.isFinishing) {
                        it.finish()
                    }
                }
            }
        }
        // NEW_TASK with CLEAR_TASK starts home in a fresh task and removes the activities below
        // it.
        RouterManager.getInstance().buildFromString("/app/home")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(activity, navCallback)
    }

    override fun showLoading(isShow: Boolean) {
        super.showLoading(isShow)
        if (isShow) {
            DialogHelper.showTextDialogCancelable(childFragmentManager, "", false)
        } else {
            DialogHelper.dismissDialog()
        }
    }

    /**
     * The order matters: the network and number checks run first, and the privacy check last, so
     * the dialog only appears for a valid number.
     */
    private fun sendSms() {
        if (isInvalidSMS()) {
            return
        }
        if (isNoSelectPrivacy(CHECK_FROM_FIRST_SMS)) {
            return
        }
        mPresenter.getSmsCode("86", getRealPhoneNum())
    }

    private fun startCountDownTimer(dataBean: VerifyCodeResp.DataBean) {
        // Subtracts the elapsed time from a 60-second window. Because the result is multiplied by
        // 1000 as milliseconds, it is in seconds. For example, endTime - startTime = 20 gives 40,
        // and a difference of -5 gives 65, which is clamped to 60.
        var downTime = 60 - (dataBean.endTime - dataBean.startTime)
        if (downTime < 0 || downTime > 60) {
            downTime = 60
        }
        // Cancelling first stops an earlier countdown from still writing to the same label after a
        // resend.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(downTime * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // For example, with 40 seconds left the label shows "重新获取(40S)", counting down
                // once per second.
                mSecondSendTv.text = "重新获取(" + millisUntilFinished / 1000 + "S)"
                mSecondSendTv.isEnabled = false
            }

            // Puts back the enabled color and the resend text, so the user can request another
            // code.
            override fun onFinish() {
                mSecondSendTv.isEnabled = true
                mSecondSendTv.setTextColor(sendEnableDrawable)
                mSecondSendTv.text = resources.getString(com.melderio.cyvonex.engine.language.R.string.vk_resend)
            }
        }
        mSecondSendTv.isEnabled = false
        mSecondSendTv.setTextColor(sendDisableDrawable)
        countDownTimer?.start()
    }

    /**
     * Stops the countdown at once and makes resend available, undoing startCountDownTimer after a
     * failed send.
     */
    private fun resetSend() {
        countDownTimer?.cancel()
        mSecondSendTv.isEnabled = true
        mSecondSendTv.setTextColor(sendEnableDrawable)
        mSecondSendTv.text = resources.getString(com.melderio.cyvonex.engine.language.R.string.vk_resend)
    }

    /**
     * Checks the phone number again, then the sent code, the typed code and privacy, in that
     * order, before the presenter is called. A failed check stops with a toast or the privacy
     * dialog.
     */
    private fun toLogin() {
        if (isInvalidSMS()) {
            return
        }
        if (!isSendCodeOk) {
            ToastUtils.showToastText(activity, "请获取验证码")
            return
        }
        if (mCodeEdit.text.toString().trim().isEmpty()) {
            ToastUtils.showToastText(activity, "请输入验证码")
            return
        }
        if (isNoSelectPrivacy(CHECK_FROM_FIRST_LOGIN)) {
            return
        }
        // The code is sent untrimmed, even though the emptiness check above trims it.
        mPresenter.loginByVerify(
            "86",
            getRealPhoneNum(),
            mCodeEdit.text.toString()
        )
    }
}

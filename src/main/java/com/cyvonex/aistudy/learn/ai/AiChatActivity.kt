/*
 * Runs a roleplay lesson. The presenter loads data for lessonId with type "ROLEPLAY", and on
 * success the book and round views display it. When the book view signals next, those views are
 * hidden and the AI chat view takes over with the same lessonId and bean. Load errors show a
 * network error view whose retry calls startRoleplay again. Until the chat starts, the back button
 * and system back both open an exit-confirmation dialog. Speech is stopped on pause.
 */
package com.cyvonex.aistudy.learn.ai

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.dialog.CommonDialog
import presenter.LearningPresenter
import app.media.NormalTtsHelper
import app.ui.ViewAnimUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper
import com.melderio.cyvonex.engine.business.utils.ViewVisibilityUtils
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.databinding.LearnAiChatBinding
import com.cyvonex.aistudy.learn.ui.view.ILearningView
import kotlin.jvm.JvmField

/**
 * @功能 AI对话
 */
@Route(path = "/study/chat")
class AiChatActivity : MVPBaseActivity<ILearningView, LearningPresenter>(), ILearningView {
    companion object AiChatActivityFactory {
        const val TAG = "AiPracticeActivity"
    }

    lateinit var binding: LearnAiChatBinding

    /**
     * Marked for ARouter injection under the name "lessonId". JvmField exposes it as a plain
     * field.
     */
    @JvmField
    @Autowired(name = "lessonId")
    var lessonId: Int? = 0

    // 是否是第一次加载
    private var firstLoad = true

    /**
     * It is enabled from the start, registered in initView, and removed once the chat view is
     * shown.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 显示弹窗
            showExitDialog()
        }
    }

    private fun startRoleplay() {
        // Once data has arrived, the guard stops retries or repeat calls from loading it again.
        // firstLoad becomes false in onGetLearnDataSuccess.
        if (firstLoad) {
            presenter.loadLearnData(lessonId, "ROLEPLAY")
        }
    }

    override fun getContentView(): View {
        binding = LearnAiChatBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    override fun initData() {
        startRoleplay()
    }

    override fun initView() {
        with(binding) {
            back.setOnClickListener { showExitDialog() }
            onBackPressedDispatcher.addCallback(this@AiChatActivity, backPressedCallback)
        }
    }

    override fun onGetLearnDataError(message: String?) {
        // The retry goes back through startRoleplay. firstLoad is still true after a failure, so
        // the load is repeated.
        ErrorViewHelper.showNetError(binding.actErrorView) {
            startRoleplay()
        }
    }

    override fun onGetLearnDataSuccess(bean: SentenceBean) {
        with(binding) {
            actErrorView.visibility = View.GONE
            firstLoad = false
            bookView.setData(bean)
            // Runs when the book view signals next. It slides the root in, hides the book, back
            // and round views, and starts the chat view. It also stops any playing speech and
            // stops intercepting back.
            bookView.setShowNext {
                ViewAnimUtils.slideIn(root, 200)
                ViewVisibilityUtils.hide(bookView, back, lessonRoundView)
                ViewVisibilityUtils.show(aiChatView)
                aiChatView.startLoad(lessonId)
                aiChatView.setInitBean(bean)
                NormalTtsHelper.getInstance().stopPlay()
                // After removal, back presses no longer reach showExitDialog through this
                // callback.
                backPressedCallback.remove()
            }
            lessonRoundView.setData(bean.lessonRoundList, "ROLEPLAY")
            lessonRoundView.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        NormalTtsHelper.getInstance().stopPlay(this)
    }

    override fun showLoading() {
        DialogHelper.showDefault(supportFragmentManager)
    }

    override fun createPresenter(): LearningPresenter {
        return LearningPresenter(this)
    }

    /**
     * Builds a dialog that cannot be cancelled. The left button dismisses it and finishes the
     * activity, and the right button only dismisses it.
     */
    fun showExitDialog() {
        val commonDialog = CommonDialog()
        val commonDialogData = CommonDialogData()
        commonDialogData.type = CommonDialogData.DialogType.SHOW_IMG
        commonDialogData.canCancel = false
        val title = "🚧 这次探险还没有完成，中途离开下次要重新开始呦！"
        commonDialogData.content = title
        commonDialogData.left = "退出探险"
        commonDialogData.right = "取消"
        val commonDialogViews = commonDialog.show(this, commonDialogData)
        // 退出对话
        commonDialogData.leftClick = View.OnClickListener {
            CommonDialog.dismissDialog(this@AiChatActivity, commonDialogViews)
            finish()
        }
        // 停留当前
        commonDialogData.rightClick = View.OnClickListener {
            CommonDialog.dismissDialog(this@AiChatActivity, commonDialogViews)
        }
    }
}

/*
 * Base screen for a learning lesson, with subclasses supplying lessonId, learningType and
 * showSentence. A successful load fills the round view and background, then either starts the
 * entry animation at once or first speaks the round's cohesive sentence. The end of the entry
 * animation calls showSentence. The back button and system back both open an exit dialog. Any
 * dialog shown here pauses wordDetail under the "type_dialog" key, and its dismissal resumes it
 * unless the activity is finishing or destroyed.
 */
package com.cyvonex.aistudy.learn.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback

import app.ui.ViewAnimUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.R
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.databinding.LearnActivitySentenceLearningBinding
import com.cyvonex.aistudy.learn.ui.view.ILearningView
import com.cyvonex.aistudy.learn.ui.view.LessonRoundView

import app.dialog.CommonDialog

import image.ImageLoadOptions

import app.media.NormalTtsHelper

import presenter.LearningPresenter

abstract class LearningBaseActivity :
    MVPBaseActivity<ILearningView, LearningPresenter>(), ILearningView {

    /**
     * Assigned only in getContentView; initView, the load callbacks and the dialog handlers all
     * read it, so getContentView must run first.
     */
    lateinit var binding: LearnActivitySentenceLearningBinding

    /**
     * initView hands this same instance to wordDetail, so the activity and the word view drive one
     * shared helper.
     */
    val dinoUtils: DinoUtils = DinoUtils()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because it is tied to this lifecycle owner, the callback only receives back presses
        // while the activity is at least started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Nullable; passed unchanged to LearningResultHelper.onResultShown.
     */
    abstract val lessonId: Int?

    abstract val learningType: String

    override fun getContentView(): View {
        binding = LearnActivitySentenceLearningBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): LearningPresenter {
        return LearningPresenter(this)
    }

    override fun initView() {
        binding.apply {
            back.setOnClickListener {
                showExitDialog()
            }
            // Both views get the same learningType that is later passed to
            // lessonRoundView.setData, so all three work in one mode.
            wordDetail.initData(learningType)
            wordReview.initData(learningType)
            dinoUtils.playIdle()
            dinoUtils.bindLifecycle(lifecycle)
            dinoUtils.bindView(binding.dinoLayout.root)
            wordDetail.dinoUtils = dinoUtils
        }
    }

    override fun showLoading() {
        DialogHelper.showDefault(supportFragmentManager)
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    /**
     * The error text is ignored; retry calls initData again, which repeats the whole load.
     */
    override fun onGetLearnDataError(error: String?) {
        ErrorViewHelper.showNetError(binding.errorView) {
            initData()
        }
    }

    override fun onGetLearnDataSuccess(bean: SentenceBean) {
        binding.apply {
            // Hiding the error view lets a successful retry clear a previously shown network
            // error.
            errorView.visibility = View.GONE
            lessonRoundView.visibility = View.VISIBLE
            lessonRoundView.setData(bean.lessonRoundList, learningType)

            // The placeholder and the error drawable are the same background, so a missing or
            // failed round image looks identical.
            Glide.with(this@LearningBaseActivity)
                .load(bean.roundData?.imageUrl ?: "")
                .transform(CenterCrop())
                .apply(ImageLoadOptions.createDefault())
                .placeholder(R.drawable.home_common_bg)
                .error(R.drawable.home_common_bg)
                .into(learnBg)

            // Uses the same "type_dialog" pause key as the exit dialog; resume is skipped once the
            // activity is finishing, so views of a closing screen are not restarted.
            binding.lessonRoundView.setDialogShowListener(object :
                LessonRoundView.DialogListener {
                override fun onDialogDismiss() {
                    if (!isDestroyed && !isFinishing) {
                        binding.wordDetail.onViewResume("type_dialog")
                    }
                }

                override fun onDialogShow() {
                    binding.wordDetail.onViewPause("type_dialog")
                }
            })

            val cohesiveSentence = bean.roundData?.cohesiveSentence

            // For example, a null or empty sentence animates immediately, while a non-empty one is
            // spoken and the animation starts only from onTtsStopped.
            if (cohesiveSentence.isNullOrEmpty()) {
                playEntryAnimation(bean)
            } else {
                dinoUtils.playTtsWithListener(
                    bean.roundData?.cohesiveSentence,
                    TTSStopListener { onTtsStopped(bean) }
                )
            }
        }
    }

    private fun onTtsStopped(sentenceBean: SentenceBean) {
        playEntryAnimation(sentenceBean)
        // Clears the shared TTS helper's listener once it has fired, so a later stop does not
        // replay the entry animation.
        NormalTtsHelper.getInstance().clearListener()
    }

    abstract fun showSentence(sentenceBean: SentenceBean)

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen can sleep only while this activity is not in the
        // foreground.
        val activity = context as? Activity
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        // Written on every resume, not just on create, so the status is set again after returning
        // from another screen.
        LearnStatusHolder.setLearnStatus(10)
        val activity = context as? Activity
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Resetting blurView alpha to 0 first makes the fade start from transparent instead of
     * whatever alpha remained from an earlier run.
     */
    fun playEntryAnimation(sentenceBean: SentenceBean) {
        binding.apply {
            blurView.visibility = View.VISIBLE
            blurView.alpha = 0f
            ViewAnimUtils.animate(blurView, 500, 0, 0f, 1f)
            wordList.visibility = View.VISIBLE
            val anim = ViewAnimUtils.animate(
                wordList,
                1000,
                0,
                0f,
                1f,
                1f,
                1f
            )!!
            // Only the word list's animator has a listener, so showSentence waits for the longer
            // 1000 ms word-list animation, not the 500 ms blur.
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Android calls onAnimationEnd after a cancel too, so showSentence still runs if
                // the animation is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    showSentence(sentenceBean)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Only alpha changes; wordList stays VISIBLE, so it keeps its layout space after fading.
     */
    fun fadeOutHint() {
        val fadeOut = ObjectAnimator.ofFloat(binding.wordList, "alpha", 1f, 0f)
        fadeOut.duration = 300 // 动画持续时间，单位为毫秒
        fadeOut.start()
    }

    fun showResultView() {
        val transition = Fade()
        transition.duration = 200
        // beginDelayedTransition must come before the visibility changes so that both switches
        // fade over 200 ms; INVISIBLE keeps wordDetail's layout space.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        binding.wordReview.visibility = View.VISIBLE
        binding.wordDetail.visibility = View.INVISIBLE
        LearningResultHelper.onResultShown(lessonId, learningType)
    }


    fun showExitDialog() {
        val dialog = CommonDialog()
        val data = CommonDialogData().apply {
            type = CommonDialogData.DialogType.SHOW_IMG
            canCancel = false
            content = "🚧 这次探险还没有完成，中途离开下次要重新开始呦！"
            left = "退出探险"
            right = "取消"
        }
        // wordDetail is paused before the dialog appears; onExitDialogDismiss undoes this.
        binding.wordDetail.onViewPause("type_dialog")
        val dialogObject = dialog.show(this, data)
        // The click handlers are attached after show because they need the Dialog that show
        // returns.
        data.leftClick = View.OnClickListener { onExitClick(this, dialogObject, it) }
        data.rightClick = View.OnClickListener { onCancelClick(this, dialogObject, it) }

        // Runs on every dismissal, whichever button was pressed.
        dialogObject.setOnDismissListener { onExitDialogDismiss(this, it) }
    }

    /**
     * Enabled from creation and never disabled here, so system back never closes the screen
     * directly.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    companion object {
        const val TAG = "LearningBaseActivity"

        /**
         * Dismisses the dialog before finishing; the dismiss listener's guard then skips resuming
         * wordDetail on the finishing activity.
         */
        private fun onExitClick(activity: LearningBaseActivity, dialogObject: Dialog, it: View?) {
            CommonDialog.dismissDialog(activity, dialogObject)
            activity.finish()
        }

        private fun onCancelClick(activity: LearningBaseActivity, dialogObject: Dialog, it: View?) {
            CommonDialog.dismissDialog(activity, dialogObject)
        }

        private fun onExitDialogDismiss(activity: LearningBaseActivity, it: DialogInterface?) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.binding.wordDetail.onViewResume("type_dialog")
            }
        }
    }
}

/*
 * Runs one lesson's practice round. The routed lessonId goes to the presenter, which loads the
 * exercises and calls back onGetExercisesDataSuccess. That callback sets the background image and
 * hands the round's exercise list to an ExerciseFragmentController. The controller reports
 * progress, answers, hints and completion through the listener built in
 * createExerciseInteractionListener, which passes them on to the presenter, the progress bar or a
 * toast. One DinoUtils instance, shared with the controller, plays the character animation and
 * speech. Finishing the round opens the chat route for the same lesson and closes this screen.
 */
package com.cyvonex.aistudy.exercises.ui.view

import android.app.Dialog
import android.view.View
import android.widget.Toast

import app.exercises.ExercisesPresenter
import app.media.NormalTtsHelper
import app.nav.RouterFacade
import app.ui.ViewAnimUtils
import app.dialog.CommonDialog
import app.util2.Logger
import learn.feedback.FinishDialogHelper
import image.ImageLoadOptions

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.melderio.cyvonex.engine.base.mvp.MVPBaseActivity
import com.melderio.cyvonex.engine.business.doubaosdk.tts.TTSStopListener
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.business.utils.SoundPlayer
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.util.ToastUtil
import com.cyvonex.aistudy.exercises.bean.ExercisesBean
import com.cyvonex.aistudy.exercises.bean.ExercisesEvent
import com.cyvonex.aistudy.exercises.controller.ExerciseFragmentController
import com.cyvonex.aistudy.exercises.controller.ExerciseResult
import com.cyvonex.aistudy.exercises.controller.ExerciseStatistics
import com.cyvonex.aistudy.exercises.controller.ExtendedExerciseInteractionListener
import com.cyvonex.aistudy.learn.R
import com.cyvonex.aistudy.learn.databinding.LearnActivityExercisesBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import router.RouteBuilder

@Route(path = "/study/practice")
class ExercisesActivity : MVPBaseActivity<IExercisesView, ExercisesPresenter>(), IExercisesView {

    companion object {
        const val TAG = "ExercisesActivity"
    }

    private lateinit var binding: LearnActivityExercisesBinding
    /**
     * Stays null until initView builds it, and every use goes through a safe call, so calls made
     * before then are silently skipped.
     */
    private var fragmentController: ExerciseFragmentController? = null

    /**
     * A single instance is shared with the fragment controller, tied to this activity's lifecycle
     * and bound to the Lottie view in initView.
     */
    private val dinoUtils = DinoUtils()

    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: Int? = 0

    override fun getContentView(): View {
        binding = LearnActivityExercisesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        presenter.loadExercises(lessonId)
    }

    override fun initView() {

        binding.exercisesBack.setOnClickListener { onExitButtonClick(it) }
        fragmentController = ExerciseFragmentController(
            supportFragmentManager, R.id.exercises_content_container, createExerciseInteractionListener()
        )
        fragmentController?.setDinoUtils(dinoUtils)
        binding.progressBar.updateCenterIcon(R.drawable.ex_ic_progress)
        binding.progressBar.updateProgress(0f)
        dinoUtils.bindLifecycle(lifecycle)
        dinoUtils.bindView(binding.dinoLottie)
    }

    fun createExerciseInteractionListener(): ExtendedExerciseInteractionListener {
        // 添加标志防止重复执行
        var isAnimating = false
        // isAnimating is a local captured by this object, so each listener created here has its
        // own flag.
        return object : ExtendedExerciseInteractionListener {
            override fun onAllExercisesCompleted(results: List<ExerciseResult>) {

                // Results go to the presenter first, then the bar is driven to 100 and the finish
                // dialog and end-of-round sound follow.
                presenter.submitResults(lessonId, results)

                binding.progressBar.animateToProgress(100f)
                showFinishAnim()
                SoundPlayer.getInstance().loadSound(R.raw.voice_on_round_end)
            }

            override fun onExerciseCompleted(progress: Float) {
                binding.progressBar.animateToProgress(progress)
            }

            override fun onAnswerSubmitted(questionId: String, isCorrect: Boolean, selectedAnswer: String?) {
                presenter.recordAnswer(questionId, isCorrect, selectedAnswer)
            }

            override fun onShowHint(message: String) {
                presenter.showHint(message)
            }

            override fun onError(error: String) {
                Toast.makeText(this@ExercisesActivity, error, Toast.LENGTH_SHORT).show()
            }

            private fun showFinishAnim() {
                // Guards against repeated completion callbacks. The flag is never reset to false,
                // so the finish dialog shows at most once per listener.
                if (isAnimating) return
                isAnimating = true

                FinishDialogHelper.showCommonFinish(this@ExercisesActivity) {
                    RouterFacade.navigate(
                        RouteBuilder.buildRoute("/study/chat", hashMapOf("lessonId" to lessonId.toString()))
                    )
                    isAnimating = true
                    // The isFinishing check keeps finish from running again if the screen is
                    // already closing.
                    if (!isFinishing) finish()
                }
            }
        }
    }

    @SensorsDataInstrumented
    fun onExitButtonClick(view: View) {
        showExitDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitDialog() {
        val dialog = CommonDialog()
        val dialogData = CommonDialogData()
        dialogData.apply {
            type = CommonDialogData.DialogType.SHOW_IMG
            canCancel = false
            content = "\uD83D\uDEA7 这次探险还没有完成，中途离开下次要重新开始呦！"
            left = "退出探险"
            right = "取消"
        }
        // The click handlers need the Dialog returned by show so they can dismiss it, which is why
        // they are attached only after it.
        val dialog1 = dialog.show(this, dialogData)
        dialogData.leftClick = View.OnClickListener { v: View ->
            onExitConfirmClick(dialog1, v)
        }
        dialogData.rightClick = View.OnClickListener { v: View ->
            onExitCancelClick(dialog1, v)
        }

    }

    /**
     * 退出确认
     */
    @SensorsDataInstrumented
    fun onExitConfirmClick(dialog: Dialog, view: View) {
        CommonDialog.dismissDialog(this@ExercisesActivity, dialog)
        // Leaves without submitting any results; the dialog is dismissed first so it is not left
        // attached to a finishing activity.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 退出取消
     */
    @SensorsDataInstrumented
    fun onExitCancelClick(dialog: Dialog, v: View) {
        CommonDialog.dismissDialog(this@ExercisesActivity, dialog)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun loadExercises(data1: ExercisesBean) {
        // Lesson id plus the current time gives each load a distinct key.
        val key = "exercise_${lessonId}_${System.currentTimeMillis()}"

        binding.lessonRoundView.setData(data1.lessonRoundList,"EXERCISES")

        // When the round has a non-empty cohesive sentence, it is spoken first and the UI is
        // revealed and filled only when speech stops. Otherwise the data is passed at once,
        // without waiting and without changing visibility.
        data1.roundData?.cohesiveSentence?.takeIf { it.isNotEmpty() }?.let {
            dinoUtils.playTtsWithListener(it, object : TTSStopListener {
                override fun onStop() {
                    ViewAnimUtils.fadeIn(binding.root, 200)

                    binding.blurView.visibility = View.VISIBLE
                    binding.bottomBg.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    // toList copies the list; a null list becomes an empty one.
                    fragmentController?.setExerciseData(key, data1.roundData?.exerciseDataList?.toList() ?: ArrayList())
                }

            })
        } ?: let {
            fragmentController?.setExerciseData(key, data1.roundData?.exerciseDataList?.toList() ?: emptyList())
        }
    }

    override fun showLoading() {
        DialogHelper.showDefault(supportFragmentManager)
    }

    override fun hideLoading() {
        DialogHelper.dismissDialog()
    }

    override fun playAudio(audioUrl: String, function: (() -> Unit)?) {
        // A null callback is allowed; in that case nothing runs when playback stops.
        NormalTtsHelper.getInstance().startPlay(audioUrl, PlaybackStopCallback(function))
    }

    override fun showHint(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGetExercisesDataSuccess(data: ExercisesBean) {

        // Uses the application context, so the load follows the application's lifecycle rather
        // than this activity's. The same drawable serves as both placeholder and error image.
        Glide.with(applicationContext)
            .load(data.roundData?.imageUrl)
            .apply(ImageLoadOptions.createDefault())
            .placeholder(R.drawable.ex_bg)
            .error(R.drawable.ex_bg)
            .into(binding.exercisesBg)

        Logger.log("data.roundData.imagerUrl", data.roundData?.imageUrl.toString())

        loadExercises(data)
    }

    override fun onGetExercisesDataError(message: String?) {
        // The error message is ignored and a fixed toast is shown.
        ToastUtil.showShort(applicationContext, "获取练习数据失败")
    }

    override fun updateExerciseProgress(current: Int, total: Int) {
        // Integer math shows the next item as reached. For example, current 1 with total 4 gives
        // 2*100/4 = 50, and current 0 with total 3 truncates to 33.
        binding.progressBar.animateToProgress(((current + 1) * 100 / total).toFloat())
    }

    override fun onExerciseAnswered(questionId: String, isCorrect: Boolean, selectedAnswer: String?) {
        if (isCorrect) {
            // Only correct answers move the bar, using the controller's percentage, or 0 when the
            // controller or its progress is missing.
            binding.progressBar.animateToProgress(fragmentController?.getProgress()?.percentage?.toFloat() ?: 0f)
            dinoUtils.playGreat()
        } else {
            dinoUtils.playComeOn()
        }
    }

    override fun onAllExercisesCompleted(results: List<ExerciseResult?>, statistics: ExerciseStatistics) {
        handleStatistics(statistics)
    }

    /**
     * Adapts an optional Kotlin lambda to the TTS stop listener.
     */
    private class PlaybackStopCallback(private val function: (() -> Unit)?) : TTSStopListener {
        override fun onStop() {
            function?.invoke()
        }
    }

    private fun handleStatistics(statistics: ExerciseStatistics?) {
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so coming back from another screen restores this status.
        LearnStatusHolder.setLearnStatus(10)
    }

    /**
     * Turns on EventBus registration in the base class so onEvent receives ExercisesEvent posts on
     * the main thread.
     */
    override fun enableEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExercisesEvent) {
    }

    override fun createPresenter(): ExercisesPresenter {
        return ExercisesPresenter(this)
    }

    override fun onStop() {
        super.onStop()
        // Stops speech whenever the screen is no longer visible; onDestroy repeats the call.
        NormalTtsHelper.getInstance().stopPlay(this)
    }

    override fun onDestroy() {
        // 停止音频播放
        NormalTtsHelper.getInstance().stopPlay(this)
        
        // 清理 ExerciseFragmentController 资源
        fragmentController?.cleanup()
        // Playback is stopped and the controller cleaned up before the base class tears down the
        // activity.
        super.onDestroy()
    }
}

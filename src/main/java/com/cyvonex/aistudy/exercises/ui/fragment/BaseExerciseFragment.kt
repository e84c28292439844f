/*
 * Gives exercise pages built on view binding a shared lifecycle and shared answer feedback.
 * newInstance puts an index in the arguments and onCreate reads it back. onViewCreated then runs
 * setupViews before loadExerciseData, which fetches the item from ExerciseSessionManager and
 * passes it to displayExercise, so views exist when data arrives. Subclasses call
 * showAnswerFeedback and notifyAnswerSubmitted when an option is picked, and a correct answer ends
 * in notifyExerciseCompleted, which reports percent progress to the listener. The binding is valid
 * only from onCreateView until onDestroyView clears it.
 */
package com.cyvonex.aistudy.exercises.ui.fragment

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.media.NormalTtsHelper
import app.util2.AppContext
import cn.com.cyvonex.media.R as MediaR
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.melderio.cyvonex.engine.business.utils.SoundPlayer
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.learn.R
import learn.feedback.FinishDialogHelper
import session.ExerciseSessionManager

/**
 * Base for one exercise page. It reads its exercise from ExerciseSessionManager by index and reports
 * answers and completion to the listener.
 */
abstract class BaseExerciseFragment<VB : ViewBinding> : Fragment(), IExerciseFragment {

    companion object {
        const val ARG_EXERCISE_INDEX = "exercise_index"

        /**
         * Creates the fragment through its no-argument constructor, so every subclass needs one;
         * the index travels in the arguments bundle so it is still there when the fragment is
         * recreated.
         */
        fun <T : BaseExerciseFragment<*>> newInstance(fragmentClass: Class<T>, exerciseIndex: Int): T {
            val fragment = fragmentClass.newInstance()
            val bundle = Bundle()
            bundle.putInt(ARG_EXERCISE_INDEX, exerciseIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: VB get() = _binding!!

    var exerciseData: ExerciseData? = null

    /**
     * Stays -1 when no index was supplied, and loadExerciseData then loads nothing.
     */
    private var exerciseIndex = -1

    private var exerciseInteractionListener: ExerciseInteractionListener? = null

    /**
     * Each entry pairs a score image with its voice clip, so one random pick keeps picture and
     * sound matched.
     */
    private val resultMap: List<Map.Entry<Int, Int>> = mapOf(
        R.drawable.learn_score_excellent to R.raw.voice_excellent,
        R.drawable.learn_score_great to R.raw.voice_great,
        R.drawable.learn_score_good to R.raw.voice_good,
    ).entries.toList()

    /**
     * Read from the application context when the object is built, so the error tips below resolve
     * before the fragment is attached.
     */
    val res: Resources = AppContext.getAppContext().resources

    // 错误语
    private val errorTips: List<String> = listOf(
        res.getString(MediaR.string.explorer_never_gives_up),
        res.getString(MediaR.string.trying_is_part_of_exploration),
        res.getString(MediaR.string.try_again_to_continue),
        res.getString(MediaR.string.even_dino_makes_mistakes),
        res.getString(MediaR.string.oops_try_again),
        res.getString(MediaR.string.little_explorer_can_do_it),
        res.getString(MediaR.string.so_close),
        res.getString(MediaR.string.dino_knows_you_wont_give_up),
        res.getString(MediaR.string.mistakes_are_stepping_stones),
        res.getString(MediaR.string.explorers_take_detours),
    )

    var handler = Handler(Looper.getMainLooper())

    // dinoSDK
    var dinoUtils: DinoUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both missing arguments and a missing key give -1.
        exerciseIndex = arguments?.getInt(ARG_EXERCISE_INDEX, -1) ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews runs first so adapters and listeners exist before displayExercise fills them.
        loadExerciseData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before releaseResources runs, so overrides of releaseResources cannot use
        // binding.
        _binding = null
        releaseResources()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun setupViews()
    abstract fun displayExercise(data: ExerciseData)
    open fun releaseResources() {}

    open fun loadExerciseData() {
        if (exerciseIndex >= 0) {
            // A null result leaves exerciseData null and displays nothing.
            val data = ExerciseSessionManager.getExerciseData(exerciseIndex)
            exerciseData = data
            data?.let { displayExercise(it) }
        }
    }

    fun setExerciseInteractionListener(listener: ExerciseInteractionListener) {
        exerciseInteractionListener = listener
    }

    fun notifyAnswerSubmitted(
        isCorrect: Boolean, userAnswer: String?
    ) {
        exerciseInteractionListener?.onAnswerSubmitted(
            exerciseData?.questionId ?: "", isCorrect, userAnswer
        )
    }

    final override fun showAnswerFeedback(isCorrect: Boolean, ivCorrect: ImageView) {
        val size = ExerciseSessionManager.getTotalCount()
        // With 5 exercises, a correct answer at index 4 completes at once with no image, sound or
        // animation. A correct answer at index 2 shows a random score image and voice, runs the
        // 500 ms animation and then reports 60% progress.
        if (size > 0 && exerciseIndex == size - 1 && isCorrect) {
            notifyExerciseCompleted()
        } else {
            if (isCorrect) {
                NormalTtsHelper.getInstance().stopPlay()
                resultMap.random().let { (drawableResId, soundResId) ->
                    ivCorrect.setImageResource(drawableResId)
                    SoundPlayer.getInstance().loadSound(soundResId)
                }
                startCorrectAnim(ivCorrect) {
                    notifyExerciseCompleted()
                }
            } else {
                // A wrong answer never completes the exercise; it plays the error sound and speaks
                // a random encouragement, so the user can try again.
                SoundPlayer.getInstance().loadSound(R.raw.voice_error)
                val tip = errorTips.random()
                dinoUtils?.playTts(tip)
            }
        }
    }

    override fun showComboAnim(count: Int, dismiss: () -> Unit) {
        // A count of -1 means there is no combo to show, and dismiss runs at once.
        if (count == -1) {
            dismiss.invoke()
        } else {
            // Needs the fragment to be attached to a FragmentActivity for this cast.
            FinishDialogHelper.showComboFinish(activity as FragmentActivity, count) {
                dismiss.invoke()
            }
            SoundPlayer.getInstance().loadSound(R.raw.voice_combo_wow)
        }
    }

    private fun notifyExerciseCompleted() {
        val size = ExerciseSessionManager.getTotalCount()
        // Example: index 0 of 4 gives (0+1)*100/4 = 25.0; a total of 0 gives 0.0 instead of
        // dividing.
        val progress = if (size > 0) (exerciseIndex + 1) * 100.0f / size else 0.0f
        exerciseInteractionListener?.onExerciseCompleted(progress)
        NormalTtsHelper.getInstance().stopPlay()
    }

    private fun startCorrectAnim(ivCorrect: View, end: () -> Unit) {
        // The view is shown and then grows from 30% to full size over 500 ms with decelerating
        // motion; end runs from the listener's onAnimationEnd.
        ivCorrect.visibility = View.VISIBLE
        ivCorrect.scaleX = 0.3f
        ivCorrect.scaleY = 0.3f
        ivCorrect.animate().scaleX(1f).scaleY(1f).setDuration(500)
            .setInterpolator(DecelerateInterpolator()).setListener(CallbackAnimatorListener {
                end()
            }).start()
    }

    fun generateSpeakText(isCorrect: Boolean): String {
        return if (isCorrect) {
            ""
        } else {
            // A wrong answer gets one of the errorTips entries chosen at random.
            errorTips.random()
        }
    }

    // ——————————————————自动埋点————————————————————————————————————————
    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Each of these lifecycle overrides only calls super and then forwards the event to
        // analytics tracking.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

}

/*
 * Runs a session of exercise screens in a single container. setExerciseData stores the list in
 * ExerciseSessionManager and shows index 0. showExercise builds a fragment from the question type
 * through ExerciseTypeRegistry, attaches a proxy listener and swaps it into the container. The
 * proxy records each answer by question id, tracks a run of correct answers and forwards events to
 * the outer listener; on completion it plays a combo animation and then advances, and past the
 * last exercise all recorded results go to the outer listener. setDinoUtils should precede
 * showExercise so new fragments receive it, and cleanup resets state, clears the stored session
 * and removes exercise fragments.
 */
package com.cyvonex.aistudy.exercises.controller

import android.os.Handler
import android.os.Looper
import android.util.Log.d
import android.util.Log.e
import android.util.Log.i
import android.util.Log.w
import androidx.fragment.app.FragmentManager
import com.melderio.cyvonex.engine.business.utils.DinoUtils
import com.cyvonex.aistudy.exercises.bean.ExerciseData
import com.cyvonex.aistudy.exercises.ui.fragment.BaseExerciseFragment
import com.cyvonex.aistudy.exercises.ui.fragment.ExerciseInteractionListener
import com.cyvonex.aistudy.learn.R
import exercise.type.ExerciseTypeRegistry
import session.ExerciseSessionManager

class ExerciseFragmentController(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val exerciseInteractionListener: ExtendedExerciseInteractionListener
) {
    /**
     * Copied into each fragment as it is created, so setting it later does not reach fragments
     * already shown.
     */
    private var dinoUtils: DinoUtils? = null

    companion object {
        private const val TAG = "ExerciseFragmentController"
    }

    /**
     * The shown fragment: switchToFragment hides it in the next transaction, and the completion
     * callback plays its combo animation.
     */
    private var currentFragment: BaseExerciseFragment<*>? = null
    private var currentSessionId: String? = null
    /**
     * Zero-based position within the stored session; getProgress reports it one-based.
     */
    private var currentIndex = 0
    /**
     * Consecutive correct submissions across exercises; any wrong answer sets it back to 0.
     */
    private var correctStreak = 0

    // 存储所有练习的结果
    private val exerciseResults = mutableMapOf<String, ExerciseResult>()



    /**
     * 设置新的会话数据
     */
    fun setExerciseData(sessionId: String, dataList: List<ExerciseData>) {
        d(TAG, "setExerciseData: sessionId=$sessionId, dataListSize=${dataList.size}")
        // 保存会话
        ExerciseSessionManager.saveSession(sessionId, dataList)
        currentSessionId = sessionId
        // Results and the streak from an earlier session are not reset here, only in cleanup.
        currentIndex = 0

        // 显示第一个练习
        if (dataList.isNotEmpty()) {
            showExercise(0)
        }
    }

    /**
     * 显示指定索引的练习
     */
    fun showExercise(index: Int) {
        d(TAG, "showExercise: index=$index")
        
        val totalCount = ExerciseSessionManager.getTotalCount()
        // The bound comes from the stored session, so the index must fit the list saved in
        // setExerciseData.
        if (index < 0 || index >= totalCount) {
            w(TAG, "showExercise: Invalid index $index, totalCount=$totalCount")
            return
        }

        // Set before the lookup, so a null lookup still moves the position even though no fragment
        // changes.
        currentIndex = index
        val exerciseData = ExerciseSessionManager.getExerciseData(index)
        if (exerciseData == null) {
            e(TAG, "showExercise: Exercise data is null for index $index")
            return
        }
        
        d(TAG, "showExercise: questionType=${exerciseData.questionType}, questionId=${exerciseData.questionId}")

        // 创建新的练习Fragment
        val fragment = ExerciseTypeRegistry.createFragment(exerciseData.questionType ?: "ERROR_PAGE", index)
        
        // 设置事件监听器
        fragment.setExerciseInteractionListener(createFragmentInteractionListener())
        // The fragment gets the controller's reference as it stands at this moment.
        fragment.dinoUtils = dinoUtils
        // 切换到新Fragment
        switchToFragment(fragment, exerciseData.questionId ?: "ERROR_PAGE")
        // Assigned only after switchToFragment so that transaction hides the previous fragment
        // rather than the new one.
        currentFragment = fragment
    }

    /**
     * 显示下一个练习
     */
    fun showNextExercise() {
        d(TAG, "showNextExercise: currentIndex=$currentIndex")
        if (hasNextExercise()) {
            showExercise(currentIndex + 1)
        } else {
            // 所有练习完成，返回结果
            i(TAG, "showNextExercise: All exercises completed, results count=${exerciseResults.size}")
            // One entry per distinct question id, in first-submission order with the latest
            // answer, because the map keeps insertion order.
            exerciseInteractionListener.onAllExercisesCompleted(exerciseResults.values.toList())
        }
    }

    /**
     * 显示上一个练习
     */
    fun showPreviousExercise() {
        d(TAG, "showPreviousExercise: currentIndex=$currentIndex")
        if (hasPreviousExercise()) {
            showExercise(currentIndex - 1)
        }
    }

    /**
     * 获取当前进度
     */
    fun getProgress(): ExerciseProgress {
        val total = ExerciseSessionManager.getTotalCount()
        // Example: currentIndex 2 of 5 gives position 3 and 3*100/5 = 60; integer division
        // truncates, so position 1 of 3 gives 33.
        return ExerciseProgress(
            currentIndex + 1,
            total,
            if (total > 0) ((currentIndex + 1) * 100 / total) else 0
        )
    }

    /**
     * 检查是否有下一个练习
     */
    fun hasNextExercise(): Boolean = currentIndex < ExerciseSessionManager.getTotalCount() - 1
    
    /**
     * 检查是否有上一个练习
     */
    fun hasPreviousExercise(): Boolean = currentIndex > 0

    /**
     * 创建Fragment交互监听器代理
     */
    private fun createFragmentInteractionListener(): ExerciseInteractionListener {
        return object : ExerciseInteractionListener {
            override fun onAnswerSubmitted(
                questionId: String,
                isCorrect: Boolean,
                selectedAnswer: String?
            ) {
                d(TAG, "onAnswerSubmitted: questionId=$questionId, isCorrect=$isCorrect, selectedAnswer=$selectedAnswer")
                // 记录结果
                exerciseResults[questionId] = ExerciseResult(
                    questionId = questionId,
                    isCorrect = isCorrect,
                    selectedAnswer = selectedAnswer,
                    timestamp = System.currentTimeMillis()
                )
                if (isCorrect) {
                    // The streak is not tied to a question, so it carries into the next exercise.
                    correctStreak++
                } else {
                    correctStreak = 0
                }
                // 转发给外部监听器
                exerciseInteractionListener.onAnswerSubmitted(questionId, isCorrect, selectedAnswer)
            }

            override fun onShowHint(message: String) {
                exerciseInteractionListener.onShowHint(message)
            }

            override fun onExerciseCompleted(percent: Float) {
                d(TAG, "onExerciseCompleted: Delaying next exercise switch by 1500ms, progress=${percent}%")
                exerciseInteractionListener.onExerciseCompleted(percent)

                currentFragment?.let {
                    // The streak after this exercise's submissions chooses the combo image.
                    val stars = correctStreak
                    val comboRes = getComboRes(stars)
                    // Advancing waits for the animation callback, then 1000 ms on the main thread,
                    // before showNextExercise either shows the next exercise or reports all
                    // results.
                    it.showComboAnim(comboRes) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showNextExercise()
                        }, 1000)
                    }
                }
            }

            override fun onError(error: String) {
                e(TAG, "onError: $error")
                exerciseInteractionListener.onError(error)
            }

            fun getComboRes(i: Int): Int {
                d(TAG, "getComboRes $i")
                // Only these exact streaks pick a drawable; any other value, such as 4 or 6,
                // yields -1.
                return when (i) {
                    3 -> R.drawable.ex_combo_3
                    5 -> R.drawable.ex_combo_5
                    7 -> R.drawable.ex_combo_7
                    10 -> R.drawable.ex_combo_10
                    15 -> R.drawable.ex_combo_15
                    20 -> R.drawable.ex_combo_20
                    else -> -1
                }
            }
        }
    }

    /**
     * Fragment切换逻辑
     */
    private fun switchToFragment(fragment: BaseExerciseFragment<*>, tag: String) {
        d(TAG, "switchToFragment: tag=$tag, fragmentType=${fragment.javaClass.simpleName}")
        
        // A single transaction both hides the old fragment and puts the new one in the container.
        val transaction = fragmentManager.beginTransaction()
        
        // 隐藏当前Fragment
        currentFragment?.let {
            d(TAG, "switchToFragment: Hiding current fragment ${it.javaClass.simpleName}")
            transaction.hide(it)
        }
        
        // 检查是否已经添加过该Fragment
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        // A fragment already added under this tag is replaced by the new one.
        if (existingFragment != null) {
            // 替换已存在的Fragment
            d(TAG, "switchToFragment: Replacing existing fragment with tag $tag")
            // replace removes the fragments in the container and adds the new one under the tag;
            // both branches make this same call.
            transaction.replace(containerId, fragment, tag)
        } else {
            // 添加新Fragment
            d(TAG, "switchToFragment: Replacing with new fragment, containerId=$containerId")
            transaction.replace(containerId, fragment, tag)
        }
        
        // Allowing state loss means no exception is thrown once the host's state is saved, at the
        // cost of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        d(TAG, "cleanup: Cleaning up controller, sessionId=$currentSessionId, results count=${exerciseResults.size}")
        correctStreak = 0
        currentFragment = null
        exerciseResults.clear()
        // Runs before currentSessionId is nulled so the manager is told which session to drop.
        currentSessionId?.let {
            d(TAG, "cleanup: Clearing session $it")
            ExerciseSessionManager.clearSession(it)
        }
        currentSessionId = null
        
        // Counted only for the log line.
        val fragmentCount = fragmentManager.fragments.count { it is BaseExerciseFragment<*> }
        d(TAG, "cleanup: Removing $fragmentCount exercise fragments")
        fragmentManager.fragments.forEach {
            if (it is BaseExerciseFragment<*>) {
                // Each exercise fragment is removed in its own transaction.
                fragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    fun getDinoUtils(): DinoUtils? = dinoUtils

    fun setDinoUtils(dinoUtils: DinoUtils?) {
        this.dinoUtils = dinoUtils
    }
}

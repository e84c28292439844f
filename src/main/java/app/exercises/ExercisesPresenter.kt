/*
 * Loads a lesson's exercises, then submits the learner's answers and reports completion to an
 * `IExercisesView`. Every network call runs on the IO scheduler, delivers its callbacks on the
 * main scheduler, and stops when the activity is destroyed. `recordAnswer` appends to the shared
 * `answers` list, and `submitResults` replaces that list with the final results. `submitResults`
 * then computes statistics and saves round progress, and the view hears about completion only
 * after that save succeeds.
 */
package app.exercises

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.exercises.bean.ExercisesBean
import com.cyvonex.aistudy.exercises.controller.ExerciseResult
import com.cyvonex.aistudy.exercises.controller.ExerciseStatistics
import com.cyvonex.aistudy.exercises.service.ExercisesService
import com.cyvonex.aistudy.exercises.ui.view.IExercisesView
import com.cyvonex.aistudy.learn.bean.LearnRoundBean
import observer.ResponseObserver
import mainthread.MainScheduler
import iothread.IoScheduler

/**
 * 练习题模块Presenter
 * 功能：处理练习题数据获取、答题提交、结果统计等
 */
class ExercisesPresenter(private val mActivity: BaseRxActivity) : MVPBasePresenter<IExercisesView>() {

    private val mService = getCommonParams().create(ExercisesService::class.java)
    /**
     * Grows by one entry per `recordAnswer` call and is reset only by `submitResults`, so repeated
     * answers to one question stay as separate entries.
     */
    private val answers = mutableListOf<ExerciseResult>()

    /**
     * 获取AI学习练习题数据
     * 
     * @param lessonId 课程ID
     */
    fun loadExercises(lessonId: Int?) {
        // The loading indicator is hidden in both the failure branch and the success branch,
        // including when the response has no data.
        view?.showLoading()
        // A null `lessonId` is sent as the text "null" because `toString` on a nullable value does
        // not throw.
        mService.getExercises(mapOf("lessonId" to lessonId.toString(), "roundType" to "EXERCISES"))
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<ExercisesBean>>() {
                override fun onFailure(e: Throwable, errorLog: Boolean) {
                    view?.onGetExercisesDataError(e.message)
                    view?.hideLoading()
                }

                // A response counts as failed when its `data` is null, even though the request
                // itself succeeded.
                override fun onSuccess(data: BaseResponse<ExercisesBean>) {
                    if (data.data == null) {
                        view?.onGetExercisesDataError("数据为空")
                        view?.hideLoading()
                        return
                    }
                    view?.onGetExercisesDataSuccess(data.data!!)
                    view?.hideLoading()
                }
            })
    }

    /**
     * 播放题目音频
     * 
     * @param audioUrl 音频URL
     * @param onComplete 播放完成回调
     */
    fun playAudio(audioUrl: String, onComplete: (() -> Unit)?) {
        view?.playAudio(audioUrl, onComplete)
    }

    /**
     * 显示提示信息
     * 
     * @param message 提示信息内容
     */
    fun showHint(message: String) {
        view?.showHint(message)
    }

    /**
     * 提交练习题结果
     * 
     * @param lessonId 课程ID
     * @param results 练习题结果列表
     */
    fun submitResults(lessonId: Int?, results: List<ExerciseResult>) {
        // Clearing first keeps answers from `recordAnswer` from being counted twice with the
        // submitted list.
        answers.clear()
        answers.addAll(results)
        val stats = buildStatistics(results)
        
        // 调用保存课程轮次进度接口
        saveRoundProgress(lessonId, results, stats)
    }

    /**
     * 记录答题结果
     * 
     * @param questionId 题目ID
     * @param isCorrect 是否正确
     * @param selectedAnswer 选择的答案
     */
    fun recordAnswer(questionId: String, isCorrect: Boolean, selectedAnswer: String?) {
        val result = ExerciseResult(
            questionId = questionId,
            isCorrect = isCorrect,
            selectedAnswer = selectedAnswer,
            timestamp = System.currentTimeMillis()
        )
        answers.add(result)
        view?.onExerciseAnswered(questionId, isCorrect, selectedAnswer)
    }

    /**
     * 保存课程轮次进度
     * 
     * @param lessonId 课程ID
     * @param results 练习题结果列表
     * @param stats 统计信息
     */
    fun saveRoundProgress(lessonId: Int?, results: List<ExerciseResult>, stats: ExerciseStatistics) {
        // The response body is not read; success alone triggers `onAllExercisesCompleted` with the
        // results and statistics passed in by the caller.
        mService.updateRoundProcess(mapOf("roundType" to "EXERCISES", "lessonId" to lessonId.toString()))
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<LearnRoundBean>>() {
                override fun onFailure(e: Throwable, errorLog: Boolean) {
                    view?.onGetExercisesDataError(e.message)
                }

                override fun onSuccess(data: BaseResponse<LearnRoundBean>) {
                    view?.onAllExercisesCompleted(results, stats)
                }
            })
    }


    /**
     * 构建统计信息
     * 
     * @param results 练习题结果列表
     * @return ExerciseStatistics 统计信息
     */
    private fun buildStatistics(results: List<ExerciseResult>): ExerciseStatistics {
        val total = results.size
        val correct = results.count { it.isCorrect }
        val incorrect = total - correct
        // Integer division truncates, so 2 correct out of 3 gives 200 / 3 = 66. The `total > 0`
        // guard avoids division by zero on an empty list.
        val accuracy = if (total > 0) (correct * 100 / total) else 0
        
        // The total is passed as both the first and the second argument.
        return ExerciseStatistics(total, total, correct, incorrect, accuracy)
    }
}

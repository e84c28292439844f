/*
 * LearningService is created once from the presenter's common params. loadLearnData then requests
 * one round's data, passing the lesson id and round type as a map. The request runs on the IO
 * scheduler, the reply arrives on the main thread, and the subscription is bound to the activity's
 * DESTROY event. Every view call uses ?., so a detached view simply skips the update.
 */
package presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.learn.bean.SentenceBean
import com.cyvonex.aistudy.learn.service.LearningService
import com.cyvonex.aistudy.learn.ui.view.ILearningView
import iothread.IoScheduler
import mainthread.MainScheduler
import observer.ResponseObserver

/**
 * Loads the data of one learning round (words, sentences or the role-play book) for the screens of
 * the learn module.
 */
class LearningPresenter(private val mActivity: BaseRxActivity) : MVPBasePresenter<ILearningView>() {

    private val mService = getCommonParams().create(LearningService::class.java)

    fun loadLearnData(lessonId: Int?, roundType: String) {
        view?.showLoading()
        // Calling toString() on a null lessonId gives the text "null", so a missing lesson is sent
        // as lessonId=null rather than being left out.
        mService.getRoundData(mapOf("lessonId" to lessonId.toString(), "roundType" to roundType))
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<SentenceBean>>() {
                override fun onSuccess(body: BaseResponse<SentenceBean>) {
                    view?.hideLoading()
                    val data = body.data
                    if (data == null) {
                        // The message falls back from localMsg to msg. Both may be null, and null
                        // is then passed on.
                        view?.onGetLearnDataError(body.localMsg ?: body.msg)
                    } else {
                        view?.onGetLearnDataSuccess(data)
                    }
                }

                // This overrides onFailure, not onError, so ResponseObserver's default hop from
                // onFailure to onError is bypassed. The isNetWork flag is not used.
                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                    view?.hideLoading()
                    view?.onGetLearnDataError(e.message)
                }
            })
    }
}

package com.cyvonex.aistudy.learn.ui

import app.util2.Logger
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.cyvonex.aistudy.learn.bean.LearnRoundBean
import com.cyvonex.aistudy.learn.service.LearningService
import http.ServiceFactory
import iothread.IoScheduler
import mainthread.MainScheduler
import network.NetworkConfig
import observer.ResponseObserver
import java.util.TreeMap

/**
 * The result screen of a words or sentences round is the end of that round: its progress is
 * reported, as the role-play chat does when its task is done.
 */
object LearningResultHelper {
    private const val TAG = "LearningResultHelper"

    fun onResultShown(lessonId: Int?, learningType: String) {
        val params = TreeMap<String, Any?>()
        params["lessonId"] = lessonId
        params["roundType"] = learningType
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(LearningService::class.java)
            .updateRoundProcess(params)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .subscribe(object : ResponseObserver<BaseResponse<LearnRoundBean?>>() {
                override fun onSuccess(body: BaseResponse<LearnRoundBean?>) {
                    LearnStatusHolder.setLearnStatus(LearnStatusHolder.LEARN_STATUS_OVER)
                }

                override fun onFailure(e: Throwable, isNetWork: Boolean) {
                    Logger.e(TAG, "round progress not reported: $e")
                }
            })
    }
}

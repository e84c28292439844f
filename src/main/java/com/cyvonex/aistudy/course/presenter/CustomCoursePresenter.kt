/*
 * Runs a custom-course chat screen: it starts a custom course, fetches an alert, sends chat
 * messages, queries course status and loads member info. Each request builds a TreeMap of
 * parameters that holds only the non-null arguments, so an absent value leaves out its key instead
 * of sending an empty one. The Rx calls run on IO, deliver on the main thread and are bound to the
 * activity's DESTROY event. Member info uses a coroutine in the activity's lifecycleScope instead.
 * The mutable newbieGuide value is shared state: it is sent with both the alert and chat requests,
 * and it is checked again when an alert succeeds.
 */
package com.cyvonex.aistudy.course.presenter

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import app.state.HomeStateHelper
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.services.CommonService
import com.melderio.cyvonex.engine.business.services.bean.RespMemberInfo
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.course.bean.CustomAlert
import com.cyvonex.aistudy.course.bean.CustomStatusBean
import com.cyvonex.aistudy.course.ui.ICourseView
import com.cyvonex.aistudy.home.bean.ChatBean
import com.cyvonex.aistudy.home.service.HomeService
import kotlinx.coroutines.launch
import n3.ResponseSubscriber
import mainthread.MainScheduler
import iothread.IoScheduler
import java.util.TreeMap

class CustomCoursePresenter(
    private val activity: BaseRxActivity
) :  MVPBasePresenter<ICourseView?>() {


    /**
     * Starts at "0". Callers may change it, and setting it to null leaves the newbieGuide key out
     * of the alert and chat requests.
     */
    var newbieGuide: String? = "0"
    private val homeService: HomeService = commonParams.create(HomeService::class.java)
    private val commonService = commonParams.create(CommonService::class.java)


    @SuppressLint("CheckResult")
    fun requestCustomStar(topic: String? = null, difficulty: String? = null) {
        view?.showChatLoading(true)
        // TreeMap keeps keys in sorted order, so "difficulty" comes before "topic" no matter which
        // is put first.
        val param = TreeMap<String, String>().apply {
            difficulty?.let {
                put("difficulty", it)
            }
            topic?.let {
                put("topic", it)
            }
        }
        homeService.customStar(param).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseSubscriber<BaseResponse<CustomStatusBean?>?>() {

                public override fun onError(localMsg: String, detail: String?) {
                    view?.onGetStatusError(localMsg, detail)
                    view?.showChatLoading(false)
                }

                public override fun onSuccess(t: BaseResponse<CustomStatusBean?>) {
                    val response = t
                    // A successful response without data is turned into an error that uses
                    // defaultErrorMessage() and an empty detail, and loading is still hidden.
                    if (response.data == null) {
                        view?.onGetStatusError(defaultErrorMessage(), "")
                        view?.showChatLoading(false)
                        return
                    }
                    view?.onGetStatus(response.data)
                    view?.showChatLoading(false)
                }
            })
    }

    fun requestCustomAlert() {
        val params = TreeMap<String, String>().apply {
            newbieGuide?.let {
                put("newbieGuide", it)
            }
        }

        homeService.getCustomizedAlert(params).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseSubscriber<BaseResponse<CustomAlert?>?>() {
                // Alert failures report the error only, because requestCustomAlert never turned
                // chat loading on.
                override fun onError(localMsg: String, detail: String?) {
                    view?.onGetAlertError(localMsg, detail)
                }

                override fun onSuccess(t: BaseResponse<CustomAlert?>) {
                    val response = t
                    if (response.data == null) {
                        view?.onGetAlertError(defaultErrorMessage(), "")
                        return
                    }

                    // newbieGuide is read when the response arrives, not when the request was
                    // sent. The global guide flag is switched off only after an alert with data
                    // returns while the value is "1".
                    if (newbieGuide == "1") {
                        HomeStateHelper.setNewbieGuideEnabled(false)
                    }
                    // The null check just above means data is non-null at this point.
                    view?.onGetAlert(response.data!!)
                }
            })
    }

    @SuppressLint("CheckResult")
    @JvmOverloads
    fun sendChat(chatMessage: String? = null, topic: String? = null, topicCode: String? = null, shouldRetry: Boolean? = false) {
        // Clears any retry prompt left by an earlier failed send before the new request starts.
        view?.showRetry(null, false)
        view?.showChatLoading(true)
        val param = TreeMap<String, String>().apply {
            chatMessage?.let {
                put("chatMessage", it)
            }
            topic?.let {
                put("topic", it)
            }
            topicCode?.let {
                put("topicCode", it)
            }
            newbieGuide?.let {
                put("newbieGuide", it)
            }
        }
        homeService.customChat(param).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseSubscriber<BaseResponse<ChatBean?>?>() {

                public override fun onError(localMsg: String, detail: String?) {
                    view?.onGetChatBeanError(localMsg, detail)
                    // shouldRetry is nullable, and only an explicit true shows the retry prompt
                    // with the original chatMessage. Null or false does not.
                    if (shouldRetry == true) {
                        view?.showRetry(chatMessage, true)
                    }
                    view?.showChatLoading(false)
                }

                public override fun onSuccess(t: BaseResponse<ChatBean?>) {
                    val response = t
                    if (response.data == null) {
                        view?.onGetChatBeanError(defaultErrorMessage(), "")
                        view?.showChatLoading(false)
                        return
                    }
                    view?.onGetChatBean(response.data)
                    view?.showChatLoading(false)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun requestCustomStatus(courseSn: String? = null, showLoading: Boolean = false) {

        // Loading is toggled only when showLoading is true, and CustomStatusCallback hides it
        // under the same condition. A status query made with false therefore never changes the
        // loading indicator.
        if (showLoading) {
            view?.showChatLoading(true)
        }

        val param = TreeMap<String, String>().apply {
            courseSn?.let {
                put("courseSn", courseSn)
            }
        }
        homeService.customStatus(param).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(CustomStatusCallback(showLoading, this))
    }

    /**
     * A named callback that keeps the showLoading flag and a reference to the presenter. It reads
     * the presenter's view when the response arrives, so a view that has been detached is skipped
     * through the null-safe calls.
     */
    private class CustomStatusCallback(
        private val showLoading: Boolean,
        private val customCoursePresenter: CustomCoursePresenter
    ) : ResponseSubscriber<BaseResponse<CustomStatusBean?>?>() {

        public override fun onError(localMsg: String, detail: String?) {
            if (showLoading) {
                customCoursePresenter.view?.showChatLoading(false)
            }
            customCoursePresenter.view?.onGetStatusError(localMsg, detail)
        }

        public override fun onSuccess(t: BaseResponse<CustomStatusBean?>) {
            val response = t
            if (showLoading) {
                customCoursePresenter.view?.showChatLoading(false)
            }
            if (response.data == null) {
                // This path sends "data is null" as the detail, while the other empty-data paths
                // in this presenter send an empty string.
                customCoursePresenter.view?.onGetStatusError(defaultErrorMessage(), "data is null")
                return
            }
            customCoursePresenter.view?.onGetStatus(response.data)
        }
    }

    fun requestMemberInfo() {
        // The coroutine is tied to the activity's lifecycleScope, so it is cancelled with the
        // activity rather than through ActivityEvent binding.
        activity.lifecycleScope.launch {
            val request = try {
                commonService.getMemberInfo()
            } catch (e: Exception) {
                // A failed member-info call ends the coroutine quietly, and no error callback
                // reaches the view.
                return@launch
            }

            try {
                val data: RespMemberInfo? = request.data
                // Null data is ignored, and any exception thrown while reading or showing the data
                // is caught and dropped.
                if (data != null) {
                    view?.showMemberInfo(data)
                }
            } catch (e: Exception) {
            }
        }
    }
}

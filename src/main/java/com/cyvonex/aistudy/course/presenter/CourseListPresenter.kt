/*
 * Loads the courses for a level and the list of course purposes for a course-list screen, and
 * passes the results to the ICourseListView. Both requests follow the same path: show loading, run
 * the call on the IO scheduler, deliver on the main thread, and stop when the activity reaches
 * DESTROY. Each callback hides loading first, then reports either the data or an error. A missing
 * response or missing data counts as an error with no retry.
 */
package com.cyvonex.aistudy.course.presenter

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.course.bean.CourseByLevelBean
import com.cyvonex.aistudy.course.bean.CourseItemBean
import com.cyvonex.aistudy.course.ui.ICourseListView
import com.cyvonex.aistudy.home.bean.CoursePurposeBean
import com.cyvonex.aistudy.home.service.HomeService
import observer.ResponseObserver
import mainthread.MainScheduler
import iothread.IoScheduler

class CourseListPresenter(
    private val activity: BaseRxActivity
) :  MVPBasePresenter<ICourseListView?>() {

    /**
     * Built from commonParams, which comes from MVPBasePresenter and is shared by both request
     * methods.
     */
    private val homeService: HomeService = commonParams.create(HomeService::class.java)

    fun requestCourseByLevel(bean: CourseByLevelBean?) {
        view?.showLoading(true)
        // subscribeOn affects the upstream call wherever it sits in the chain, so the request runs
        // on IO while callbacks arrive on the main thread.
        homeService.getCourseByLevel(bean).observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<CourseItemBean?>>() {
                override fun onError(t: Throwable, needRetry: Boolean) {
                    view?.showLoading(false)
                    view?.onGetCourseByLevelError(t.message, needRetry)
                }

                override fun onSuccess(response: BaseResponse<CourseItemBean?>?) {
                    view?.showLoading(false)
                    // An empty payload is reported with needRetry false and a fixed message,
                    // unlike transport errors, which pass on the observer's own needRetry flag.
                    if (response?.data == null) {
                        view?.onGetCourseByLevelError("数据为空", false)
                        return
                    }
                    view?.onGetCourseByLevel(response.data)

                }
            })
    }

    fun requestCoursePurpose() {
        view?.showLoading(true)
        // Same flow as requestCourseByLevel, with no arguments, and reporting to the purpose
        // callbacks.
        homeService.getCoursePurpose().observeOn(MainScheduler.mainThread()).subscribeOn(IoScheduler.io())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<CoursePurposeBean?>>() {
                override fun onError(t: Throwable, needRetry: Boolean) {
                    view?.showLoading(false)
                    view?.onGetCoursePurposeError(t.message, needRetry)
                }

                override fun onSuccess(response: BaseResponse<CoursePurposeBean?>?) {
                    view?.showLoading(false)
                    if (response?.data == null) {
                        view?.onGetCoursePurposeError("数据为空", false)
                        return
                    }
                    view?.onGetCoursePurpose(response.data)
                }
            })
    }
}

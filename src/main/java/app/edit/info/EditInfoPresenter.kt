/*
 * Drives the edit-profile screen. It fetches course purposes, loads the current user's first
 * student record, checks entered text for sensitive words and submits updated student info,
 * reporting each outcome to the attached view. Every network call subscribes on the IO scheduler,
 * delivers on the main scheduler and is bound to the activity's DESTROY event, so no callback runs
 * after the screen is destroyed. The view is read through a nullable reference, so results are
 * dropped when no view is attached.
 */
package app.edit.info

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.account.bean.UserInfoBean
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter
import com.melderio.cyvonex.engine.base.view.BaseRxActivity
import com.melderio.cyvonex.engine.business.bean.CheckResultBean
import com.melderio.cyvonex.engine.business.bean.SensitiveCheckBean
import com.melderio.cyvonex.engine.business.bean.StuInfoBean
import com.melderio.cyvonex.engine.network.response.BaseResponse
import com.trello.rxlifecycle2.android.ActivityEvent
import com.cyvonex.aistudy.center.bean.EditCoursePurposeBean
import com.cyvonex.aistudy.center.bean.SubmitInfoBean
import com.cyvonex.aistudy.center.edit.inter.EditInfoInter
import com.cyvonex.aistudy.center.service.CenterService
import observer.ResponseObserver
import mainthread.MainScheduler
import iothread.IoScheduler
import app.ui.ToastUtils

class EditInfoPresenter(private val activity: BaseRxActivity) : MVPBasePresenter<EditInfoInter>() {

    /**
     * Created per presenter instance from the inherited commonParams, rather than taken from the
     * DI module's CenterService singleton.
     */
    private val centerService = commonParams.create(CenterService::class.java)

    /**
     * 获取课程目的
     */
    fun requestCoursePurpose() {
        centerService.coursePurpose
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<EditCoursePurposeBean>>() {
                override fun onSuccess(response: BaseResponse<EditCoursePurposeBean>) {
                    if (response.data == null) {
                        // A null payload is routed into this observer's own onError, so it shows
                        // the same toast as a failed request.
                        onError(Throwable("数据为空"), false)
                    } else {
                        view?.onCoursePurposeSuccess(response.data!!)
                    }
                }

                override fun onError(t: Throwable, isError: Boolean) {
                    // Failures here only toast, since this request never shows a loading
                    // indicator.
                    ToastUtils.showToast(activity, t.message)
                }
            })
    }

    /**
     * 获取用户个人信息
     */
    fun loadUserInfo() {
        view?.showLoading()

        AccountManager.getInstance().fetchUserInfo(activity, object : AccountManager.UserInfoListener {
            override fun onGetUser(userInfoBean: UserInfoBean?) {
                view?.hideLoading()

                // isNullOrEmpty is true for a null bean, a null list and an empty list, so the
                // non-null assertions below run only when there is at least one student.
                if (userInfoBean?.students.isNullOrEmpty()) {
                    // Delegates to this listener's own onError, so the view gets onUserInfoError
                    // with this message.
                    onError("数据为空")
                } else {
                    // Only the first student is shown; any others are ignored.
                    view?.onUserInfoSuccess(userInfoBean!!.students!![0])
                }

            }

            override fun onError(msg: String?) {
                super.onError(msg)
                view?.hideLoading()
                view?.onUserInfoError(msg)
            }

        })
    }

    fun checkSensitiveText(text: String?) {
        view?.showLoading()
        // The second field of the check request is passed as null. hideLoading runs only in
        // onError, not after a successful check.
        centerService.sensitiveCheck(SensitiveCheckBean(text, null))
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<CheckResultBean>>() {
                override fun onSuccess(response: BaseResponse<CheckResultBean>) {
                    if (response.data == null) {
                        // A null payload and a failed check both become errors carrying text (the
                        // server's localMsg or the check's errorMsg), so the view shows that text
                        // rather than its network-error case.
                        onError(Throwable(response.localMsg), false)
                    } else {
                        if (response.data!!.success) {
                            view?.onSensitiveCheckSuccess(response.data!!)
                        } else {
                            onError(Throwable(response.data!!.errorMsg), false)
                        }
                    }
                }

                // A network failure reports no message, so the view shows its network error.
                override fun onError(t: Throwable, isError: Boolean) {
                    view?.hideLoading()
                    view?.onError(if (isError) null else t.message)
                }
            })
    }

    /**
     * 提交学生信息
     */
    fun submitStudentInfo(nickName: String?, gender: Int, birthday: String, plateId: String?,
                          grade: String?, tipsCode: String?) {
        // The request carries the fixed action value UPDATE_STUDENT alongside the edited fields.
        val stuInfoBean = StuInfoBean("UPDATE_STUDENT", nickName, gender, birthday, plateId, grade, tipsCode)
        // Unlike the sensitive check, this call does not call showLoading, though hideLoading runs
        // on every outcome.
        centerService.submitStuInfo(stuInfoBean)
            .observeOn(MainScheduler.get())
            .subscribeOn(IoScheduler.get())
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : ResponseObserver<BaseResponse<SubmitInfoBean>>() {
                override fun onSuccess(response: BaseResponse<SubmitInfoBean>) {
                    view?.hideLoading()
                    if (response.data == null) {
                        onError(Throwable(response.localMsg), false)
                    } else {
                        // success is compared with true, so a null flag counts as a failure and
                        // reports localMsg.
                        if (response.data!!.success == true) {
                            ToastUtils.showToast(activity, "保存成功")
                            // On success the activity closes itself right after the toast.
                            activity.finish()
                        } else {
                            onError(Throwable(response.localMsg), false)
                        }
                    }

                }

                // A network failure reports no message, so the view shows its network error.
                override fun onError(t: Throwable, isError: Boolean) {
                    view?.hideLoading()
                    view?.onError(if (isError) null else t.message)
                }
            })
    }

}

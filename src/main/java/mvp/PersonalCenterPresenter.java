/*
 * Presenter for the personal centre. The constructor builds CenterService once from the base
 * presenter's common params. loadPersonalInfo then shows a loading state, requests the info, and
 * reports either the data or an error message to the attached view. The request is bound to the
 * activity's DESTROY event. Each callback reads getView() again, because the view may be detached
 * by the time the reply arrives.
 */
package mvp;

import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.base.view.BaseRxActivity;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvonex.aistudy.center.bean.PersonalCenterInfoBean;
import com.cyvonex.aistudy.center.personal.inter.PersonalCenterInter;
import com.cyvonex.aistudy.center.service.CenterService;

import iothread.IoScheduler;
import mainthread.MainScheduler;
import observer.ResponseObserver;

/**
 * Loads the personal centre's cards. The request runs on the IO scheduler, answers on the main
 * thread and is dropped when the activity is destroyed.
 */
public class PersonalCenterPresenter extends MVPBasePresenter<PersonalCenterInter> {
    public final BaseRxActivity activity;
    public final CenterService centerService;

    public PersonalCenterPresenter(BaseRxActivity activity) {
        this.activity = activity;
        // The service is created once per presenter, and every load reuses it.
        centerService = getCommonParams().create(CenterService.class);
    }

    public void loadPersonalInfo() {
        // Without a view the loading state is skipped, but the request still goes out.
        if (getView() != null) {
            getView().showLoading();
        }
        // observeOn delivers the callbacks on the main thread and subscribeOn runs the request on
        // the IO scheduler. Their order in the chain does not change which thread each one
        // affects.
        centerService.getPersonalCenterInfo().observeOn(MainScheduler.get())
                .subscribeOn(IoScheduler.get())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse<PersonalCenterInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PersonalCenterInfoBean> response) {
                        PersonalCenterInter view = getView();
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        // A reply without data (the server's error envelope) counts as a failure.
                        if (response.getData() == null) {
                            view.onPersonalInfoError(response.getLocalMsg());
                        } else {
                            view.onPersonalInfoSuccess(response.getData());
                        }
                    }

                    // ResponseObserver routes onError(Throwable) through onFailure to this
                    // override. isNetworkError is true for an IOException, but both kinds of
                    // failure show the throwable's message.
                    @Override
                    public void onError(Throwable throwable, boolean isNetworkError) {
                        PersonalCenterInter view = getView();
                        if (view != null) {
                            view.hideLoading();
                            // getMessage() may be null, and it is passed to the view as it is.
                            view.onPersonalInfoError(throwable.getMessage());
                        }
                    }
                });
    }
}

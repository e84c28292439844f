/*
 * Holds the home screen's network calls for gift alert, upgrade check, chat and the guide map,
 * each sent through HomeService on the IO scheduler, observed on the main thread and cancelled
 * when the activity is destroyed. Results go to IMainView; the guide map also goes to
 * NordaRenState, and a gift alert sets a pending flag in HomeStateHelper. Two flags shape repeat
 * calls: guideLoaded hides the loading indicator once a guide map has arrived, and checkingUpgrade
 * lets only the first checkUpgrade call send a request.
 */
package app.home;

import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.base.mvp.MVPBasePresenter;
import com.melderio.cyvonex.engine.base.view.BaseRxActivity;
import com.melderio.cyvonex.engine.business.bean.GuideMapBean;
import com.melderio.cyvonex.engine.business.utils.NordaRenState;
import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvonex.aistudy.home.bean.ChatBean;
import com.cyvonex.aistudy.home.bean.HomeGiftBean;
import com.cyvonex.aistudy.home.bean.UpgradeBean;
import com.cyvonex.aistudy.home.service.HomeService;
import com.cyvonex.aistudy.home.ui.IMainView;

import app.state.HomeStateHelper;
import app.util2.ObjectStore;

import java.util.TreeMap;

import observer.ResponseObserver;
import mainthread.MainScheduler;
import app.util2.AppContext;
import util.AppVersionUtils;
import app.util2.VersionParser;
import iothread.IoScheduler;

public class MainPresenter extends MVPBasePresenter<IMainView> {
    public final BaseRxActivity activity;
    public final HomeService homeService;
    /**
     * Set only once a guide map with data arrives; errors leave it false, so the next load shows
     * the indicator again.
     */
    public boolean guideLoaded = false;
    /**
     * Never reset in this class, so at most one upgrade request is sent per presenter, even if
     * that request fails.
     */
    public boolean checkingUpgrade;
    public MainPresenter(BaseRxActivity activity) {
        this.activity = activity;
        homeService = getCommonParams().create(HomeService.class);
    }


    public void checkGiftAlert(){
        // Visitors skip the request, as do users with SHOW_GIFT stored as false; an unset
        // SHOW_GIFT counts as true.
        if (AccountManager.getInstance().isVisitor()){
            return;
        }
        boolean isShow = ObjectStore.getBoolean(AppContext.getContext(), "SHOW_GIFT", true);
        if (!isShow){
            return;
        }
        homeService.getGiftAlert().observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse<HomeGiftBean>>() {
                    @Override
                    public void onError(Throwable throwable, boolean isApi) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeGiftBean> response) {
                        HomeGiftBean giftBean = response.getData();
                        if (giftBean!=null ){
                            // A null alert status counts as false, so only an explicit true marks
                            // the gift pending and shows the animation.
                            if (Boolean.TRUE.equals(giftBean.getAlertStatus())){
                                HomeStateHelper.setGiftPending(true);
                                getView().showGiftLottie();
                            }
                        }
                    }
                });
    }
    public void checkUpgrade() {
        if (checkingUpgrade) {
            return;
        }
        checkingUpgrade = true;
        homeService.checkUpgrade().observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse<UpgradeBean>>() {
                    @Override
                    public void onError(Throwable throwable, boolean isApi) {

                    }

                    @Override
                    public void onSuccess(BaseResponse<UpgradeBean> response) {

                        UpgradeBean data = response.getData();
                        if (data != null) {
                            int currentVersionCode = AppVersionUtils.getVersionCode();
                            int latestVersionCode = VersionParser.INSTANCE.parseVersionCode(data.latestVersion);
                            // The dialog needs a newer server version and a non-zero alertStatus;
                            // current 5, latest 6 and alertStatus 1 show it, while equal codes
                            // never do.
                            if (currentVersionCode < latestVersionCode && data.alertStatus != 0) {
                                getView().showUpgradeDialog(data);
                            }
                        }
                    }
                });
    }

    public void sendChatMessage(String message) {
        // Loading is shown before the request and hidden on every outcome.
        getView().showChatLoading(true);
        // The request carries a single chatMessage entry.
        TreeMap<String,String> params = new TreeMap<>();
        params.put("chatMessage", message);
        homeService.getChatData(params).observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse<ChatBean>>() {
                    @Override
                    public void onError(Throwable throwable, boolean isApi) {
                        // The sent message goes back with each error, so the view knows which
                        // message failed.
                        getView().onGetChatBeanError(throwable.getMessage(), message, isApi);
                        getView().showChatLoading(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ChatBean> response) {
                        ChatBean data = response.getData();
                        if (data != null) {
                            getView().onGetChatBean(data);
                            getView().showChatLoading(false);
                        } else {
                            // Missing data goes through the error callback with the text "data
                            // null" and isApi false.
                            getView().onGetChatBeanError("data null", message, false);
                            getView().showChatLoading(false);
                        }
                    }
                });
    }


    public void loadGuideMap(String from, String source) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("from", from);
        params.put("source", source);
        // The indicator is shown only until the first success; later reloads run without it.
        if (!guideLoaded){
            getView().showCommonDataLoading(true);
        }

        homeService.getPrologueAndMap(params).observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<BaseResponse<GuideMapBean>>() {
                    @Override
                    public void onError(Throwable throwable, boolean isApi) {
                        if (!guideLoaded){
                            getView().showCommonDataLoading(false);
                        }
                        // Errors reach the view whether or not a guide map was loaded before.
                        getView().onGetAiCommonError(throwable.getMessage(), isApi);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GuideMapBean> response) {
                        GuideMapBean data = response.getData();
                        if (data != null) {
                            if (!guideLoaded){
                                getView().showCommonDataLoading(false);
                            }
                            // The view gets the data before the flag is set and before the data is
                            // handed to NordaRenState.
                            getView().onGetAiCommon(data);
                            guideLoaded = true;
                            NordaRenState.INSTANCE.loadGuideData(data);
                        } else {
                            if (!guideLoaded){
                                getView().showCommonDataLoading(false);
                            }
                            getView().onGetAiCommonError("data null", false);
                        }
                    }
                });
    }


}

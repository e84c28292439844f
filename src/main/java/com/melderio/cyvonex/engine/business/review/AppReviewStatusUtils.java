/*
 * Reads and refreshes a boolean flag that decides whether a view is shown. isShowView serves the
 * flag from a static in-memory cache, which it fills on first use from the key-value store.
 * fetchReviewStatus asks the common host's service on an IO thread, writes the returned status
 * into the store and reports it on the main thread. The fetch does not touch the in-memory cache,
 * so isShowView keeps returning the old value until clearCache resets it and the next call rereads
 * the store. All listener calls go through null-checking helpers, so a null listener is allowed.
 */
package com.melderio.cyvonex.engine.business.review;

import com.melderio.cyvonex.engine.business.bean.ReviewStatusBean;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.network.response.BaseResponse;

import app.util2.ObjectStore;

import observer.ResponseObserver;

import http.ServiceFactory;

import app.util2.AppContext;

import network.NetworkConfig;

import mainthread.MainScheduler;

import iothread.IoScheduler;

public class AppReviewStatusUtils {

    public static final String SHOW_VIEW = "AI_SHOW_VIEW";
    /**
     * Null means not yet loaded; the boxed Boolean is what makes that third state possible.
     */
    public static Boolean cachedShowView;

    public static boolean readCachedShowView() {
        // Defaults to true, so the view is shown when nothing has been stored yet.
        return ObjectStore.getBoolean(AppContext.getContext(), SHOW_VIEW, true);
    }

    public static void notifyData(StatusListener listener, boolean data) {
        if (listener != null) {
            listener.onGetData(data);
        }
    }

    public static void notifyError(StatusListener listener) {
        if (listener != null) {
            listener.onError();
        }
    }

    public static void dispatchData(StatusListener listener, boolean data) {
        notifyData(listener, data);
    }

    public static void dispatchError(StatusListener listener) {
        notifyError(listener);
    }

    public static boolean isShowView() {
        if (cachedShowView == null) {
            cachedShowView = readCachedShowView();
        }
        return cachedShowView;
    }

    public static void fetchReviewStatus(StatusListener listener) {
        ServiceFactory
                .forHost(NetworkConfig.getCommonHost())
                .create(CommonService.class)
                .getReviewStatus()
                .observeOn(MainScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .subscribe(new ResponseObserver<BaseResponse<ReviewStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReviewStatusBean> bean) {
                        // A response with null data is reported as an error and leaves the stored
                        // flag unchanged.
                        if (bean.getData() != null) {
                            boolean status = bean.getData().getStatus();
                            ObjectStore.putBoolean(AppContext.getContext(), SHOW_VIEW, status);
                            dispatchData(listener, status);
                        } else {
                            dispatchError(listener);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean loginStatus) {
                        dispatchError(listener);
                    }
                });
    }

    public static void clearCache() {
        cachedShowView = null;
    }

    public interface StatusListener {
        void onGetData(boolean status);

        void onError();
    }
}

/*
 * Base presenter that holds a reference to its view between attachView and detachView, plus
 * helpers that build Retrofit instances through ServiceFactory for the common host or for a host
 * looked up by key.
 */
package com.melderio.cyvonex.engine.base.mvp;

import http.ServiceFactory;

import network.NetworkConfig;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MVPBasePresenter<I> {
    public I view;

    public void attachView(I view){
        this.view = view;
    }

    public void onDestroy(){

    }

    /**
     * Null and already-cancelled calls are ignored, so this can be called during teardown without
     * checks.
     */
    public void cancelCall(Call<?> call) {
        if (call == null)
            return;
        if (call.isCanceled())
            return;
        call.cancel();
    }

    public void detachView(){
        if(view != null){
            view = null;
        }
    }

    public Retrofit getCommonParams(){
        return ServiceFactory.forHost(NetworkConfig.getCommonHost());
    }

    public Retrofit getServiceFactory(){
        return getCommonParams();
    }

    public Retrofit getParams(String key){
        return ServiceFactory.forHost((String) NetworkConfig.getHost(key));
    }

    /**
     * Returns null once detachView has run.
     */
    public I getView() {
        return view;
    }

}

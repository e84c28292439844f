package com.cyvonex.libs.hyper;

/** Told when a container starts and stops loading a page. */
public interface LoadingListener {

    void onStart();

    void onStop();
}

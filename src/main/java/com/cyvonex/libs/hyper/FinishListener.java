package com.cyvonex.libs.hyper;

/** Told when a page asks to go back and its container has no history left. */
public interface FinishListener {

    void onFinish();
}

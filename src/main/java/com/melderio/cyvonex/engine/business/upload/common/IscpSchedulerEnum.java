/*
 * Pairs each constant with an RxJava scheduler (MAIN for the Android main thread, NEW for a fresh
 * thread per unit of work), which callers read through getScheduler.
 */
package com.melderio.cyvonex.engine.business.upload.common;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public enum IscpSchedulerEnum {

    MAIN(AndroidSchedulers.mainThread()),
    NEW(Schedulers.newThread());

    private Scheduler scheduler;

    IscpSchedulerEnum(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}

/*
 * Returns RxJava's shared IO scheduler. get() and io() return the same scheduler.
 */
package iothread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class IoScheduler {
    public static Scheduler get() {
        return Schedulers.io();
    }

    public static Scheduler io() {
        return get();
    }
}

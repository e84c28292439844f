/*
 * Gives the Android main-thread scheduler under two names, and mainThread() just delegates to
 * get().
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler mainThread() {
        return get();
    }
}

package scheduler;

import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The file work of a recording (WavWriter): one background thread that runs its tasks one at a
 * time, in the order they were handed in, so PCM chunks land in the file in order.
 */
public class IoScheduler {
    private static final Scheduler SERIAL = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "wav-writer");
        thread.setDaemon(true);
        return thread;
    }));

    public static Scheduler get() {
        return SERIAL;
    }
}

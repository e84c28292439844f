/*
 * Checks two download bases. NamedTask renames the running thread while the task executes and
 * reports interruption and completion through callbacks. ResourceKey.isSameResource decides
 * whether two keys point at one resource.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The named download task and the rule that tells two resources apart. */
public class DownloadBasesTest {

    /**
     * Records each callback along with the thread's name or interrupt flag at that moment, so the
     * event list shows when the rename is in force.
     */
    private static class Task extends NamedTask {
        final List<String> events = new ArrayList<>();
        final boolean interrupt;

        Task(String name, boolean interrupt) {
            super(name);
            this.interrupt = interrupt;
        }

        @Override
        public void execute() throws InterruptedException {
            events.add("execute on " + Thread.currentThread().getName());
            if (interrupt) {
                throw new InterruptedException();
            }
        }

        @Override
        public void onInterrupted(InterruptedException e) {
            events.add("interrupted " + Thread.currentThread().isInterrupted());
        }

        @Override
        public void onFinish() {
            events.add("finish on " + Thread.currentThread().getName());
        }
    }

    @Test
    public void taskRunsUnderItsNameThenGivesTheThreadItsNameBackAndFinishes() throws Exception {
        Task task = new Task("download-1", false);
        Thread thread = new Thread(task, "pool-1");
        thread.start();
        thread.join();
        // execute sees the task's name and onFinish sees the thread's own name again, so the name
        // is restored before onFinish runs.
        assertEquals("[execute on download-1, finish on pool-1]", task.events.toString());

        Task interrupted = new Task("download-2", true);
        Thread second = new Thread(interrupted, "pool-2");
        second.start();
        second.join();
        // An InterruptedException thrown from execute reaches onInterrupted with the thread's
        // interrupt flag set, and onFinish still follows.
        assertEquals("[execute on download-2, interrupted true, finish on pool-2]", interrupted.events.toString());
    }

    private static ResourceKey key(String url, String cache, String file, String alias) {
        return new ResourceKey() {
            public int getType() { return 0; }
            public String getUrl() { return url; }
            public File getCacheFile() { return new File(cache); }
            public File getFile() { return new File(file); }
            public String getAlias() { return alias; }
        };
    }

    @Test
    public void sameResourceNeedsTheUrlAndEitherTheCacheFileOrFileAndAlias() {
        // Keys with the same URL and cache file match whatever their files are. With different
        // cache files, both the file and the alias must match, and a null alias does not count. A
        // different URL never matches, and an empty URL fails even when everything else is equal.
        assertTrue(key("u", "c", "f1", null).isSameResource(key("u", "c", "f2", null)));
        assertTrue(key("u", "c1", "f", "a").isSameResource(key("u", "c2", "f", "a")));
        assertFalse(key("u", "c1", "f", null).isSameResource(key("u", "c2", "f", null)));
        assertFalse(key("u", "c1", "f", "a").isSameResource(key("u", "c2", "f", "b")));
        assertFalse(key("u1", "c", "f", "a").isSameResource(key("u2", "c", "f", "a")));
        assertFalse(key("", "c", "f", "a").isSameResource(key("", "c", "f", "a")));
    }
}

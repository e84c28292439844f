package com.cyvonex.aistudy.course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                StringBuilder b = new StringBuilder("THREAD " + e.getKey().getName() + "\n");
                for (StackTraceElement el : e.getValue()) b.append("   ").append(el).append('\n');
                System.err.println(b);
            }
        }));
        System.err.println("STEP signIn");
        Session.signIn("13900000001");
        System.err.println("STEP startApp");
        Session.startApp("13900000001");
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.err.println("UNCAUGHT"); e.printStackTrace(); });
        System.err.println("STEP nav");
        app.nav.RouterFacade.navigateWithContext("/course/map", org.robolectric.RuntimeEnvironment.getApplication());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.err.println("STEP build " + intent);
        CourseListActivity map = org.robolectric.Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) { System.err.println("STEP idle " + i); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(30); }
        System.err.println("STEP done");
    }
}

/*
 * Drives the custom-course loading screen from the app's start. Each test signs a phone in through
 * Session, asks the test server to start generating a course, routes to /course/loading with the
 * returned courseSn and builds the CustomStatusActivity from the captured intent. Each poll runs
 * the main looper's clock 5 s forward, then waits for the progress bar to rise or the error view
 * to show. The tests cover a generation that reaches 100 percent and opens the lesson list, one
 * that fails and offers to start again, and a first status request that fails and is retried by
 * refresh.
 */
package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvonex.aistudy.home.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.nav.RouterFacade;

/** The generation progress of a custom course (/course/loading) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CustomStatusTest {

    /** From the app's start: a course on the topic being generated, its progress opened as the custom page does. */
    private static CustomStatusActivity startAndOpen(String phone, String topic) throws Exception {
        // Session.startApp must come first: it resets the account and signs this phone in, so the
        // token Session.post sends belongs to this user.
        Session.startApp(phone);
        // Only the payload's courseSn is used; it becomes the courseSn extra of the route below.
        JsonObject started = Session.post("v1/customized/start", "{\"topic\":\"" + topic + "\",\"difficulty\":\"L2\"}");
        // The router only records the start in Robolectric's shadow application and creates no
        // activity, so the screen is built from the recorded intent.
        RouterFacade.getRouter().buildFromString("/course/loading").withString("courseSn", started.get("courseSn").getAsString())
                .navigation(RuntimeEnvironment.getApplication());
        // getNextStartedActivity removes the intent it answers, so later calls see only screens
        // started after this one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the screen through create, start and resume, which is when the first
        // status request goes out.
        ActivityController<CustomStatusActivity> controller = Robolectric.buildActivity(CustomStatusActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Answers null when nothing else was started; unlike the helper in LessonListHiltTest, it does
     * not idle the looper first.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the 5 s poll run and waits for its answer: the bar at the reported progress (percent x 100), or the error. */
    private static void poll(CustomStatusActivity activity, int progress) throws Exception {
        // Moving the clock exactly 5 s fires the next poll once; its answer comes on the server's
        // own threads, hence the wait that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ProgressBar bar = activity.findViewById(R.id.custom_loading_progress);
        // Either outcome ends the wait, so a caller expecting progress must check the error view
        // itself, as the failure test does by looping until it shows.
        Session.waitFor(() -> bar.getProgress() >= progress || activity.findViewById(R.id.custom_error_view).getVisibility() == View.VISIBLE,
                "the next status");
    }

    @Test
    public void pollsUntilDoneThenOpensTheCourse() throws Exception {
        CustomStatusActivity activity = startAndOpen("13900000021", "太空探险");
        ProgressBar bar = activity.findViewById(R.id.custom_loading_progress);
        // Progress is percent times 100: the first status, fetched at setup, should show at least
        // 2500 (25 percent), and each later poll adds 2500 up to 10000.
        Session.waitFor(() -> bar.getProgress() >= 2500, "the first status");
        // The step texts take turns on the 3 s tick, which shows one only once the first status is in.
        Session.waitFor(() -> List.of("正在构思课程故事…", "正在挑选单词和句子…", "正在准备练习和对话…")
                .contains(((TextView) activity.findViewById(R.id.custom_loading_text)).getText().toString()), "a step text");
        poll(activity, 5000);
        poll(activity, 7500);
        // At 7500 (75 percent) the screen is still open; the finish is checked only after the
        // 10000 status.
        assertFalse(activity.isFinishing());
        poll(activity, 10000);

        // One more second of clock after the 100 percent status is needed before the screen
        // finishes and starts the lesson list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        Intent course = nextStarted();
        assertEquals(LessonListActivity.class.getName(), course.getComponent().getClassName());
        // The flag is the string "true", the same form the lesson list route takes in its url
        // query.
        assertEquals("true", course.getStringExtra("fromCustomPage"));
    }

    @Test
    public void failedGenerationOffersToCreateAgain() throws Exception {
        // This generation ends in failure; the loop asks for 2500 more each round until the error
        // view shows, so the test does not fix how many polls that takes, and poll's wait fails it
        // after 5 s if neither comes.
        CustomStatusActivity activity = startAndOpen("13900000022", "外星语言");
        View error = activity.findViewById(R.id.custom_error_view);
        for (int progress = 5000; error.getVisibility() != View.VISIBLE; progress += 2500) {
            poll(activity, progress);
        }
        // On error the success view is INVISIBLE, not GONE, so the exact value is asserted.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.custom_success_view).getVisibility());
        TextView again = error.findViewById(com.melderio.cyvonex.engine.commonui.R.id.common_error_btn_positive);
        assertEquals("重新定制", again.getText().toString());
        // The positive button both finishes this screen and starts the custom course form again.
        again.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(CustomCourseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedFirstStatusShowsTheErrorViewWhoseRefreshLoadsItAgain() throws Exception {
        Session.startApp("13900000023");
        // A real course is made first, so the retry below has a courseSn the server knows.
        String known = Session.post("v1/customized/start", "{\"topic\":\"深海寻宝\",\"difficulty\":\"L2\"}").get("courseSn").getAsString();
        // The server knows no course G-nope, so the screen's first status request fails.
        RouterFacade.getRouter().buildFromString("/course/loading").withString("courseSn", "G-nope")
                .navigation(RuntimeEnvironment.getApplication());
        CustomStatusActivity unknown = Robolectric.buildActivity(CustomStatusActivity.class, nextStarted()).setup().get();
        View error = unknown.findViewById(R.id.custom_error_view);
        Session.waitFor(() -> error.getVisibility() == View.VISIBLE, "the error view");
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.custom_success_view).getVisibility());

        // Refresh asks for the status again: a good one shows the progress.
        unknown.courseSn = known;
        // The field is set before the click because the refresh reads courseSn at click time and
        // asks for the known course's status.
        error.findViewById(com.melderio.cyvonex.engine.commonui.R.id.common_error_btn_positive).performClick();
        ProgressBar bar = unknown.findViewById(R.id.custom_loading_progress);
        Session.waitFor(() -> bar.getProgress() >= 2500, "the status after refresh");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.custom_success_view).getVisibility());
        // After a good status the error view is GONE, while on error the success view was only
        // INVISIBLE.
        assertEquals(View.GONE, error.getVisibility());
    }
}

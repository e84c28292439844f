/*
 * Checks a course's lesson list screen, reached by router url. It covers the header and tags,
 * opening a lesson's first round, and locked lessons, which answer a VIP with a toast and other
 * users with a purchase dialog. It also covers a generating custom lesson whose mask clears once
 * the server reports it done, and the refusal of an intent without courseSn. Users sign in through
 * Session, and the list is measured and laid out by hand so its cards exist as child views. Toast
 * and dialog shadows are reset before each test because the assertions read only the latest one.
 */
package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.course.databinding.CrsLessonListActivityBinding;
import com.cyvonex.android.router.IDegradeStrategy;
import com.google.gson.JsonObject;
import com.melderio.cyvonex.engine.business.dialog.CommonFullscreenDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.nav.RouterFacade;
import app.router.RouterManager;

/** The lessons of a course (/course/lessonlist, a Hilt screen) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LessonListHiltTest {

    @Before
    public void setUp() {
        ShadowDialog.reset();
        ShadowToast.reset();
    }

    private static Intent nextStarted() {
        // Idling the main looper first runs any start that was posted to it, so the intent is
        // there to read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens a course's lesson list from its url (as the map, the histories and the custom pages do). */
    private static CrsLessonListActivityBinding open(String url, int lessons) throws Exception {
        RouterFacade.navigateWithContext(url, RuntimeEnvironment.getApplication());
        Intent intent = nextStarted();
        assertEquals(LessonListActivity.class.getName(), intent.getComponent().getClassName());
        LessonListActivity activity = Robolectric.buildActivity(LessonListActivity.class, intent).setup().get();
        // The adapter puts one footer after the lessons, so a course of 2 lessons is ready at 3
        // items.
        Session.waitFor(() -> activity.getAdapter().getItemCount() == lessons + 1, "the lessons and their footer");
        return activity.binding;
    }

    private static View card(CrsLessonListActivityBinding view, int position) {
        RecyclerView list = view.lessonList;
        // The list creates no children until it is measured and laid out; the position is a child
        // index, which equals the adapter position only while the list is at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 1000);
        return list.getChildAt(position);
    }

    private static List<String> tags(CrsLessonListActivityBinding view) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < view.tagContainer.getChildCount(); i++) {
            View tag = view.tagContainer.getChildAt(i);
            // A tag that is not a TextView is recorded as "stars", so the result keeps its place
            // among the text tags.
            tags.add(tag instanceof TextView ? ((TextView) tag).getText().toString() : "stars");
        }
        return tags;
    }

    @Test
    public void courseFromTheMapListsItsLessonsAndOpensTheFirstRound() throws Exception {
        CourseListActivity map = CourseMapTest.openMap(Session.startApp(Session.VIP_PHONE));
        RecyclerView grid = CourseMapTest.grid(map);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // Tapping the first map card starts the lesson list for the seeded user's first course,
        // C1001.
        grid.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals("C1001", intent.getStringExtra("courseSn"));

        LessonListActivity activity = Robolectric.buildActivity(LessonListActivity.class, intent).setup().get();
        CrsLessonListActivityBinding view = activity.binding;
        Session.waitFor(() -> activity.getAdapter().getItemCount() == 3, "two lessons and the footer");
        assertEquals("动物园奇遇", view.tvTitle.getText().toString());
        assertEquals("校内同步", view.tvLevel.getText().toString());
        // The first tag is the non-text star view, then one text tag.
        assertEquals(List.of("stars", "词汇"), tags(view));
        assertEquals(View.VISIBLE, view.ivExpertEntrance.getVisibility());
        assertEquals("Animals at the zoo", ((TextView) card(view, 0).findViewById(R.id.tv_lesson_title)).getText().toString());

        // The learning screens may not be in this build: a route nobody answers is recorded.
        List<String> lost = new ArrayList<>();
        // Any /study route with no screen in this build is caught here: its uri is recorded and
        // the navigation ends, so the test accepts either outcome below.
        RouterManager.getInstance().registerDegradeStrategy("/study", uri -> {
            lost.add(uri.toString());
            return IDegradeStrategy.ENDING_POSTCARD;
        });
        card(view, 0).performClick();
        // The wait ends on either outcome: a recorded lost route or a started screen.
        Session.waitFor(() -> !lost.isEmpty() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                "the lesson's first round");
        Intent round = nextStarted();
        if (round == null) {
            // With no learning screen, the lost route must be the word round of lesson 1001.
            assertTrue(lost.toString(), lost.get(0).endsWith("/study/word?lessonId=1001"));
        } else {
            assertEquals("com.cyvonex.aistudy.learn.ui.WordLearningActivity", round.getComponent().getClassName());
            assertEquals("1001", round.getStringExtra("lessonId"));
        }
    }

    @Test
    public void lockedLessonsAnswerWithAToastOrThePurchase() throws Exception {
        Session.startApp(Session.VIP_PHONE);
        CrsLessonListActivityBinding view = open("/course/lessonlist?courseSn=C1001", 2);
        // The visible mask on the second card marks the lesson as locked.
        assertEquals(View.VISIBLE, card(view, 1).findViewById(R.id.mask_view).getVisibility());
        card(view, 1).performClick();
        Session.waitFor(() -> "先学完上一课才能解锁哦".equals(ShadowToast.getTextOfLatestToast()), "the server's toast");
        // The VIP user gets only the server's toast, never the purchase dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonFullscreenDialog);

        // A new phone is a new account without VIP, so the same locked lesson now opens the
        // purchase dialog and starts no screen.
        Session.startApp("13900000031");
        view = open("/course/lessonlist?courseSn=C1001", 2);
        card(view, 1).performClick();
        Session.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonFullscreenDialog, "the purchase dialog for a non-VIP user");
        assertNull(nextStarted());
    }

    @Test
    public void aGeneratingLessonIsPolledUntilItIsReady() throws Exception {
        Session.startApp("13900000032");
        String courseSn = Session.post("v1/customized/start", "{\"topic\":\"海底世界\",\"difficulty\":\"L1\"}").get("courseSn").getAsString();
        // The url carries fromCustomPage=true as the custom page sends it; the course's second
        // lesson is still being generated.
        CrsLessonListActivityBinding view = open("/course/lessonlist?courseSn=" + courseSn + "&fromCustomPage=true", 2);
        View generating = card(view, 1).findViewById(R.id.mask_view);
        assertEquals(View.VISIBLE, generating.getVisibility());
        card(view, 1).performClick();
        Session.waitFor(() -> "课程正在生成中，请稍等一下".equals(ShadowToast.getTextOfLatestToast()), "the server's toast");

        JsonObject status;
        // The test asks the server for the status itself until it reports DONE, so the lesson is
        // ready before the screen's own poll runs.
        do {
            status = Session.post("v1/customized/status", "{\"courseSn\":\"" + courseSn + "\"}");
        } while (!status.get("generateStatus").getAsString().equals("DONE"));
        // 5 s of clock lets the screen poll once more and receive the finished lesson.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The card is looked up again on each check, since the list may rebind its views when the
        // lesson changes.
        Session.waitFor(() -> card(view, 1).findViewById(R.id.mask_view).getVisibility() == View.GONE, "the lesson made");
    }

    @Test
    public void anEmptyCourseSnIsRefused() {
        // The intent carries no courseSn extra, and the activity throws during setup with exactly
        // this message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonListActivity.class);
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(LessonListActivity.class, intent).setup());
        assertEquals("courseSn is empty", refused.getMessage());
    }
}

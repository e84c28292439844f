/*
 * Drives the learning-history and customized-history screens through the app's router and checks
 * what they load, filter, page and open. Each test opens its screen with the same router
 * navigation the app uses, reads the screen's private view binding, and polls until the adapters
 * hold the expected items. Taps are judged by what follows: either a started screen, whose route
 * path and courseSn extra are checked, or a "/course" route that no screen answered, which the
 * degrade strategy records. ShadowToast and the lost-route list start empty in every test.
 */
package com.cyvonex.aistudy.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.course.data.dto.GenerateStatus;
import com.cyvonex.aistudy.course.data.dto.LearnStatus;
import com.cyvonex.aistudy.gongteacher.AppStart;
import com.cyvonex.aistudy.history.adapter.GeneratedHistoryCourseAdapter;
import com.cyvonex.aistudy.history.adapter.HistoryCourseAdapter;
import com.cyvonex.aistudy.history.adapter.HistoryTimelineAdapter;
import com.cyvonex.aistudy.history.data.HistoryCourseUiModel;
import com.cyvonex.aistudy.history.data.HistoryItem;
import com.cyvonex.aistudy.history.data.dto.CustomizedCourseNode;
import com.cyvonex.aistudy.history.databinding.HistItemGeneratedCourseCardBinding;
import com.cyvonex.android.router.IDegradeStrategy;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.melderio.cyvonex.engine.base.adapter.LoadState;

import com.melderio.cyvonex.engine.account.AccountManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.router.RouterManager;
import network.NetworkConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The learning and customized histories, /course/history and /course/customrecord, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HistoryHiltTest {
    /**
     * Feeds fresh phone numbers to tests that need an account with no courses; it persists across
     * tests in the class.
     */
    private static int users;
    private Application app;
    /**
     * Collects, in order, the paths of "/course" routes that no screen in the build answers.
     */
    private final List<String> lostRoutes = new ArrayList<>();

    @Before
    public void recordLostRoutes() {
        app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
        // Records the missing route's path and ends the navigation there, so no screen starts and
        // wentTo can report the path instead.
        IDegradeStrategy record = uri -> {
            lostRoutes.add(uri.getPath());
            return IDegradeStrategy.ENDING_POSTCARD;
        };
        // Registered only for the "/course" group, so a missing route outside that group is not
        // recorded.
        RouterManager.getInstance().registerDegradeStrategy("/course", record);
    }

    /** Navigates as the home screen and the course pages do, then runs the screen it opens. */
    private <T extends AppCompatActivity> T open(String path, Class<T> screen) {
        // Navigates with the Application as context, the way the rest of the app does.
        RouterManager.getInstance().buildFromString(path).navigation(app);
        // Robolectric does not launch the Intent itself; it is taken from the shadow application's
        // queue and built by hand below.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its first load has been
        // requested on return.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The route the last tap went to: the screen started, or the route nobody answers. */
    private String wentTo(String courseSn) {
        Intent started = shadowOf(app).getNextStartedActivity();
        // With no screen started, the tap either reached a missing route, returned here newest
        // first, or went nowhere, which gives null.
        if (started == null) {
            return lostRoutes.isEmpty() ? null : lostRoutes.remove(lostRoutes.size() - 1);
        }
        try {
            // Passing null asserts that the started screen received no courseSn extra.
            assertEquals(courseSn, started.getStringExtra("courseSn"));
            // Maps the started activity class back to the router path it is registered under, so
            // callers compare paths rather than class names.
            return LogisticsCenter.getRoutePathIfHasMatched(Class.forName(started.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T> T waitFor(Supplier<T> value, String what) throws Exception {
        return AppStart.waitFor(value, what);
    }

    /** Where the year stands on the timeline, or null. */
    private static Integer yearAt(HistoryTimelineAdapter timeline, int year) {
        // Scans the timeline linearly; the Month entries for a year come right after its Year
        // entry.
        List<HistoryItem> items = timeline.getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof HistoryItem.Year && ((HistoryItem.Year) items.get(i)).getYear() == year) {
                return i;
            }
        }
        return null;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Moves the list 10000 pixels along x, past any end, so the adapter's load-more trigger
        // fires.
        list.scrollBy(10000, 0);
        // Advances the main looper by 300 ms so that the scroll callbacks and the page request
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void learningHistoryShowsFiltersPagesAndOpensCourses() throws Exception {
        // A fixed, seeded account whose history holds the courses counted below.
        AppStart.signedIn("13800138000");
        HistoryActivity screen = open("/course/history", HistoryActivity.class);
        com.cyvonex.aistudy.history.databinding.ActivityHistoryBinding binding = readBinding(screen);
        HistoryCourseAdapter courses = (HistoryCourseAdapter) binding.courseList.getAdapter();
        waitFor(() -> !courses.getCurrentItems().isEmpty(), "first page");
        // Five level tabs, with the first one selected when the screen opens.
        assertEquals(5, binding.tabLayout.getTabCount());
        assertEquals(0, binding.tabLayout.getSelectedTabPosition());
        // Years and months with courses, newest first; the newest month is the one shown.
        HistoryTimelineAdapter timeline = (HistoryTimelineAdapter) binding.timelineList.getAdapter();
        // June's entry is the one right after the 2025 year header; May follows June because
        // months run newest first.
        int june = waitFor(() -> yearAt(timeline, 2025), "2025 on the timeline") + 1;
        assertEquals(6, ((HistoryItem.Month) timeline.getCurrentList().get(june)).getMonth());
        assertEquals(5, ((HistoryItem.Month) timeline.getCurrentList().get(june + 1)).getMonth());
        // Index 1 is the first month under the first year header, so the newest month is the one
        // selected on open.
        assertTrue(((HistoryItem.Month) timeline.getCurrentList().get(1)).isSelected());
        waitFor(() -> binding.timelineList.findViewHolderForAdapterPosition(june), "June").itemView.performClick();
        // A page holds 10 courses, so June's first load stops at 10.
        waitFor(() -> ((HistoryItem.Month) timeline.getCurrentList().get(june)).isSelected() && courses.getCurrentItems().size() == 10, "June's first page");

        scrollToEnd(binding.courseList);
        // June has 12 courses: the second page adds the last 2 and switches the adapter to no more
        // data.
        waitFor(() -> courses.getCurrentItems().size() == 12 && courses.getLoadState() == LoadState.NO_MORE_DATA, "second page");

        // May: a discontinued course and a finished one.
        waitFor(() -> binding.timelineList.findViewHolderForAdapterPosition(june + 1), "May").itemView.performClick();
        waitFor(() -> courses.getCurrentItems().size() == 2, "May's courses");
        HistoryCourseUiModel discontinued = courses.getCurrentItems().get(0);
        // Course status 0 is the discontinued one: the tap below shows a toast instead of
        // navigating.
        assertEquals(0, discontinued.getCourseStatus());
        waitFor(() -> binding.courseList.findViewHolderForAdapterPosition(0), "cards").itemView.performClick();
        assertEquals(screen.getString(R.string.hist_discontinued_tips), ShadowToast.getTextOfLatestToast());
        // No screen started and no route recorded.
        assertNull(wentTo(null));
        HistoryCourseUiModel finished = courses.getCurrentItems().get(1);
        binding.courseList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A finished course opens its lesson list, carrying its own courseSn.
        assertEquals("/course/lessonlist", wentTo(finished.getCourseSn()));

        // A level: only its courses, from its newest month.
        binding.tabLayout.getTabAt(3).select();
        // The tab's tag holds its level model, which supplies the code every listed course must
        // share.
        String level = ((com.cyvonex.aistudy.history.data.HistoryLevelUiModel) binding.tabLayout.getTabAt(3).getTag()).getLevelCode();
        waitFor(() -> !courses.getCurrentItems().isEmpty() && courses.getCurrentItems().stream()
                .allMatch(c -> level.equals(c.getSpecialLevelTag().getLevelCode())), "level " + level);

        // In progress: only courses not finished.
        binding.checkboxContainer.performClick();
        // Tapping the container toggles the checkbox inside it.
        assertTrue(binding.filterCheckBox.isChecked());
        // The in-progress filter combines with the level tab: every course must be DOING and also
        // at the chosen level.
        waitFor(() -> !courses.getCurrentItems().isEmpty() && courses.getCurrentItems().stream()
                .allMatch(c -> c.getLearnStatus() == LearnStatus.DOING && level.equals(c.getSpecialLevelTag().getLevelCode())), "in progress");
    }

    @Test
    public void emptyLearningHistoryOffersTheMapAndACustomCourse() throws Exception {
        // A new phone from the counter, so the account has no learning history at all.
        AppStart.signedIn("1397002" + String.format("%04d", ++users));
        HistoryActivity screen = open("/course/history", HistoryActivity.class);
        com.cyvonex.aistudy.history.databinding.ActivityHistoryBinding binding = readBinding(screen);
        TextView tips = binding.errorView.findViewById(com.melderio.cyvonex.engine.commonui.R.id.common_error_tips_text);
        waitFor(() -> binding.errorView.getVisibility() == View.VISIBLE
                && screen.getString(R.string.hist_course_empty).contentEquals(tips.getText()), "empty state");
        // The empty state replaces the list.
        assertEquals(View.GONE, binding.courseList.getVisibility());

        binding.errorView.findViewById(com.melderio.cyvonex.engine.commonui.R.id.common_error_btn_negative).performClick();
        // Both buttons start no screen with a courseSn; each route is checked whether a screen
        // answered it or it was recorded as missing.
        assertEquals("/course/map", wentTo(null));
        binding.errorView.findViewById(com.melderio.cyvonex.engine.commonui.R.id.common_error_btn_positive).performClick();
        // The positive button offers a customized course.
        assertEquals("/course/customized", wentTo(null));
    }

    @Test
    public void customizedHistoryShowsStatusCreditsAndExpiringBannerAndOpensCourses() throws Exception {
        AppStart.signedIn("13800138000");
        CustomizedHistoryActivity screen = open("/course/customrecord", CustomizedHistoryActivity.class);
        com.cyvonex.aistudy.history.databinding.ActivityCustomizedHistoryBinding binding = readBinding(screen);
        GeneratedHistoryCourseAdapter courses = (GeneratedHistoryCourseAdapter) binding.courseList.getAdapter();
        HistoryTimelineAdapter timeline = (HistoryTimelineAdapter) binding.timelineList.getAdapter();
        // Same timeline layout as the learning history: June comes right after the 2025 header.
        int june = waitFor(() -> yearAt(timeline, 2025), "2025 on the timeline") + 1;
        waitFor(() -> binding.timelineList.findViewHolderForAdapterPosition(june), "June").itemView.performClick();
        waitFor(() -> courses.getCurrentItems().size() == 2, "June's courses");
        CustomizedCourseNode generating = courses.getCurrentItems().get(0);
        CustomizedCourseNode done = courses.getCurrentItems().get(1);
        assertEquals(GenerateStatus.DOING, generating.getGenerateStatus());
        assertEquals(GenerateStatus.DONE, done.getGenerateStatus());

        // The credits left, as the server counts them, and its notice of credits expiring.
        String member = new OkHttpClient().newCall(new Request.Builder().url(NetworkConfig.getCommonHost() + "v1/member/info")
                .header("token", AccountManager.getInstance().getToken()).build()).execute().body().string();
        // The expected balance is read from the server's member info with the account's token, so
        // the check follows the seeded count instead of a fixed number.
        String remain = String.valueOf(new JSONObject(member).getJSONObject("data").getJSONObject("inventoryInfo").getInt("remainCount"));
        TextView balance = binding.balanceBar.findViewById(com.melderio.cyvonex.engine.business.R.id.tv_balance);
        // The balance bar fills in asynchronously, so the check polls until the text matches.
        waitFor(() -> remain.contentEquals(balance.getText()), "credit balance " + remain);
        assertEquals(View.VISIBLE, binding.expiredContainer.getVisibility());
        // The expiring-credits banner shows for this account, and its text starts with the
        // expected prefix.
        assertTrue(binding.expiredText.getText().toString().startsWith("2次定制机会即将过期，去续费"));

        RecyclerView.ViewHolder card = waitFor(() -> binding.courseList.findViewHolderForAdapterPosition(0), "cards");
        HistItemGeneratedCourseCardBinding doing = HistItemGeneratedCourseCardBinding.bind(card.itemView);
        // A course still generating is covered by a mask with the generating text.
        assertEquals(View.VISIBLE, doing.maskView.getVisibility());
        assertEquals(screen.getString(R.string.hist_generate_status_doing), doing.maskCoverText.getText().toString());
        card.itemView.performClick();
        // Tapping a generating course goes to the loading screen rather than the lesson list.
        assertEquals("/course/loading", wentTo(generating.getCourseSn()));

        View finished = binding.courseList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, HistItemGeneratedCourseCardBinding.bind(finished).maskView.getVisibility());
        finished.performClick();
        // A generated course has no mask and opens its lesson list.
        assertEquals("/course/lessonlist", wentTo(done.getCourseSn()));

        binding.expiredCloseButton.performClick();
        // The close button hides the banner.
        assertEquals(View.GONE, binding.expiredContainer.getVisibility());
        // Closing the banner must not start the customized-course flow.
        assertFalse(lostRoutes.contains("/course/customized"));
    }

    @SuppressWarnings("unchecked")
    private static <B> B readBinding(AppCompatActivity screen) {
        try {
            // getDeclaredField looks only at the activity's own class, so the binding must be a
            // field named "binding" declared there and not in a superclass.
            java.lang.reflect.Field field = screen.getClass().getDeclaredField("binding");
            field.setAccessible(true);
            // The cast is unchecked: the caller's assigned type decides B, and a wrong type only
            // fails where the value is used.
            return (B) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

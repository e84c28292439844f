/*
 * Drives the custom-course flow from the home card through the topic, level and confirm steps into
 * the credit alert, for three signed-in users. open builds CustomCourseActivity from the started
 * intent and waits for three topics, binding reads the views of the hosted creation fragment, and
 * goLevelConfirm walks the remaining steps and returns the alert. One test starts a generation
 * from a picked topic and checks its status on the server. Another speaks a refused topic and then
 * an accepted one. The last spends all credits first, so the alert offers the store instead of
 * starting. Dialogs are reset and Microphone.listen runs before each test.
 */
package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.databinding.HomeCustomCourseBinding;
import com.cyvonex.aistudy.home.databinding.HomeMainFragmentBinding;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.Microphone;

/** Making a custom course (/course/customized) from the app's start, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CustomCourseTest {
    @Before
    public void setUp() {
        ShadowDialog.reset();
        Microphone.listen();
    }

    /** Opens the custom course through the home screen's custom-course card and waits for its topics. */
    private static CustomCourseActivity open(HomeMainFragmentBinding home) throws Exception {
        Session.click(home.homeCourseCustomBig);
        CustomCourseActivity activity = Robolectric.buildActivity(CustomCourseActivity.class,
                Session.nextStarted(CustomCourseActivity.class)).setup().get();
        // Three topics in the adapter mark the page as loaded, and every test relies on that
        // count.
        Session.waitFor(() -> binding(activity).customTopicList.getAdapter().getItemCount() == 3, "the topics");
        return activity;
    }

    /** The views of the creation fragment the activity hosts. */
    private static HomeCustomCourseBinding binding(CustomCourseActivity activity) {
        // The fragment is looked up by FRAGMENT_TAG on each call, so the binding follows whichever
        // fragment is attached. requireView throws if that fragment has no view.
        return HomeCustomCourseBinding.bind(activity.getSupportFragmentManager()
                .findFragmentByTag(CustomCourseActivity.FRAGMENT_TAG).requireView());
    }

    private static View row(RecyclerView list, int position) {
        // Measure and layout create the child views, and getChildAt counts only those laid out, so
        // position must fall within the 2000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(position);
    }

    /** Go, level and confirm from a topic on screen; answers the alert shown at the end. */
    private static Dialog goLevelConfirm(HomeCustomCourseBinding view, String topic) throws Exception {
        Session.waitFor(() -> view.customGoParent.getVisibility() == View.VISIBLE, "the go step");
        assertEquals(topic, view.customTopicName.getText().toString());
        Session.click(view.customTopicBtnName);
        assertEquals(View.VISIBLE, view.customLevelParent.getVisibility());
        RecyclerView levels = view.customLevelParent.findViewById(R.id.custom_level_recyclerView);
        assertEquals(3, levels.getAdapter().getItemCount());
        // The level list opens with index 1 selected, so continuing without a tap picks the middle
        // of the three levels.
        assertTrue("the middle level is chosen", row(levels, 1).findViewById(R.id.custom_level_bottom_bg).isSelected());
        Session.click(view.customNextStep);
        assertEquals(View.VISIBLE, view.customConfirmParent.getVisibility());
        assertEquals(topic, ((TextView) view.customConfirmParent.findViewById(R.id.confirm_topic_name)).getText().toString());
        // Dialogs are reset just before the final confirm, so the latest dialog can only be the
        // one this tap raises. It is recognised by its count_tv view.
        ShadowDialog.reset();
        Session.click(view.customNextStep);
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.count_tv) != null, "the credit alert");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedTopicGoesThroughTheStepsAndStartsGeneration() throws Exception {
        CustomCourseActivity activity = open(Session.startApp("13900000011"));
        HomeCustomCourseBinding view = binding(activity);
        assertEquals("想定制什么主题的课程呢？选一个，或者直接告诉我吧！", view.homePopText.getText().toString());
        TextView credits = view.customMemberEnter.findViewById(com.melderio.cyvonex.engine.business.R.id.tv_balance);
        // The balance arrives asynchronously, so it is waited for. This user has 3 credits.
        Session.waitFor(() -> "3".equals(credits.getText().toString()), "the user's course credits");

        Session.click(row(view.customTopicList, 0));
        Dialog alert = goLevelConfirm(view, "太空探险");
        assertEquals("1", ((TextView) alert.findViewById(R.id.count_tv)).getText().toString());
        Session.click(alert.findViewById(R.id.dialog_right_btn));

        // Confirming closes the page and starts CustomStatusActivity with the new courseSn. That
        // courseSn is posted to the status endpoint to see the course named and generating.
        Session.waitFor(activity::isFinishing, "the custom page closes");
        Intent loading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomStatusActivity.class.getName(), loading.getComponent().getClassName());
        String courseSn = loading.getStringExtra("courseSn");
        JsonObject status = Session.post("v1/customized/status", "{\"courseSn\":\"" + courseSn + "\"}");
        assertEquals("太空探险", status.get("courseName").getAsString());
        assertEquals("DOING", status.get("generateStatus").getAsString());
    }

    @Test
    public void spokenTopicIsTakenUnlessDinoRefusesIt() throws Exception {
        HomeMainFragmentBinding home = Session.startApp("13900000012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeCustomCourseBinding view = binding(open(home));

        // Both phrases go through the same mic icon in turn. After the refused one the topic list
        // stays visible, and the second phrase becomes the topic the go step shows.
        for (String said : List.of("我想学打架", "海底世界")) {
            Microphone.say(said);
            Session.click(view.audioIconRetry.getAudioIcon());
            // Three seconds of main-looper time let the recording and its result be handled before
            // anything is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (said.contains("打架")) {
                Session.waitFor(() -> view.homePopText.getText().toString().equals("这个主题不太合适哦，换一个吧！"), "the refusal");
                assertEquals(View.VISIBLE, view.customTopicList.getVisibility());
            }
        }
        Dialog alert = goLevelConfirm(view, "海底世界");
        assertEquals("开始定制", ((TextView) alert.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void withoutCreditsTheAlertOffersMoreInsteadOfStarting() throws Exception {
        HomeMainFragmentBinding home = Session.startApp("13900000013");
        // Three starts through the API leave lockedCount at 3 before the page opens. The check at
        // the end shows the alert added none.
        for (int i = 0; i < 3; i++) {
            Session.post("v1/customized/start", "{\"topic\":\"运动会\",\"difficulty\":\"L1\"}");
        }
        CustomCourseActivity activity = open(home);
        Session.click(row(binding(activity).customTopicList, 2));
        Dialog alert = goLevelConfirm(binding(activity), "运动会");
        assertEquals("定制次数用完啦", ((TextView) alert.findViewById(R.id.dialog_title)).getText().toString());
        // count_parent is hidden in this alert, which shows no remaining count.
        assertEquals(View.GONE, alert.findViewById(R.id.count_parent).getVisibility());
        Session.click(alert.findViewById(R.id.dialog_right_btn));

        // The right button dismisses the alert but keeps the page open. The next started activity
        // must be the store.
        assertTrue(!alert.isShowing() && !activity.isFinishing());
        assertEquals("no course was started", 3, Session.post("v1/member/info", "{}")
                .getAsJsonObject("inventoryInfo").get("lockedCount").getAsInt());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.cyvonex.payment.ui.PayActivity", store.getComponent().getClassName());
    }
}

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

import app.nav.RouterFacade;
import app.ui.ToastUtils;
import server.AppServer;
import standin.Microphone;

/** Making a custom course (/course/customized) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CustomCourseTest {
    private AppServer server;

    @Before
    public void setUp() {
        ShadowDialog.reset();
        Microphone.listen();
    }

    /** Opens the custom course as the home screen does (its gift dialog, or its guide with a topic). */
    private CustomCourseActivity open(String url) throws Exception {
        RouterFacade.navigateWithContext(url, RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomCourseActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CustomCourseActivity.class, intent).setup().get();
    }

    /** The views of the creation fragment the activity hosts. */
    private static HomeCustomCourseBinding binding(CustomCourseActivity activity) {
        return HomeCustomCourseBinding.bind(activity.getSupportFragmentManager()
                .findFragmentByTag(CustomCourseActivity.FRAGMENT_TAG).requireView());
    }

    private static void click(View view) {
        ToastUtils.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(position);
    }

    /** Go, level and confirm from a topic on screen; answers the alert shown at the end. */
    private static Dialog goLevelConfirm(HomeCustomCourseBinding view, String topic) throws Exception {
        Session.waitFor(() -> view.customGoParent.getVisibility() == View.VISIBLE, "the go step");
        assertEquals(topic, view.customTopicName.getText().toString());
        click(view.customTopicBtnName);
        assertEquals(View.VISIBLE, view.customLevelParent.getVisibility());
        RecyclerView levels = view.customLevelParent.findViewById(R.id.custom_level_recyclerView);
        assertEquals(3, levels.getAdapter().getItemCount());
        assertTrue("the middle level is chosen", row(levels, 1).findViewById(R.id.custom_level_bottom_bg).isSelected());
        click(view.customNextStep);
        assertEquals(View.VISIBLE, view.customConfirmParent.getVisibility());
        assertEquals(topic, ((TextView) view.customConfirmParent.findViewById(R.id.confirm_topic_name)).getText().toString());
        ShadowDialog.reset();
        click(view.customNextStep);
        Session.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.count_tv) != null, "the credit alert");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedTopicGoesThroughTheStepsAndStartsGeneration() throws Exception {
        server = Session.startApp("13900000011");
        CustomCourseActivity activity = open("/course/customized");
        HomeCustomCourseBinding view = binding(activity);
        Session.waitFor(() -> view.customTopicList.getAdapter().getItemCount() == 3, "the topics");
        assertEquals("想定制什么主题的课程呢？选一个，或者直接告诉我吧！", view.homePopText.getText().toString());

        click(row(view.customTopicList, 0));
        Dialog alert = goLevelConfirm(view, "太空探险");
        assertEquals("1", ((TextView) alert.findViewById(R.id.count_tv)).getText().toString());
        click(alert.findViewById(R.id.dialog_right_btn));

        Session.waitFor(activity::isFinishing, "the custom page closes");
        Intent loading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomStatusActivity.class.getName(), loading.getComponent().getClassName());
        String courseSn = loading.getStringExtra("courseSn");
        JsonObject status = Session.post(server, "v1/customized/status", "{\"courseSn\":\"" + courseSn + "\"}");
        assertEquals("太空探险", status.get("courseName").getAsString());
        assertEquals("DOING", status.get("generateStatus").getAsString());
    }

    @Test
    public void spokenTopicIsTakenUnlessDinoRefusesIt() throws Exception {
        Session.startApp("13900000012");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeCustomCourseBinding view = binding(open("/course/customized"));
        Session.waitFor(() -> view.customTopicList.getAdapter().getItemCount() == 3, "the topics");

        for (String said : List.of("我想学打架", "海底世界")) {
            Microphone.say(said);
            click(view.audioIconRetry.getAudioIcon());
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
        server = Session.startApp("13900000013");
        for (int i = 0; i < 3; i++) {
            Session.post(server, "v1/customized/start", "{\"topic\":\"运动会\",\"difficulty\":\"L1\"}");
        }
        CustomCourseActivity activity = open("/course/customized?topic=" + android.net.Uri.encode("运动会"));
        Dialog alert = goLevelConfirm(binding(activity), "运动会");
        assertEquals("定制次数用完啦", ((TextView) alert.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(View.GONE, alert.findViewById(R.id.count_parent).getVisibility());
        click(alert.findViewById(R.id.dialog_right_btn));

        assertTrue(!alert.isShowing() && !activity.isFinishing());
        assertEquals("no course was started", 3, Session.post(server, "v1/member/info", "{}")
                .getAsJsonObject("inventoryInfo").get("lockedCount").getAsInt());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.cyvonex.payment.ui.PayActivity", store.getComponent().getClassName());
    }
}

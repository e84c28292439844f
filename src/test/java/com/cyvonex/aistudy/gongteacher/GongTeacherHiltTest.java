/*
 * Exercises the Gong teacher chat, opened by the /expert/chat route as the home button does, with
 * each test signed in by AppStart under a fresh phone number. The list's items come from the
 * ChatAdapter's current list and are searched by type, by chat text or, for shown labels, through
 * the view tree. The test server answers every message with a fixed sentence that quotes it, which
 * waitForAnswerTo looks for. Tests cover the opening with its lesson card, suggested replies and
 * speech; typed, spoken and tapped messages; and paging older messages with the pull-down header
 * until none are left.
 */
package com.cyvonex.aistudy.gongteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvonex.aistudy.gongteacher.data.bean.ChatItem;
import com.cyvonex.aistudy.gongteacher.data.bean.GongChatItem;
import com.cyvonex.aistudy.gongteacher.data.bean.LessonItem;
import com.cyvonex.aistudy.gongteacher.data.bean.NoMoreItem;
import com.cyvonex.aistudy.gongteacher.data.bean.RecommendRelyItem;
import com.cyvonex.aistudy.gongteacher.databinding.ActivityGongTeacherBinding;
import com.cyvonex.aistudy.gongteacher.presentation.adapter.ChatAdapter;
import com.cyvonex.aistudy.gongteacher.presentation.ui.GongTeacherActivity;
import com.melderio.cyvonex.engine.account.AccountManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.router.RouterManager;
import network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.Microphone;

/** The Gong teacher chat, /expert/chat, from the app's start (signed in) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GongTeacherHiltTest {
    /**
     * Static, so it counts across the class's tests: the first signs in as 13970010001, the next
     * as 13970010002, and no two tests share a user or a chat history.
     */
    private static int users;
    private Application app;
    private ActivityGongTeacherBinding binding;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStart.signedIn("1397001" + String.format("%04d", ++users));
        ShadowToast.reset();
        // The log is cleared so the check for the spoken opening sees only this test's lines.
        ShadowLog.reset();
    }

    /** What the home screen's Gong button does, then the screen it opens. */
    private GongTeacherActivity openFromHome() throws Exception {
        RouterManager.getInstance().buildFromString("/expert/chat").withString("from", "HOME_PAGE").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GongTeacherActivity.class.getName(), started.getComponent().getClassName());
        GongTeacherActivity chat = Robolectric.buildActivity(GongTeacherActivity.class, started).setup().get();
        binding = chat.getBinding();
        // The lesson card shows that the start's answer is in the list; AppStart.waitFor keeps
        // waiting while find answers null.
        AppStart.waitFor(() -> find(LessonItem.class), "lesson card");
        return chat;
    }

    private List<GongChatItem> items() {
        // These are the adapter's submitted items, not views, so they can be read before anything
        // is laid out.
        return ((ChatAdapter) binding.recyclerView.getAdapter()).getCurrentList();
    }

    /**
     * Answers the first item of the type in list order, or null when there is none.
     */
    private <T> T find(Class<T> type) {
        for (GongChatItem item : items()) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    /**
     * Only ChatItems add text; lesson cards, suggested replies and the no-more marker are left
     * out.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (GongChatItem item : items()) {
            if (item instanceof ChatItem) {
                texts.add(((ChatItem) item).getChatContent().getContent());
            }
        }
        return texts;
    }

    private void waitForAnswerTo(String message) throws Exception {
        // The server's answer quotes the message exactly, so any change to the sent text changes
        // the awaited line.
        AppStart.waitFor(() -> texts().contains("You said \"" + message + "\". Well done! Can you say it again in a full sentence?"),
                "answer to " + message);
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; null when no
     * view in the tree matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gongButtonOpensTheChatWithItsLessonCardRepliesAndSpokenOpening() throws Exception {
        openFromHome();
        // The first chat text is the teacher's opening, which opens every chat.
        String opening = texts().get(0);
        assertTrue(opening.startsWith("Hi friend! I'm Teacher Gong."));
        LessonItem lesson = find(LessonItem.class);
        assertEquals("Animals at the zoo", lesson.getLessonTitle());
        assertEquals("cat", lesson.getWordDataList().get(0).getWord());
        assertEquals("Hello, Teacher Gong!", find(RecommendRelyItem.class).getRecommend().get(0));
        AppStart.waitFor(() -> findText(binding.recyclerView, "I see a ...") != null, "lesson tags shown");

        // The opening is spoken after 400 ms; the playback reports back to the screen's listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The playback listener logs the spoken text under the tag gongteacher, so the opening's
        // text in that log shows it was spoken.
        AppStart.waitFor(() -> {
            for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("gongteacher")) {
                if (log.msg.contains(opening)) {
                    return true;
                }
            }
            return false;
        }, "the opening spoken");
    }

    @Test
    public void typedSpokenAndTappedMessagesEachGetTheTeachersAnswer() throws Exception {
        openFromHome();

        // The keyboard icon switches to text input; sending with an empty field gives only a toast
        // and sends nothing.
        binding.ivKeyboard.performClick();
        binding.ivSend.performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());

        binding.editChat.setText("I like pandas");
        binding.ivSend.performClick();
        // After a send the input container is hidden again.
        assertEquals(View.GONE, binding.editContainer.getVisibility());
        waitForAnswerTo("I like pandas");

        // The microphone permission and Microphone.listen() must be in place before the tap; the 1
        // s lets recording start, and the 3 s after the spoken line lets it end and be sent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Microphone.listen();
        binding.audioIconView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Microphone.say("I see a dog.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForAnswerTo("I see a dog.");

        TextView reply = AppStart.waitFor(() -> findText(binding.recyclerView, "Let's play a game."), "suggested reply");
        reply.performClick();
        waitForAnswerTo("Let's play a game.");
        // Each of the three messages got exactly one answer.
        assertEquals(3, texts().stream().filter(t -> t.startsWith("You said")).count());
    }

    /** Pulls the list down: the header opens, and the list asks for older messages once it has. */
    private void pull() throws Exception {
        // autoRefresh() answers false while the header is still moving, so the header must be
        // closed before each pull.
        AppStart.waitFor(() -> binding.rvCourseList.getState() == RefreshState.None, "the header closed");
        assertTrue(binding.rvCourseList.autoRefresh());
        // Twenty steps of 100 ms run 2 s of clock for the header animation and the request for
        // older messages.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void pullingDownLoadsOlderMessagesPageByPageUntilThereAreNone() throws Exception {
        // An earlier visit of this user: an opening and six exchanges, thirteen messages in all.
        OkHttpClient client = new OkHttpClient();
        String token = AccountManager.getInstance().getToken();
        String chatId = null;
        // i = 0 starts the chat, and 1 to 6 each send one message with the chatId of the previous
        // answer: one opening plus six exchanges is 13 messages.
        for (int i = 0; i <= 6; i++) {
            String path = i == 0 ? "v1/expert/start" : "v1/expert/chat";
            String body = i == 0 ? "{\"from\":\"HOME_PAGE\"}" : "{\"content\":\"earlier " + i + "\",\"chatId\":\"" + chatId + "\"}";
            String answer = client.newCall(new Request.Builder().url(NetworkConfig.getCommonHost() + path).header("token", token)
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().body().string();
            chatId = new org.json.JSONObject(answer).getJSONObject("data").getString("chatId");
        }

        openFromHome();
        pull();
        // The first older page ends at "earlier 2", leaving "earlier 1" for the next pull.
        AppStart.waitFor(() -> texts().contains("earlier 2") && !binding.rvCourseList.isRefreshing(), "first older page");
        assertFalse(texts().contains("earlier 1"));
        assertNull(find(NoMoreItem.class));

        pull();
        // The second pull reaches the start of the history, marked by a NoMoreItem.
        AppStart.waitFor(() -> find(NoMoreItem.class), "the last page");
        List<String> texts = texts();
        // Index 0 is the earlier visit's opening, so its first message comes right after it.
        assertEquals("earlier 1", texts.get(1));
        // "earlier 3" appearing once shows the two pages did not overlap.
        assertEquals(1, java.util.Collections.frequency(texts, "earlier 3"));
        AppStart.waitFor(() -> binding.rvCourseList.getState() == RefreshState.None, "spinner stopped");
        // Nothing older: pulling down is switched off.
        assertFalse(binding.rvCourseList.autoRefresh());
    }
}

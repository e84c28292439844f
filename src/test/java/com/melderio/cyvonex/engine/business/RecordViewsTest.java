/*
 * Starts the speech-to-text view and the pronunciation-scoring view on a bare host screen and
 * checks what reaches their listeners. Each test grants the recording permission and opens the
 * Microphone, then speaks a phrase or stays silent. It advances the main looper's clock in whole
 * seconds so that timeouts fire without real waiting. Listener calls other than results are logged
 * as strings in events, letting a test assert that recording started and that no error was
 * reported.
 */
package com.melderio.cyvonex.engine.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.melderio.cyvonex.engine.HostActivity;
import com.melderio.cyvonex.engine.business.record.AIChatRecordView;
import com.melderio.cyvonex.engine.business.record.AIChatScoreView;
import com.melderio.cyvonex.engine.business.record.RecordAsrListener;
import com.melderio.cyvonex.engine.business.record.RecordScoreListener;
import com.melderio.cyvonex.engine.business.record.bean.ASRResult;
import com.melderio.cyvonex.engine.business.record.bean.AiChatRecordBean;
import com.melderio.cyvonex.engine.business.record.bean.AiChatScoreBean;
import com.melderio.cyvonex.engine.business.tencent.bean.TXResultBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Microphone;

/** Speech input through the ASR stand-in and pronunciation scoring through the SOE stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordViewsTest {
    private HostActivity host;
    /**
     * Shared by both listener kinds; JUnit makes a new test instance per test, so it starts empty
     * each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Granted before any view starts, so startRecordWithPermission finds the permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Microphone.listen();
    }

    private static void wait(int seconds) {
        // Moves the main looper's fake clock ahead, running every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private AiChatRecordBean recordBean(ASRResult[] result) {
        AiChatRecordBean bean = new AiChatRecordBean();
        // Counted in seconds, as the silent test shows: a limit of 2 gives no result at 1 s and a
        // result by 3 s.
        bean.maxDuration = 30;
        bean.listener = new RecordAsrListener() {
            @Override
            public void onStartRecord() {
                events.add("start");
            }

            @Override
            public void onGetResult(ASRResult r) {
                result[0] = r;
            }

            @Override
            public void onError(int errorCode, String msg) {
                events.add("error " + errorCode);
            }
        };
        return bean;
    }

    @Test
    public void recordViewTurnsSpeechIntoTextForItsListener() {
        AIChatRecordView view = new AIChatRecordView(host);
        host.setContentView(view);
        ASRResult[] result = {null};
        view.startRecordWithPermission(recordBean(result));
        // One second is enough for the view to show and report the start, with no error logged.
        wait(1);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(List.of("start"), events);

        Microphone.say("I like apples");
        // After the phrase, the text arrives within three seconds and the view hides itself.
        wait(3);
        assertEquals("I like apples", result[0].text);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void silentRecordingEndsAtMaxDurationWithEmptyText() {
        AIChatRecordView view = new AIChatRecordView(host);
        host.setContentView(view);
        ASRResult[] result = {null};
        AiChatRecordBean bean = recordBean(result);
        // With a 2 second limit nothing is reported at 1 s, and by 3 s the recording has ended
        // with empty text rather than an error.
        bean.maxDuration = 2;
        view.startRecordWithPermission(bean);
        wait(1);
        assertNull(result[0]);
        wait(2);
        assertEquals("", result[0].text);
    }

    private AiChatScoreBean scoreBean(String text, TXResultBean[] score) {
        AiChatScoreBean bean = new AiChatScoreBean();
        bean.text = text;
        bean.listener = new RecordScoreListener() {
            @Override
            public void onStartRecord() {
                events.add("start");
            }

            @Override
            public void onError(int code, String error) {
                events.add("error " + code);
            }

            @Override
            public void onGetScore(TXResultBean resultBean) {
                score[0] = resultBean;
            }
        };
        return bean;
    }

    @Test
    public void scoreViewScoresAReadingAgainstItsText() {
        AIChatScoreView view = new AIChatScoreView(host);
        host.setContentView(view);
        TXResultBean[] score = {null};
        // Here the phrase is given before startRecordWithPermission, rather than after the start
        // as in the record test.
        Microphone.say("good night");
        view.startRecordWithPermission(scoreBean("Good morning", score));
        wait(3);

        assertEquals(List.of("start"), events);
        // Speech was heard, so the result is not flagged as stopped by voice detection.
        assertFalse(score[0].vadStop);
        // Of the two reference words only good was spoken, case aside, and the expected overall
        // score is 50, with night at 0 accuracy.
        assertEquals(50, (int) score[0].result.SuggestedScore);
        assertEquals("good", score[0].result.Words.get(0).Word);
        assertEquals(0, (int) score[0].result.Words.get(1).PronAccuracy);
    }

    @Test
    public void silentReadingIsStoppedByVoiceDetectionWithoutWords() {
        AIChatScoreView view = new AIChatScoreView(host);
        host.setContentView(view);
        TXResultBean[] score = {null};
        view.startRecordWithPermission(scoreBean("apple", score));
        // Silence: no score yet after 9 s, then by 11 s voice detection has stopped the reading
        // with an empty word list.
        wait(9);
        assertNull(score[0]);
        wait(2);
        assertTrue(score[0].vadStop);
        assertTrue(score[0].result.Words.isEmpty());
    }
}

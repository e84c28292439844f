/*
 * Runs the AI chat round through LearnRounds: the book of words and patterns first, then the
 * teacher's spoken lines, a requested translation, two spoken answers and the done bubble, ending
 * with the lesson summary dialog that closes the screen. The helpers read the chat list's adapter
 * data directly, so most waits are on the ChatBean messages and their types rather than on views.
 * Microphone.say supplies the student's speech after the record view is tapped, and the round's
 * progress is checked on the server through doneRounds.
 */
package com.cyvonex.aistudy.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.learn.ai.AiChatActivity;
import com.cyvonex.aistudy.learn.ai.adapter.LearnChatAdapter;
import com.cyvonex.aistudy.learn.view.LearnFinishedView;
import com.melderio.cyvonex.engine.business.record.bean.ChatBean;
import com.melderio.cyvonex.engine.business.utils.LearnStatusHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.Microphone;

/** The AI role-play chat, /study/chat: the book, then a spoken chat with the teacher to the lesson's end. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {
    /**
     * Both are set at the start of the test method, before any helper reads them.
     */
    private LearnRounds rounds;
    private AiChatActivity screen;

    @After
    public void tearDown() {
        // Clears the speech singletons and unpauses frames, so the next test starts without this
        // one's speech state.
        LearnRounds.clearSpeech();
    }

    private List<ChatBean> messages() {
        RecyclerView list = screen.findViewById(R.id.chat_list);
        // The adapter's own list is read on each call, so repeated waits see messages as they
        // arrive.
        return ((LearnChatAdapter) list.getAdapter()).getMDataList();
    }

    private ChatBean last() {
        List<ChatBean> all = messages();
        // Null on an empty chat.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    private ChatBean lastOfType(int type) {
        List<ChatBean> all = messages();
        // Scans from the end, so the newest message of the type wins; null if there is none.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getType() == type) {
                return all.get(i);
            }
        }
        return null;
    }

    /** The teacher's last line once it has been spoken, with the hint that follows it. */
    private String teacherSaid(String line) {
        rounds.waitFor(() -> {
            ChatBean robot = lastOfType(ChatBean.TYPE_ROBOT);
            // The status is compared with 0, which the doc comment above treats as the line having
            // been spoken; until then the hint is not waited for.
            return robot != null && line.equals(robot.getShowMessage()) && robot.getTtsPlayerStatus() == 0;
        }, 10, "the teacher saying " + line);
        // The hint must be the newest message right after the line, and its text is returned so
        // the test can answer with it.
        rounds.waitFor(() -> last().getType() == ChatBean.TYPE_SUGGESTION, 5, "the hint after " + line);
        return last().getShowMessage();
    }

    private void answer(String said) {
        // Tapping the audio view starts the recording before the speech is supplied.
        rounds.tap(screen.findViewById(R.id.audio_view));
        Microphone.say(said);
        rounds.waitFor(() -> {
            ChatBean user = lastOfType(ChatBean.TYPE_USER);
            // Waits until the recognised text appears as the newest user message.
            return user != null && said.equals(user.getShowMessage());
        }, 10, "the answer " + said);
    }

    @Test
    public void theBookThenASpokenChatWithHintsAndTranslationsEndsTheLesson() throws Exception {
        rounds = new LearnRounds();
        screen = rounds.open("/study/chat?lessonId=" + LearnRounds.LESSON, AiChatActivity.class);
        View book = screen.findViewById(R.id.book_parent);
        rounds.waitFor(() -> book.getVisibility() == View.VISIBLE, 10, "the book");
        RecyclerView words = screen.findViewById(R.id.book_left_list);
        RecyclerView patterns = screen.findViewById(R.id.book_right_list);
        // The book lists three words and two patterns for this lesson on the server.
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals(2, patterns.getAdapter().getItemCount());

        // Tapping the teacher's avatar closes the book and opens the chat view.
        rounds.tap(screen.findViewById(R.id.teacher_avtar));
        View bookView = screen.findViewById(R.id.book_view);
        rounds.waitFor(() -> bookView.getVisibility() == View.GONE, 2, "the book to close");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ai_chat_view).getVisibility());
        assertEquals("I see a cat.", teacherSaid("Hello! Welcome to the zoo. What animal do you see?"));

        // The translation of the teacher's line, asked from its bubble.
        RecyclerView list = screen.findViewById(R.id.chat_list);
        // The first message is the teacher's greeting; its bean is kept so the translation state
        // can be watched on it.
        ChatBean first = messages().get(0);
        rounds.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.translate_parent));
        // The bean's state and the shown text are waited for separately, each with its own
        // timeout.
        rounds.waitFor(() -> first.getTranslateBean().getFunType() == ChatBean.FUN_STATUS_COMMON, 5, "the translation");
        String translation = "你好！欢迎来到动物园。你看见了什么动物？";
        rounds.waitFor(() -> translation.equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.fun_tv)).getText().toString()), 2, "the translation shown");

        answer("I see a cat.");
        assertEquals("Yes, I like cats.", teacherSaid("Great! Do you like cats?"));
        answer("Yes, I like cats.");
        // The last line of the lesson's script: the task is done.
        rounds.waitFor(() -> last().getType() == ChatBean.TYPE_DONE, 15, "the end of the task");
        assertEquals("You finished the talk! Keep chatting or say goodbye.", last().getChatData().getDinoText());
        rounds.waitFor(() -> rounds.doneRounds().contains("ROLEPLAY"), 5, "the round's progress on the server");
        // The completion also sets the global learn status and the pending notice, which are
        // checked here.
        assertEquals(LearnStatusHolder.LEARN_STATUS_OVER, LearnStatusHolder.learnStatus);
        assertEquals("You finished the zoo lesson!", LearnStatusHolder.pendingNotice);

        // Resets the shadow dialogs so getLatestDialog can only return the summary opened next.
        ShadowDialog.reset();
        int doneAt = messages().size() - 1;
        // The done bubble's holder may not be bound at once, so it is waited for before its finish
        // view is tapped.
        rounds.waitFor(() -> list.findViewHolderForAdapterPosition(doneAt) != null, 2, "the done bubble");
        rounds.tap(list.findViewHolderForAdapterPosition(doneAt).itemView.findViewById(R.id.finish));
        rounds.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5, "the lesson's summary");
        Dialog summary = ShadowDialog.getLatestDialog();
        View finished = summary.findViewById(R.id.finish_lottie);
        // Walks up from the Lottie view to the enclosing LearnFinishedView, whose children hold
        // the summary fields.
        while (!(finished instanceof LearnFinishedView)) {
            finished = (View) finished.getParent();
        }
        assertEquals(View.VISIBLE, finished.findViewById(R.id.first_parent).getVisibility());
        assertEquals("探险天数", ((TextView) finished.findViewById(R.id.first_name)).getText().toString());
        // Lets 3100 ms of app time pass before the tap that closes the summary and finishes the
        // screen.
        rounds.pass(3100);
        rounds.tap(finished);
        assertTrue(screen.isFinishing());
    }
}

/*
 * Runs the practice round at /study/practice through LearnRounds, which opens the screen, taps
 * views and waits. The first test answers the five question types in the order they arrive and
 * checks the wrong-answer feedback and sound, and the combo dialog after three right answers in a
 * row. It also checks the progress bar, which moves 20 per right answer, and the end of the round,
 * which reports to the server and opens the AI chat. The second test asks the exercise type
 * registry for a type it does not know.
 */
package com.cyvonex.aistudy.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.exercises.ui.fragment.AudioToImgFragment;
import com.cyvonex.aistudy.exercises.ui.fragment.ImgToWordFragment;
import com.cyvonex.aistudy.exercises.ui.fragment.SentenceDragFragment;
import com.cyvonex.aistudy.exercises.ui.fragment.SentenceToImgFragment;
import com.cyvonex.aistudy.exercises.ui.fragment.WordToImgFragment;
import com.cyvonex.aistudy.exercises.ui.view.ExercisesActivity;
import com.cyvonex.aistudy.learn.LearnRounds;
import com.cyvonex.aistudy.learn.R;
import com.cyvonex.aistudy.learn.ai.AiChatActivity;
import com.cyvonex.aistudy.learn.ui.view.ComboFlowerView;
import com.cyvonex.aistudy.learn.ui.view.CustomProgressBarView;
import com.melderio.cyvonex.engine.business.utils.SoundPlayer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import exercise.type.ExerciseTypeRegistry;

/** Exercises, /study/practice: the five question types, feedback, combo, progress and the result. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {
    /**
     * A new LearnRounds is made before each test; screen is set by the test that opens the
     * practice page.
     */
    private LearnRounds rounds;
    private ExercisesActivity screen;

    @Before
    public void setUp() throws Exception {
        rounds = new LearnRounds();
    }

    @After
    public void tearDown() {
        LearnRounds.clearSpeech();
    }

    /**
     * Passing 0 as list means the question has no option list to wait for, as with the drag
     * question; 15 is the limit handed to rounds.waitFor.
     */
    private Fragment waitForQuestion(Class<? extends Fragment> type, int list) {
        Fragment[] shown = {null};
        rounds.waitFor(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentById(R.id.exercises_content_container);
            // getView() is null until the fragment has created its view, so the type alone is not
            // enough.
            if (type.isInstance(f) && f.getView() != null) {
                RecyclerView options = list == 0 ? null : f.getView().findViewById(list);
                // A question counts as shown only once its options have child views, because
                // option() reads view holders by adapter position.
                if (options == null || options.getChildCount() > 0) {
                    shown[0] = f;
                }
            }
            return shown[0] != null;
        }, 15, type.getSimpleName());
        return shown[0];
    }

    private View option(Fragment question, int list, int position) {
        RecyclerView options = question.getView().findViewById(list);
        // findViewHolderForAdapterPosition answers null for an item that is not laid out, which
        // makes this line throw.
        return options.findViewHolderForAdapterPosition(position).itemView;
    }

    private float progress() {
        return ((CustomProgressBarView) screen.findViewById(R.id.progressBar)).getProgress();
    }

    @Test
    public void everyQuestionTypeIsAnsweredWithComboFeedbackAndTheRoundIsReported() {
        screen = rounds.open("/study/practice?lessonId=" + LearnRounds.LESSON, ExercisesActivity.class);
        ShadowSoundPool sounds = shadowOf(SoundPlayer.getInstance().soundPool);

        Fragment q1 = waitForQuestion(ImgToWordFragment.class, R.id.rv_options);
        rounds.tap(option(q1, R.id.rv_options, 0));
        // Five questions make 100 / 5 = 20 per right answer, so one right answer is 20.
        rounds.waitFor(() -> progress() == 20f, 5, "the progress bar at 1 of 5");

        Fragment q2 = waitForQuestion(WordToImgFragment.class, R.id.rv_image_options);
        // Option 0 of the second question is its wrong answer.
        View wrong = option(q2, R.id.rv_image_options, 0);
        rounds.tap(wrong);
        // The wrong option shows the wrong-mark drawable on its own result image.
        assertEquals(R.drawable.ex_wrong, shadowOf(((ImageView) wrong.findViewById(R.id.iv_result)).getDrawable()).getCreatedFromResId());
        // Reporting voice_error as loaded completes the pool's load, after which the shadow
        // records the error sound's play.
        sounds.notifyResourceLoaded(R.raw.voice_error, true);
        assertTrue("the error sound", sounds.wasResourcePlayed(R.raw.voice_error));
        // A wrong answer leaves progress at 20.
        assertEquals(20f, progress(), 0f);
        rounds.tap(option(q2, R.id.rv_image_options, 1));

        Fragment q3 = waitForQuestion(SentenceToImgFragment.class, R.id.rv_image_options);
        rounds.tap(option(q3, R.id.rv_image_options, 0));
        Fragment q4 = waitForQuestion(AudioToImgFragment.class, R.id.rv_image_options);
        // The reset makes sure the latest dialog checked below is the combo, not an earlier
        // dialog.
        ShadowDialog.reset();
        rounds.tap(option(q4, R.id.rv_image_options, 1));
        // Three right answers in a row since the wrong one: the combo of 3.
        rounds.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5, "the combo");
        Dialog combo = ShadowDialog.getLatestDialog();
        ImageView badge = combo.findViewById(R.id.combo_img);
        assertTrue(badge.getParent().getParent() instanceof ComboFlowerView);
        // The badge is the 3-combo drawable, inside a ComboFlowerView two levels up.
        assertEquals(R.drawable.ex_combo_3, shadowOf(badge.getDrawable()).getCreatedFromResId());
        // Four right answers so far: 4 × 20 = 80.
        assertEquals(80f, progress(), 0f);

        // The drag question has no RecyclerView; its words are plain children of a LinearLayout.
        Fragment q5 = waitForQuestion(SentenceDragFragment.class, 0);
        LinearLayout words = q5.getView().findViewById(R.id.ll_option_container);
        assertEquals(2, words.getChildCount());
        // Tapping both words in order builds the sentence and answers the last question.
        rounds.tap(words.getChildAt(0));
        rounds.tap(words.getChildAt(1));

        // The server's list of done rounds gains EXERCISES only once the screen has reported the
        // finished round.
        rounds.waitFor(() -> rounds.doneRounds().contains("EXERCISES"), 10, "the round's progress on the server");
        assertEquals(100f, progress(), 0f);
        Intent chat = rounds.nextStarted(AiChatActivity.class);
        assertEquals(LearnRounds.LESSON, String.valueOf(chat.getExtras().get("lessonId")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownQuestionTypeShowsTheErrorToastAndFallsBackToPictureToWord() {
        // An unknown type shows the error toast and falls back to the picture-to-word page,
        // keeping the index as its exercise_index argument.
        Fragment page = ExerciseTypeRegistry.INSTANCE.createFragment("DRAW_A_PICTURE", 2);
        assertEquals("数据发生错误", ShadowToast.getTextOfLatestToast());
        assertTrue(page instanceof ImgToWordFragment);
        assertEquals(2, page.getArguments().getInt("exercise_index"));
    }
}

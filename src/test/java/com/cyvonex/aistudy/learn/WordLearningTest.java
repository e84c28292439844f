/*
 * Tests the word round through LearnRounds, opened either from the course's lesson list or
 * straight from its route. Each card must come to the front, have its stains wiped with the
 * handkerchief where needed, and be read aloud before its score image shows. The cases cover a
 * full round into the sentence round, the retry button after two wrong readings, pausing and
 * stopping the screen during the last wipe, a wrong word with feedback turned off, and an unknown
 * lesson id showing the error view. Scores are compared by the drawable resource each score image
 * was created from.
 */
package com.cyvonex.aistudy.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvonex.aistudy.learn.ui.SentenceLearningActivity;
import com.cyvonex.aistudy.learn.ui.WordLearningActivity;
import com.cyvonex.aistudy.learn.ui.view.WordDetailCardView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import feedback.FeedbackSettings;
import standin.Microphone;

/** Word learning, /study/word: the lesson's words one by one, read and scored, then the review. */
@RunWith(RobolectricTestRunner.class)
public class WordLearningTest {
    /**
     * A new LearnRounds for each test resets the account, dialogs, toasts and speech state before
     * a screen opens.
     */
    private LearnRounds rounds;
    private WordLearningActivity screen;

    @Before
    public void setUp() throws Exception {
        rounds = new LearnRounds();
    }

    @After
    public void tearDown() {
        LearnRounds.clearSpeech();
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    /** The word on the card in front. */
    private String shownWord() {
        // Two cards alternate; the front one is visible at full alpha, and null is returned when
        // neither is.
        for (int id : new int[]{R.id.word_detail_card_one, R.id.word_detail_card_two}) {
            WordDetailCardView card = screen.findViewById(id);
            if (card.getVisibility() == View.VISIBLE && card.getAlpha() == 1f) {
                return card.getWordText();
            }
        }
        return null;
    }

    /** Wipes the card's two stains with the handkerchief. */
    private void wipe() {
        View handkerchief = view(R.id.handkerchief);
        // The handkerchief turns selected when a wipe is allowed; each of the two stains needs its
        // own tap after it turns selected again.
        rounds.waitFor(handkerchief::isSelected, 10, "the handkerchief to wipe");
        rounds.tap(handkerchief);
        rounds.waitFor(handkerchief::isSelected, 10, "the second wipe");
        rounds.tap(handkerchief);
    }

    /** Waits for the word's card and its recording, reads the word and waits for its score image. */
    private int read(String word, String said, boolean wipe) {
        // Callers pass false when the wiping has already been done in that case, so the
        // handkerchief is not waited for.
        rounds.waitFor(() -> word.equals(shownWord()), 10, "the card of " + word);
        if (wipe) {
            wipe();
        }
        Microphone.say(said);
        ImageView score = (ImageView) view(R.id.word_score_img);
        rounds.waitFor(() -> score.getVisibility() == View.VISIBLE, 20, "the score of " + word);
        // The score is identified by the resource its drawable was created from, for example
        // learn_score_excellent for a right reading.
        return shadowOf(score.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wordsAreReadOneByOneThenReviewedAndTheSentenceRoundOpens() {
        // Feedback is turned on for this case; the wrong-word case turns it off.
        FeedbackSettings.INSTANCE.setEnabled(true);
        // Entering through the lesson list also sets rounds.controller, which only this way of
        // opening fills.
        screen = rounds.openFirstLesson("C1001", WordLearningActivity.class);
        List<Integer> scores = new ArrayList<>();
        scores.add(read("cat", "cat", true));
        scores.add(read("dog", "dog", true));
        scores.add(read("bird", "bird", true));
        assertEquals(List.of(R.drawable.learn_score_excellent, R.drawable.learn_score_excellent, R.drawable.learn_score_excellent), scores);

        View review = view(R.id.word_review);
        rounds.waitFor(() -> review.getVisibility() == View.VISIBLE, 15, "the review");
        rounds.waitFor(() -> rounds.doneRounds().contains("WORDS"), 5, "the round's progress on the server");
        TextView next = (TextView) view(R.id.bottomButton);
        // The bottom button must show the review button's string before it is tapped.
        assertEquals(screen.getString(R.string.learn_word_review_btn_name), next.getText().toString());

        rounds.tap(next);
        Intent sentences = rounds.nextStarted(SentenceLearningActivity.class);
        assertEquals(LearnRounds.LESSON, String.valueOf(sentences.getExtras().get("lessonId")));
        assertTrue(screen.isFinishing());
    }

    /** Says a wrong word while the card records and ends the reading with the record button. */
    private void sayWrongAndSend(String said) {
        LottieAnimationView listening = screen.findViewById(com.melderio.cyvonex.engine.business.R.id.record_volume_lottie);
        // Waits until the recording animation runs, so the speech lands in an open recording.
        rounds.waitFor(listening::isAnimating, 10, "the recording");
        Microphone.say(said);
        // One second lets the speech be taken before the send tap, then three seconds let the
        // result come back.
        rounds.pass(1000);
        rounds.tap(screen.findViewById(com.melderio.cyvonex.engine.business.R.id.chat_record_send_parent));
        rounds.pass(3000);
    }

    @Test
    public void afterTheRetryButtonTheNextCardsAreReadAndScored() {
        FeedbackSettings.INSTANCE.setEnabled(true);
        screen = rounds.openFirstLesson("C1001", WordLearningActivity.class);
        assertEquals(R.drawable.learn_score_excellent, read("cat", "cat", true));
        rounds.waitFor(() -> "dog".equals(shownWord()), 10, "the card of dog");
        wipe();
        // Two wrong readings in a row, each ended with the send button.
        sayWrongAndSend("cow");
        sayWrongAndSend("cow");
        // Two wrong readings: the retry button is offered; a tap on it records again.
        rounds.tap(screen.findViewById(com.melderio.cyvonex.engine.business.R.id.chat_record_send_parent));
        Microphone.say("dog");
        // The reading ends by itself once the word is said; the send tap comes after it.
        rounds.pass(2000);
        rounds.tap(screen.findViewById(com.melderio.cyvonex.engine.business.R.id.chat_record_send_parent));
        ImageView score = (ImageView) view(R.id.word_score_img);
        // Short timeout, since the reading has already been sent.
        rounds.waitFor(() -> score.getVisibility() == View.VISIBLE, 5, "the score of dog");
        assertEquals(R.drawable.learn_score_excellent, shadowOf(score.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.learn_score_excellent, read("bird", "bird", true));
        rounds.waitFor(() -> view(R.id.word_review).getVisibility() == View.VISIBLE, 15, "the review");
        rounds.waitFor(() -> rounds.doneRounds().contains("WORDS"), 5, "the round's progress on the server");
    }

    @Test
    public void leavingTheAppDuringTheLastWipeReadsTheWordOnReturn() {
        screen = rounds.openFirstLesson("C1001", WordLearningActivity.class);
        rounds.waitFor(() -> "cat".equals(shownWord()), 10, "the card of cat");
        View handkerchief = view(R.id.handkerchief);
        rounds.waitFor(handkerchief::isSelected, 10, "the handkerchief to wipe");
        rounds.tap(handkerchief);
        rounds.waitFor(handkerchief::isSelected, 10, "the second wipe");
        // The app goes to the background while the last wipe's word is being spoken.
        handkerchief.performClick();
        // Pause then stop sends the screen to the background; three seconds pass before start and
        // resume bring it back.
        rounds.controller.pause().stop();
        rounds.pass(3000);
        rounds.controller.start().resume();
        // False because both stains are already wiped, so the card goes straight to reading on
        // return.
        assertEquals(R.drawable.learn_score_excellent, read("cat", "cat", false));
    }

    @Test
    public void aWrongWordIsHeardAsNothingAndTheWordIsReadAgainUntilItIsRight() {
        // With feedback off, a wrong word shows no score image at all.
        FeedbackSettings.INSTANCE.setEnabled(false);
        screen = rounds.open("/study/word?lessonId=" + LearnRounds.LESSON, WordLearningActivity.class);
        rounds.waitFor(() -> "cat".equals(shownWord()), 10, "the first card");
        View score = view(R.id.word_score_img);
        sayWrongAndSend("dog");
        // Right after the wrong reading no score is shown and the same card stays in front.
        assertEquals(View.GONE, score.getVisibility());
        assertEquals("cat", shownWord());
        // The word is read out again and recorded again: the right reading scores.
        assertEquals(R.drawable.learn_score_excellent, read("cat", "cat", false));
        rounds.waitFor(() -> "dog".equals(shownWord()), 10, "the next word");
        // Only one of the three words has been read, so the WORDS round is not yet done on the
        // server.
        assertFalse(rounds.doneRounds().contains("WORDS"));
    }

    @Test
    public void aLessonTheServerDoesNotHaveShowsTheErrorViewToRetry() {
        // An id the server has no lesson for.
        screen = rounds.open("/study/word?lessonId=9999", WordLearningActivity.class);
        View error = view(R.id.error_view);
        rounds.waitFor(() -> error.getVisibility() == View.VISIBLE, 5, "the error view");
        // The round's own view stays hidden while the error view is shown.
        assertEquals(View.GONE, view(R.id.lesson_round_view).getVisibility());
    }
}

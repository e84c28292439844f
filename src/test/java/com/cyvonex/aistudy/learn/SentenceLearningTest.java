/*
 * Runs the sentence round: for each sentence it waits for the sentence's card in front, supplies
 * the spoken text and reads back the per-word colour spans of the scored sentence. It then checks
 * the review, the server's progress and the opening of the practice screen. Each word is recorded
 * as itself plus "+" for green, "-" for red and "?" for any other colour, so a whole reading
 * compares as one list.
 */
package com.cyvonex.aistudy.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.aistudy.exercises.ui.view.ExercisesActivity;
import com.cyvonex.aistudy.learn.ui.SentenceLearningActivity;
import com.cyvonex.aistudy.learn.ui.view.WordDetailCardView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.Microphone;

/** Sentence learning, /study/sentence: each group's sentences read and scored word by word. */
@RunWith(RobolectricTestRunner.class)
public class SentenceLearningTest {
    /**
     * Exact colour values the scored words are compared with; a span of any other colour shows as
     * "?".
     */
    private static final int GREEN = Color.parseColor("#2CD901");
    private static final int RED = Color.parseColor("#FF2A23");

    private LearnRounds rounds;
    private SentenceLearningActivity screen;

    @After
    public void tearDown() {
        LearnRounds.clearSpeech();
    }

    /**
     * Of the two alternating cards, the one visible at full alpha is in front; null when neither
     * is.
     */
    private WordDetailCardView frontCard() {
        for (int id : new int[]{R.id.word_detail_card_one, R.id.word_detail_card_two}) {
            WordDetailCardView card = screen.findViewById(id);
            if (card.getVisibility() == View.VISIBLE && card.getAlpha() == 1f) {
                return card;
            }
        }
        return null;
    }

    /** Reads the sentence once it is in front and returns each word's colour once it is scored. */
    private List<String> read(String sentence, String said) {
        View detail = screen.findViewById(R.id.word_detail);
        rounds.waitFor(() -> detail.getVisibility() == View.VISIBLE && frontCard() != null
                && sentence.equals(frontCard().getWordText()), 15, "the card of " + sentence);
        Microphone.say(said);
        View score = screen.findViewById(R.id.word_score_img);
        rounds.waitFor(() -> score.getVisibility() == View.VISIBLE, 20, "the score of " + sentence);
        TextView text = frontCard().findViewById(R.id.word_en);
        Spanned spanned = (Spanned) text.getText();
        List<String> colours = new ArrayList<>();
        for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
            String word = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            colours.add(word + (span.getForegroundColor() == GREEN ? "+" : span.getForegroundColor() == RED ? "-" : "?"));
        }
        // Waiting for the score to hide keeps the next reading from seeing this sentence's score.
        rounds.waitFor(() -> score.getVisibility() != View.VISIBLE, 5, "the score to go");
        return colours;
    }

    @Test
    public void sentenceGroupsAreReadAndColouredWordByWordThenThePracticeOpens() throws Exception {
        rounds = new LearnRounds();
        screen = rounds.open("/study/sentence?lessonId=" + LearnRounds.LESSON, SentenceLearningActivity.class);
        assertEquals(List.of("I+", "see+", "a+", "cat+"), read("I see a cat.", "I see a cat"));
        // Saying cow for dog marks only dog red.
        assertEquals(List.of("I+", "see+", "a+", "dog-"), read("I see a dog.", "I see a cow"));
        // Lower case and no punctuation in the speech still score every word green.
        assertEquals(List.of("Do+", "you+", "like+", "birds+"), read("Do you like birds?", "do you like birds"));

        View review = screen.findViewById(R.id.word_review);
        // Long timeout: the review only shows after the finish dialog.
        rounds.waitFor(() -> review.getVisibility() == View.VISIBLE, 15, "the review after the finish dialog");
        rounds.waitFor(() -> rounds.doneRounds().contains("SENTENCES"), 5, "the round's progress on the server");
        rounds.tap(screen.findViewById(R.id.bottomButton));
        Intent practice = rounds.nextStarted(ExercisesActivity.class);
        // The practice screen gets the same lesson id, compared as text whatever type the extra
        // holds.
        assertEquals(LearnRounds.LESSON, String.valueOf(practice.getExtras().get("lessonId")));
        assertTrue(screen.isFinishing());
    }
}

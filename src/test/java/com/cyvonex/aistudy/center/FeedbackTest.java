/*
 * Opens feedback from the personal centre as a signed-in user. Committing an empty box must leave
 * the page open, while a filled one closes it with a thanks toast and appends one entry to the
 * server's feedback list.
 */
package com.cyvonex.aistudy.center;

import static com.cyvonex.aistudy.home.AppStart.click;
import static com.cyvonex.aistudy.home.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cyvonex.aistudy.center.feedback.FeedBackActivity;
import com.cyvonex.aistudy.center.personal.PersonalCenterActivity;
import com.cyvonex.aistudy.home.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.HomeData;

/** Feedback (/center/feedback) from the personal centre, against the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSentAndRecordedAndAnEmptyOneIsNot() throws Exception {
        AppStart start = new AppStart().signIn("13900000105");
        PersonalCenterActivity mine = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        click(mine.findViewById(R.id.linear_item_feedback));
        FeedBackActivity feedback = start.open(FeedBackActivity.class).get();
        // Counting the entries before sending makes the new entry's index known: it lands at
        // position before.
        int before = HomeData.of(start.server).feedback().size();

        click(feedback.findViewById(R.id.tv_commit));
        // The empty commit gets a second of main-looper time to react, and the page staying open
        // shows it was not sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.tv_feedback_content)).setText("希望多一些恐龙的课程");
        click(feedback.findViewById(R.id.tv_commit));
        waitFor(feedback::isFinishing, "the thanks");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server record may arrive after the page closes, so the count is waited on rather
        // than read once.
        waitFor(() -> HomeData.of(start.server).feedback().size() > before, "the recorded feedback");
        // Only the part after ": " is pinned down, so whatever the server puts before the colon is
        // free.
        assertTrue(HomeData.of(start.server).feedback().get(before).endsWith(": 希望多一些恐龙的课程"));
    }
}

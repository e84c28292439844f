/*
 * Opens the personal centre from home as signed-in users and checks it against the server's data.
 * The first test reads the student, membership, grade and credit cards and checks that the grade
 * cells fit their text. It then follows the store, account, privacy and about links, and logs out
 * through the confirm dialog, checking that both the server session and the local login end. The
 * second test spends a credit through HomeService and finishes a word round through
 * LearningService, then reopens the page to see the new numbers.
 */
package com.cyvonex.aistudy.center;

import static com.cyvonex.aistudy.home.AppStart.click;
import static com.cyvonex.aistudy.home.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.aistudy.center.databinding.CenterActivityPersonalCenterBinding;
import com.cyvonex.aistudy.center.personal.PersonalCenterActivity;
import com.cyvonex.aistudy.home.AppStart;
import com.cyvonex.aistudy.home.service.HomeService;
import com.cyvonex.aistudy.learn.service.LearningService;
import com.cyvonex.payment.ui.PayActivity;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

import http.ServiceFactory;
import network.NetworkConfig;

/** The personal centre (/app/mine), opened from home, against the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void theCardsShowTheServersDataTheLinksOpenTheirPagesAndLogoutEndsTheSession() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        PersonalCenterActivity mine = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        View content = mine.findViewById(R.id.content_view);
        waitFor(() -> content.getVisibility() == View.VISIBLE, "the cards");
        // The binding is rebuilt over the activity's root view, the first child of
        // android.R.id.content, to reach views such as the quit button and the expiry text through
        // typed fields.
        CenterActivityPersonalCenterBinding binding = CenterActivityPersonalCenterBinding.bind(
                ((android.view.ViewGroup) mine.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("乐乐", text(mine, R.id.tv_student_name));
        // The age is matched as any digits, so the check does not depend on the day the test runs.
        assertTrue(text(mine, R.id.tv_student_hint).matches("男孩 \\| \\d+岁 \\| 二年级"));
        assertEquals("会员有效期至2030-12-31", text(mine, R.id.tv_vip_hint));
        RecyclerView grades = mine.findViewById(R.id.recycler_view);
        assertEquals(3, grades.getAdapter().getItemCount());
        // Each grade cell is wide enough for its text.
        for (int i = 0; i < grades.getChildCount(); i++) {
            TextView cell = (TextView) grades.getChildAt(i);
            assertTrue(cell.getText() + " fits", cell.getWidth() - cell.getTotalPaddingLeft() - cell.getTotalPaddingRight()
                    >= cell.getPaint().measureText(cell.getText().toString()));
        }
        // The seed member's course credits: 10, of which 3 are used or generating, 2 expiring.
        assertEquals("7", text(mine, R.id.tv_num));
        assertEquals("2次定制机会即将过期，", binding.tvExpiredContent.getText().toString());

        // The member card and the recharge button open the store.
        click(((android.view.ViewGroup) binding.viewVipInfo).getChildAt(0));
        // Each tap is checked right after it is made, so the two store starts are consumed in
        // order.
        start.nextStarted(PayActivity.class);
        click(mine.findViewById(R.id.tv_recharge));
        start.nextStarted(PayActivity.class);

        click(mine.findViewById(R.id.linear_item_account));
        // Each item must start a page for its own address under /ucenter/. startedFor is polled,
        // since the start may come after the click returns.
        waitFor(() -> start.startedFor("https://study.example/ucenter/account/"), "the account page");
        click(mine.findViewById(R.id.linear_item_privacy));
        waitFor(() -> start.startedFor("https://study.example/ucenter/agreement/"), "the privacy page");
        click(mine.findViewById(R.id.linear_item_about));
        waitFor(() -> start.startedFor("https://study.example/ucenter/about/"), "the about page");

        // The token is taken before logout so that the server can be asked afterwards whether that
        // particular session ended.
        String token = AccountManager.getInstance().getToken();
        click(binding.tvQuit);
        // The logout confirmation is the next dialog shown, and its right button confirms.
        Dialog confirm = AppStart.waitForDialog(null);
        click(confirm.findViewById(com.melderio.cyvonex.engine.commonui.R.id.dialog_right_btn));
        waitFor(() -> !start.server.accounts().isSignedIn(token), "the session's end");
        // Logout must end with the one-key login screen started and AccountManager reporting no
        // login.
        start.nextStarted(OneKeyLoginActivity.class);
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void theCoinsAreTheUsersCourseCreditsAndTheWordsThoseOfFinishedWordRounds() throws Exception {
        AppStart start = new AppStart().signIn("13900000051");
        PersonalCenterActivity mine = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        waitFor(() -> mine.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "the cards");
        // This user starts with 3 credits and none expiring, so the expiry notice is gone.
        assertEquals("3", text(mine, R.id.tv_num));
        assertEquals(View.GONE, mine.findViewById(R.id.view_expired).getVisibility());

        // A course made on the custom page and the word round of lesson 1001 (cat, dog, bird) finished.
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(HomeService.class)
                .customStar(Map.of("topic", "恐龙乐园", "difficulty", "L1")).blockingFirst();
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(LearningService.class)
                .updateRoundProcess(new TreeMap<>(Map.of("lessonId", "1001", "roundType", "WORDS"))).blockingFirst();
        // A fresh activity is opened from home because the first one loaded its data before these
        // changes.
        PersonalCenterActivity again = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        waitFor(() -> again.findViewById(R.id.content_view).getVisibility() == View.VISIBLE, "the cards");
        assertEquals("2", text(again, R.id.tv_num));
        RecyclerView records = again.findViewById(R.id.recycler_learn);
        assertEquals("掌握单词", ((TextView) records.getChildAt(1).findViewById(R.id.tv_item_name)).getText().toString());
        // The word round of lesson 1001 has three words, which become the count in the second
        // learning record.
        assertEquals("3", ((TextView) records.getChildAt(1).findViewById(R.id.tv_item_num)).getText().toString());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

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
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.login.login.OneKeyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal centre (/app/mine), opened from home, against the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void theCardsShowTheServersDataTheLinksOpenTheirPagesAndLogoutEndsTheSession() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        PersonalCenterActivity mine = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        View content = mine.findViewById(R.id.content_view);
        waitFor(() -> content.getVisibility() == View.VISIBLE, "the cards");
        CenterActivityPersonalCenterBinding binding = CenterActivityPersonalCenterBinding.bind(
                ((android.view.ViewGroup) mine.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("乐乐", text(mine, R.id.tv_student_name));
        assertTrue(text(mine, R.id.tv_student_hint).matches("男孩 \\| \\d+岁 \\| 二年级"));
        assertEquals("会员有效期至2030-12-31", text(mine, R.id.tv_vip_hint));
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) mine.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("12", text(mine, R.id.tv_num));
        assertEquals("你有5个快乐币将在7天后过期", binding.tvExpiredContent.getText().toString());

        click(mine.findViewById(R.id.linear_item_account));
        waitFor(() -> start.startedFor("https://study.example/ucenter/account/"), "the account page");
        click(mine.findViewById(R.id.linear_item_privacy));
        waitFor(() -> start.startedFor("https://study.example/ucenter/agreement/"), "the privacy page");
        click(mine.findViewById(R.id.linear_item_about));
        waitFor(() -> start.startedFor("https://study.example/ucenter/about/"), "the about page");

        String token = AccountManager.getInstance().getToken();
        click(binding.tvQuit);
        Dialog confirm = AppStart.waitForDialog(null);
        click(confirm.findViewById(com.melderio.cyvonex.engine.commonui.R.id.dialog_right_btn));
        waitFor(() -> !start.server.accounts().isSignedIn(token), "the session's end");
        start.nextStarted(OneKeyLoginActivity.class);
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

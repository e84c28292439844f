/*
 * Runs the home screen from the splash against the server and checks its greeting, cards, buttons,
 * voice chat, first-time guide, gift popup and upgrade prompt. Every test builds a new AppStart,
 * signs in, launches the splash and waits for HomeActivity, then acts through clicks that reset
 * the click throttle and idle the main looper. Navigation is judged through AppStart: a started
 * screen that carries the expected route, or a route recorded because no screen answers it.
 * Accounts come either from the seed phone or from fresh phones that have a student submitted
 * first.
 */
package com.cyvonex.aistudy.home;

import static com.cyvonex.aistudy.home.AppStart.click;
import static com.cyvonex.aistudy.home.AppStart.waitFor;
import static com.cyvonex.aistudy.home.AppStart.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.cyvonex.aistudy.center.personal.PersonalCenterActivity;
import com.cyvonex.aistudy.home.databinding.HomeGuideBinding;
import com.cyvonex.aistudy.home.databinding.HomeMainFragmentBinding;
import com.cyvonex.aistudy.home.ui.HomeMainView;
import com.cyvonex.aistudy.home.view.HomeGiftView;
import com.google.gson.JsonObject;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StuInfoBean;
import com.melderio.cyvonex.engine.business.services.CommonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.state.HomeStateHelper;
import http.ServiceFactory;
import network.NetworkConfig;
import standin.Microphone;

/** The home screen from the app's start, against the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static HomeMainFragmentBinding loaded(HomeActivity home) throws InterruptedException {
        // The fragment's views are bound from the first child of the main view, because the screen
        // holds no binding of its own to read.
        HomeMainFragmentBinding binding = HomeMainFragmentBinding.bind(
                ((HomeMainView) home.findViewById(R.id.home_main_view)).getChildAt(0));
        // Visibility of the success view marks the end of home's first load; before that the
        // assertions would see placeholder states.
        waitFor(() -> binding.homeSuccessView.getVisibility() == View.VISIBLE, "the guide map");
        return binding;
    }

    /** A new account whose student was named on an earlier device: signed in again afterwards. */
    private static AppStart newAccountWithInfo(String phone, boolean signInAgain) throws Exception {
        // A phone never used before gives a new account with no student yet.
        AppStart start = new AppStart().signIn(phone);
        // Submits the student's details straight through the common service and blocks until the
        // reply, before any screen has been opened.
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(CommonService.class)
                .submitStuInfo(new StuInfoBean("COLLECT_INFO", "豆豆", 2, "2018-01-01", "GRADE_1", "KET", null))
                .blockingFirst();
        // Signing in again saves the login response that comes after the submission, so the stored
        // account reflects the student; without it the saved login info predates the submission.
        return signInAgain ? start.signIn(phone) : start;
    }

    @Test
    public void homeLoadsDinosWordsAndCardsAndItsButtonsOpenTheirScreens() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        // The seed account, used by the three tests that do not need a fresh account.
        HomeMainFragmentBinding binding = loaded(start.launch(HomeActivity.class).get());

        assertTrue(binding.homePopText.getText().toString().contains("乐乐"));
        assertEquals(View.VISIBLE, binding.homeCourseMap.getVisibility());
        assertEquals(View.VISIBLE, binding.homeCourseCustomBig.getVisibility());
        // For this account the continue card is kept INVISIBLE, not GONE, so it still takes its
        // place in the layout.
        assertEquals(View.INVISIBLE, binding.homeCourseContinue.getVisibility());
        // The seed's student is a member.
        waitFor(() -> binding.userVipIcon.getVisibility() == View.VISIBLE, "the member badge");

        click(binding.homeUserPhoto);
        // The personal center is a screen in this build, so it is waited for by class; the others
        // are checked by route below.
        start.nextStarted(PersonalCenterActivity.class);
        click(binding.homeUserHistory);
        // routed also counts a route no screen answers, so the check holds whether or not the
        // history screen is in the build.
        waitFor(() -> start.routed("/course/history"), "/course/history");
        click(binding.imageGong);
        waitFor(() -> start.routed("/expert/chat"), "/expert/chat");
        click(binding.homeCourseMapImg);
        waitFor(() -> start.routed("/course/map"), "/course/map");
    }

    @Test
    public void aSpokenMessageGetsDinosReplyWithItsCourseCard() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        // Granted before launch, so tapping the mic records instead of asking for permission.
        shadowOf(start.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeMainFragmentBinding binding = loaded(start.launch(HomeActivity.class).get());

        // listen is called before the mic is tapped, and say only after the tap.
        Microphone.listen();
        click(binding.audioRetryIcon.getAudioIcon());
        Microphone.say("I like dinosaurs");
        waitFor(() -> binding.homePopText.getText().toString().contains("I like dinosaurs"), "Dino's reply");
        // The reply brings a course card that replaces the common cards.
        assertEquals(View.VISIBLE, binding.homeCourseCardView.getVisibility());
        assertEquals(View.INVISIBLE, binding.homeCommonCardParent.getVisibility());
        TextView title = binding.homeCourseCardView.findViewById(R.id.home_course_card_title);
        assertEquals("动物园大冒险", title.getText().toString());

        // The other course, then the card's button opens it; the close button brings back the cards.
        click(binding.homeCourseCardView.findViewById(R.id.home_course_change_parent));
        // The change button swaps the card to the other course.
        assertEquals("我的一家人", title.getText().toString());
        click(binding.homeCourseCardView.findViewById(R.id.home_course_card_btn));
        waitFor(() -> start.routed("/course/lessonlist"), "/course/lessonlist");
        click(binding.homeCourseCardView.mCloseView);
        // Closing the course card shows the common cards again.
        assertEquals(View.VISIBLE, binding.homeCommonCardParent.getVisibility());
        // The mic takes the next message.
        assertTrue(binding.audioRetryIcon.getAudioIcon().hasOnClickListeners());
    }

    @Test
    public void aChatTheServerRefusesLeavesTheMicReadyAndOffersARetry() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        shadowOf(start.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeMainFragmentBinding binding = loaded(start.launch(HomeActivity.class).get());
        // The session ends on the server: the chat reply comes back without data.
        AccountManager.accountService().loginOut().blockingFirst();

        Microphone.listen();
        click(binding.audioRetryIcon.getAudioIcon());
        Microphone.say("hello");
        // A reply without data shows the connection-error text from the media module.
        waitFor(() -> binding.homePopText.getText().toString().equals(
                start.app.getString(cn.com.cyvonex.media.R.string.dino_connection_error)), "the connection error");
        // The mic keeps its listener after the error, so the user can speak again.
        assertTrue(binding.audioRetryIcon.getAudioIcon().hasOnClickListeners());
    }

    @Test
    public void theFirstTimeGuideRunsItsFourStepsOnce() throws Exception {
        // A fresh account with a student but without the second sign-in.
        AppStart start = newAccountWithInfo("13900000102", false);
        ActivityController<HomeActivity> controller = start.launch(HomeActivity.class);
        HomeMainFragmentBinding binding = HomeMainFragmentBinding.bind(
                ((HomeMainView) controller.get().findViewById(R.id.home_main_view)).getChildAt(0));
        HomeGuideBinding guide = HomeGuideBinding.bind(binding.getRoot());
        // The guide's skip button showing marks the start of the guide.
        waitFor(() -> guide.guideJump.getVisibility() == View.VISIBLE, "the guide");

        // Steps one to three move on as their narration ends (or on a tap); the fourth waits for a tap.
        waitFor(() -> guide.guideFourthGroup.getVisibility() == View.VISIBLE, "guide step 4");
        assertEquals(View.GONE, guide.guideFirstGroup.getVisibility());
        assertEquals(View.GONE, guide.homeGuideThird.getVisibility());
        // The fourth step does not advance on its own; tapping its background opens the
        // customized-course route.
        click(guide.guideBg);
        waitFor(() -> start.routed("/course/customized"), "/course/customized");
        waitFor(() -> guide.guideJump.getVisibility() == View.GONE, "the guide's end");
        assertEquals(View.VISIBLE, guide.guideCommonGroup.getVisibility());
        // Finishing the guide clears the flag, so home will not show it again.
        assertFalse(HomeStateHelper.shouldShowGuide());

        // The next start of home shows no guide.
        controller.pause().stop();
        // Lets the stop callbacks run before the activity comes back.
        AppStart.idle();
        // The same activity is restarted, not rebuilt, so the check below rests on the cleared
        // flag rather than on a new screen's state.
        controller.start().resume();
        waitFor(() -> binding.homePopText.getText().length() > 0, "home again");
        // A non-empty greeting means home has reloaded; the guide stays hidden.
        assertEquals(View.GONE, guide.guideJump.getVisibility());
    }

    @Test
    public void theGiftPopupShowsWhenTheServerHasOne() throws Exception {
        // This account signs in a second time after the student is submitted.
        AppStart start = newAccountWithInfo("13900000103", true);
        loaded(start.launch(HomeActivity.class).get());
        // Looked for among all dialogs shown: a loading dialog may open and close after the gift's.
        Dialog[] dialog = new Dialog[1];
        // The assignment inside the condition keeps the matching dialog for the checks that
        // follow.
        waitFor(() -> (dialog[0] = showingDialogWith(HomeGiftView.class)) != null, "the gift popup");
        // The gift view is the first child of the dialog's content frame, the same position
        // showingDialogWith tests.
        HomeGiftView gift = (HomeGiftView) ((android.view.ViewGroup) dialog[0].findViewById(android.R.id.content)).getChildAt(0);
        // Showing the gift clears its pending flag.
        assertFalse(HomeStateHelper.isGiftPending());
        click(gift.getBinding().giftBg);
        waitFor(() -> start.routed("/course/customized"), "/course/customized");
        assertFalse(dialog[0].isShowing());
    }

    /** A dialog that is showing with a view of the given type as its content, or null. */
    private static Dialog showingDialogWith(Class<? extends View> content) {
        // Walks every dialog shown so far and returns the first match still showing, not simply
        // the latest dialog.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            android.view.ViewGroup root = shown.findViewById(android.R.id.content);
            // Dialogs without a content frame are skipped.
            if (shown.isShowing() && root != null && content.isInstance(root.getChildAt(0))) {
                return shown;
            }
        }
        return null;
    }

    @Test
    public void theUpgradePromptShowsForANewerVersion() throws Exception {
        AppStart start = new AppStart().signIn("13800138000");
        // Changes the seed JSON in place, before launch, so the version check at start reads the
        // newer version.
        JsonObject upgrade = start.server.seed().getAsJsonObject("home").getAsJsonObject("upgrade");
        upgrade.addProperty("latestVersion", "1.1.0");
        try {
            start.launch(HomeActivity.class);
            // null accepts any dialog type, the latest one that is showing.
            Dialog dialog = waitForDialog(null);
            TextView title = dialog.findViewById(com.melderio.cyvonex.engine.commonui.R.id.dialog_title);
            assertEquals("发现新版本", title.getText().toString());
        } finally {
            // Sets the value to 1.0.0 in finally, so it is reset even when an assertion above
            // fails.
            upgrade.addProperty("latestVersion", "1.0.0");
        }
    }
}

/*
 * Drives a first sign-in with a new account through the student information form and its goal
 * step, end to end against the server replacement. The home screen opens the form, and the form is
 * filled with name, sex, birthday and grade through the date and grade dialogs. One name is
 * refused with the server's toast, then the goal step is reached, left with Previous and reached
 * again before finishing. The stored student record is then read from the server's accounts by the
 * signed-in token, and each field the form sent is checked.
 */
package com.cyvonex.aistudy.home;

import static com.cyvonex.aistudy.home.AppStart.click;
import static com.cyvonex.aistudy.home.AppStart.find;
import static com.cyvonex.aistudy.home.AppStart.waitFor;
import static com.cyvonex.aistudy.home.AppStart.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvonex.aistudy.info.InformationActivity;
import com.google.gson.JsonObject;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.widget.DatePickerDialog;
import com.melderio.cyvonex.engine.business.widget.GradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** First-run information collection, from the app's start with a new account. */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectionTest {

    @Test
    public void newAccountFillsInTheFormAndGoalAndTheServerStoresThem() throws Exception {
        // The server field of this AppStart is read at the end to see what the form stored for
        // this account.
        AppStart start = new AppStart().signIn("13900000101");
        start.launch(HomeActivity.class);
        // The server asks for the student's info: the home screen opens the form.
        InformationActivity info = start.open(InformationActivity.class).get();
        // The form is shown only after the greeting, so the wait checks that the field is shown
        // and not just that it exists.
        waitFor(() -> info.findViewById(R.id.edit_name) != null && info.findViewById(R.id.edit_name).isShown(), "the form after the greeting");

        EditText name = info.findViewById(R.id.edit_name);
        name.setText("笨蛋");
        click(info.findViewById(R.id.iv_boy));
        click(info.findViewById(R.id.tv_select_birthday));
        Dialog date = waitForDialog(DatePickerDialog.class);
        // Confirming without moving the wheels keeps the picker's default date, so the birthday is
        // later checked only for its yyyy-MM-dd shape and not for a value.
        click(date.findViewById(com.melderio.cyvonex.engine.business.R.id.btn_confirm));
        click(info.findViewById(R.id.tv_select_grade));
        Dialog grade = waitForDialog(GradeDialog.class);
        // The grade is picked by its label text inside the dialog's decor view; this option is the
        // one the server later stores as GRADE_2.
        click(find(grade.getWindow().getDecorView(), "二年级"));
        click(grade.findViewById(com.melderio.cyvonex.engine.business.R.id.btn_next));

        // A name the server rejects: its message, and the form stays.
        click(info.findViewById(R.id.iv_next_btn));
        // The same EditText stays on screen after the refusal, so the next step only has to set a
        // new name on it.
        waitFor(() -> "昵称里有不合适的词，换一个吧".equals(ShadowToast.getTextOfLatestToast()), "the server's message");

        name.setText("小明");
        click(info.findViewById(R.id.iv_next_btn));
        waitFor(() -> info.findViewById(R.id.ll_goal_options) != null, "the goal step");
        LinearLayout goals = info.findViewById(R.id.ll_goal_options);
        // Four goal options are expected; none is clicked, so the default goal is what gets
        // stored.
        assertEquals(4, goals.getChildCount());

        // Previous shows the filled form again.
        click(info.findViewById(R.id.btn_previous));
        waitFor(() -> info.findViewById(R.id.root).isShown(), "the form again");
        // The name field keeps its text across the round trip to the goal step.
        assertEquals("小明", name.getText().toString());
        click(info.findViewById(R.id.iv_next_btn));
        waitFor(() -> info.findViewById(R.id.btn_next) != null && info.findViewById(R.id.btn_next).isShown(), "the goal step again");

        click(info.findViewById(R.id.btn_next));
        waitFor(info::isFinishing, "back home");
        JsonObject student = start.server.accounts().user(AccountManager.getInstance().getToken())
                .getAsJsonArray("students").get(0).getAsJsonObject();
        assertEquals("小明", student.get("name").getAsString());
        // The boy icon tapped earlier is sent as 1.
        assertEquals(1, student.get("sex").getAsInt());
        assertEquals("GRADE_2", student.get("grade").getAsString());
        // The default goal: school sync at the chosen grade.
        assertEquals("GRADE_2", student.get("purposes").getAsString());
        assertTrue(student.get("birthday").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}

/*
 * Drives the grade, birthday and learning-goal dialogs on a bare host screen and checks what each
 * hands to its listener. Before each test the shared NordaRenState singleton is reset and loaded
 * with the GUIDE JSON, which is where the grade and goal dialogs take their rows from, so every
 * expected text and id below traces back to that string. Listeners write into one-element arrays,
 * since a lambda may not assign a local, and return Unit.INSTANCE because they are Kotlin function
 * types. The main looper is idled after each show so the dialogs finish their queued work before
 * views are looked up.
 */
package com.melderio.cyvonex.engine.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melderio.cyvonex.engine.HostActivity;
import com.melderio.cyvonex.engine.business.bean.GradeBean;
import com.melderio.cyvonex.engine.business.bean.GuideMapBean;
import com.melderio.cyvonex.engine.business.bean.NordaRenBean;
import com.melderio.cyvonex.engine.business.utils.NordaRenState;
import com.melderio.cyvonex.engine.business.widget.DatePickerDialog;
import com.melderio.cyvonex.engine.business.widget.GradeDialog;
import com.melderio.cyvonex.engine.business.widget.NordaRenDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import start.AppServerEnv;

/** The grade, birthday and learning-goal pickers, fed from the guide data as the screens feed them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /** Guide data as the server sends it: grades in round BASEINFO, goals in round PURPOSE. */
    private static final String GUIDE = "{\"intention\":[{},{\"dataList\":["
            + "{\"roundCode\":\"BASEINFO\",\"roundText\":\"基本信息\",\"collectData\":[{\"levelText\":\"年级\",\"childLevels\":["
            + "{\"levelCode\":\"GRADE_0\",\"levelText\":\"学前班\"},{\"levelCode\":\"GRADE_1\",\"levelText\":\"一年级\"},"
            + "{\"levelCode\":\"GRADE_2\",\"levelText\":\"二年级\"}]}]},"
            + "{\"roundCode\":\"PURPOSE\",\"collectData\":["
            + "{\"levelCode\":\"EXAM\",\"levelText\":\"备考\",\"childLevels\":[{\"levelCode\":\"EXAM_CN\",\"levelText\":\"考试\","
            + "\"childLevels\":[{\"levelCode\":\"KET\",\"levelText\":\"KET\"},{\"levelCode\":\"PET\",\"levelText\":\"PET\"}]}]},"
            + "{\"levelCode\":\"NO_GOAL\",\"levelText\":\"没有特定目标\",\"childLevels\":[]}]}]}]}";

    /**
     * Built fresh for every test by setUp; all dialogs are created against it.
     */
    private HostActivity host;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so dialogs shown on it
        // have a live window.
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The goal picker's presenter builds its service for the app's common host.
        AppServerEnv.use();
        // The singleton outlives a single test, so it is reset and reloaded each time; the goal
        // test, for one, changes its current goal.
        NordaRenState.INSTANCE.reset();
        // The JSON's second intention entry holds the rounds: BASEINFO gives three grade levels,
        // and PURPOSE gives two goals, the first with a nested level listing KET and PET, the
        // second with no child levels.
        NordaRenState.INSTANCE.loadGuideData(new Gson().fromJson(GUIDE, GuideMapBean.class));
    }

    private static void idle() {
        // Runs every task already queued on the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable text view showing the text, searched depth-first. */
    private static TextView find(View root, String text) {
        // Only views with a click listener match, so a plain label that happens to show the same
        // text is skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return (TextView) root;
        }
        // Children are searched in order and the first hit returns, so with duplicate texts the
        // earliest one in the tree wins; null means no clickable match anywhere below root.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gradePickerListsTheGuideGradesAndHandsOnTheChosenOne() {
        GradeDialog dialog = new GradeDialog(host, null);
        GradeBean[] chosen = {null};
        dialog.setOnGradeSelectedListener(grade -> {
            chosen[0] = grade;
            return Unit.INSTANCE;
        });
        dialog.show();
        idle();
        View root = dialog.getWindow().getDecorView();
        TextView next = dialog.findViewById(R.id.btn_next);

        // Nothing chosen yet: Next only asks for a grade.
        next.performClick();
        assertNull(chosen[0]);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());

        // The first guide grade, GRADE_0, is read from its dedicated view, while the other two are
        // found as clickable text views.
        assertEquals("学前班", ((TextView) dialog.findViewById(R.id.tv_pre_school)).getText().toString());
        assertNotNull(find(root, "一年级"));
        // Picking the third guide grade, code GRADE_2, is expected to come back as gradeId 3 with
        // its text as gradeName.
        find(root, "二年级").performClick();
        next.performClick();
        assertEquals(3, chosen[0].gradeId);
        assertEquals("二年级", chosen[0].gradeName);
    }

    @Test
    public void datePickerHandsBackTheDateAndOffersNoFutureDay() {
        // The start date is given without zero padding; the listener is expected to receive it
        // padded as year-month-day.
        DatePickerDialog past = new DatePickerDialog(host, "2005-3-7");
        String[] picked = {null};
        past.setDateListener(date -> {
            picked[0] = date;
            return Unit.INSTANCE;
        });
        past.show();
        idle();
        // Confirming without touching the wheels hands back the start date, changed only by the
        // padding.
        past.findViewById(R.id.btn_confirm).performClick();
        assertEquals("2005-03-07", picked[0]);

        // A future start date is refused: today is offered, and the day wheel ends at today.
        Calendar today = Calendar.getInstance();
        DatePickerDialog future = new DatePickerDialog(host, (today.get(Calendar.YEAR) + 1) + "-01-01");
        future.setDateListener(date -> {
            picked[0] = date;
            return Unit.INSTANCE;
        });
        future.show();
        idle();
        // DAY_OF_MONTH is 1-based while wheel indices start at 0, so today sits at index day - 1.
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Asking for index day, one past today, must be clamped: on the 15th, index 15 would be
        // the 16th, and the wheel is expected to stay at index 14.
        future.getWheelDay().setSelectedIndex(day);
        assertEquals(day - 1, future.getWheelDay().getSelectedIndex());
        future.findViewById(R.id.btn_confirm).performClick();
        // MONTH is 0-based, hence the + 1; Locale.ROOT keeps the digits ASCII whatever the default
        // locale.
        assertEquals(String.format(Locale.ROOT, "%04d-%02d-%02d", today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, day), picked[0]);
    }

    @Test
    public void learningGoalPickerShowsTheGuideGoalsAndConfirmsTheChosenOne() {
        NordaRenDialog dialog = new NordaRenDialog(host, null);
        NordaRenBean[] confirmed = {null};
        // Only the goal is kept; the chosen sub-option is checked through the goal's own fields
        // instead of the second argument.
        dialog.setOnConfirm((goal, subOptionId) -> {
            confirmed[0] = goal;
            return Unit.INSTANCE;
        });
        dialog.show();
        idle();
        LinearLayout goals = dialog.findViewById(R.id.ll_main_goals_container);
        // One row per collectData entry of the PURPOSE round, in the JSON's order.
        assertEquals(2, goals.getChildCount());
        assertEquals("没有特定目标", ((TextView) goals.getChildAt(1).findViewById(R.id.tv_goal_text)).getText().toString());

        // Clicking the first goal, EXAM, is expected to open its sub-options; idling lets any
        // posted UI work run before the container is checked.
        goals.getChildAt(0).performClick();
        idle();
        View subOptions = dialog.findViewById(R.id.ll_sub_options_container);
        assertEquals(View.VISIBLE, subOptions.getVisibility());
        TextView confirm = dialog.findViewById(R.id.btn_confirm);
        // Confirm stays disabled while the chosen goal has sub-options and none is picked.
        assertTrue(!confirm.isEnabled());
        // PET is a level two below EXAM in the JSON, under EXAM_CN.
        find(subOptions, "PET").performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The first goal is expected to carry goalId 1, with the chosen sub-option's code and
        // text, both PET, copied onto it.
        assertEquals(1, confirmed[0].goalId);
        assertEquals("PET", confirmed[0].subOptionId);
        assertEquals("PET", confirmed[0].subOptionName);
        // Confirming also updates the shared state, not just the listener.
        assertEquals("PET", NordaRenState.INSTANCE.getCurrentGoal().subOptionId);
    }
}

/*
 * Checks the course map opened from home for a non-member and for a member, against the server.
 * openMap taps the home image, builds CourseListActivity from the intent that tap started and
 * waits for the first grid; grid, grades, texts and gradeRow then read the tab, grade and course
 * lists. The non-member test covers the tabs, the grade list with its section labels, locked
 * courses and the purchase dialog. The member test covers course statuses, the in-progress filter
 * and appending a second page on scroll. Dialogs and toasts are reset before each test, so the
 * latest ones read belong to that test.
 */
package com.cyvonex.aistudy.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonex.aistudy.home.R;
import com.cyvonex.aistudy.home.databinding.HomeMainFragmentBinding;
import com.melderio.cyvonex.engine.business.dialog.CommonFullscreenDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The course map (/course/map) from the app's start, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CourseMapTest {

    @Before
    public void setUp() {
        ShadowDialog.reset();
        ShadowToast.reset();
    }

    /** Opens the map through the home screen's course-map image and waits for its grid. */
    static CourseListActivity openMap(HomeMainFragmentBinding home) throws Exception {
        Session.click(home.homeCourseMapImg);
        // The tap only records the start. The activity is built here from that recorded intent and
        // driven through setup.
        CourseListActivity map = Robolectric.buildActivity(CourseListActivity.class, Session.nextStarted(CourseListActivity.class)).setup().get();
        // The grid's adapter starts empty, and any item shows that the first load has arrived.
        Session.waitFor(() -> grid(map).getAdapter().getItemCount() > 0, "courses of the first grade");
        return map;
    }

    static RecyclerView grid(Activity map) {
        return map.findViewById(R.id.rv_course_grid);
    }

    private static RecyclerView grades(Activity map) {
        return map.findViewById(R.id.rv_grade_list);
    }

    /** The text of each row: of the first of the ids the row holds. */
    private static List<String> texts(RecyclerView list, int... ids) {
        // RecyclerView only creates child views after measure and layout, so the list is forced to
        // 1080x4000 pixels. Rows beyond that height are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first id a row holds wins, and a row holding none adds nothing. This lets label
            // rows and grade rows be read into one list in order.
            for (int id : ids) {
                TextView text = list.getChildAt(i).findViewById(id);
                if (text != null) {
                    texts.add(text.getText().toString());
                    break;
                }
            }
        }
        return texts;
    }

    private static View gradeRow(RecyclerView grades, String name) {
        // texts is called here only for its measure and layout, so the rows exist before they are
        // searched.
        texts(grades, R.id.tv_grade_name);
        for (int i = 0; i < grades.getChildCount(); i++) {
            TextView text = grades.getChildAt(i).findViewById(R.id.tv_grade_name);
            if (text != null && text.getText().toString().equals(name)) {
                return grades.getChildAt(i);
            }
        }
        // A missing grade fails the test with its name instead of returning null.
        throw new AssertionError("no grade " + name);
    }

    @Test
    public void nonVipUserSeesTabsGradesLockedCoursesAndTheVipEntrance() throws Exception {
        CourseListActivity map = openMap(Session.startApp("13900000001"));

        LinearLayout tabs = map.findViewById(R.id.ll_right_tabs);
        List<String> tabTexts = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = tabs.getChildAt(i).findViewById(R.id.tv_tab_text);
            if (text != null) {
                tabTexts.add(text.getText().toString());
            }
        }
        assertEquals(List.of("校内同步", "考试提升", "素质拓展"), tabTexts);
        assertEquals(View.VISIBLE, map.findViewById(R.id.iv_vip_entrance).getVisibility());
        // The 13 entries mix label rows and grade rows read in one pass, which is why 学前 appears
        // twice.
        assertEquals(List.of("学前", "学前", "小学", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初中", "初一", "初二", "初三"),
                texts(grades(map), R.id.tv_label, R.id.tv_grade_name));
        // No grade chosen yet: the tab opens on its first grade.
        assertEquals(List.of("我的家人", "四季之歌"), texts(grid(map), R.id.tv_course_name));

        gradeRow(grades(map), "二年级").performClick();
        // Six items make one full page of grade 2.
        Session.waitFor(() -> grid(map).getAdapter().getItemCount() == 6, "the first page of grade 2");
        assertEquals(List.of("动物园奇遇", "水果派对", "校园一日", "身体部位", "颜色王国", "天气变变变"), texts(grid(map), R.id.tv_course_name));

        // 动物园奇遇 is not free: locked, and a tap offers the purchase instead of the course.
        View locked = grid(map).getChildAt(0);
        // A locked course shows mask_view, and on the second course it is gone.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.mask_view).getVisibility());
        assertEquals(View.GONE, grid(map).getChildAt(1).findViewById(R.id.mask_view).getVisibility());
        locked.performClick();
        // Idling the main looper lets the tap's handling run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonFullscreenDialog);
        assertTrue(dialog.isShowing());
        // No activity was started, so the locked course did not open.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test
    public void vipUserFiltersCoursesInProgressAndPagesThroughAGrade() throws Exception {
        CourseListActivity map = openMap(Session.startApp(Session.VIP_PHONE));
        assertEquals(View.GONE, map.findViewById(R.id.iv_vip_entrance).getVisibility());
        // The student learns daily English: that tab and grade open first, nothing is locked.
        assertEquals(List.of("动物园奇遇", "数字森林", "周末计划", "交通工具", "生日会"), texts(grid(map), R.id.tv_course_name));
        // Statuses are read row by row in the same order as the names, so they pair by index: 数字森林
        // and 周末计划 are the two in progress.
        assertEquals(List.of("已完成", "进行中", "进行中", "已完成", "已完成"), texts(grid(map), R.id.tv_status));
        for (int i = 0; i < grid(map).getChildCount(); i++) {
            assertEquals(View.GONE, grid(map).getChildAt(i).findViewById(R.id.mask_view).getVisibility());
        }

        map.findViewById(R.id.ll_progress_filter).performClick();
        // The filter keeps exactly the two rows marked in progress above.
        Session.waitFor(() -> grid(map).getAdapter().getItemCount() == 2, "only the courses in progress");
        assertEquals(List.of("数字森林", "周末计划"), texts(grid(map), R.id.tv_course_name));
        // Turned off, the filter reloads all the courses; that load ends before the tab changes (a
        // page still in flight would be taken for the new grade's next one).
        map.findViewById(R.id.ll_progress_filter).performClick();
        Session.waitFor(() -> grid(map).getAdapter().getItemCount() == 5, "all the courses again");

        // The school tab opens on the student's grade: 8 courses, 6 a page.
        LinearLayout tabs = map.findViewById(R.id.ll_right_tabs);
        tabs.getChildAt(0).performClick();
        Session.waitFor(() -> grid(map).getAdapter().getItemCount() == 6, "the first page of grade 2");
        RecyclerView grid = grid(map);
        // A grid 300 pixels high lays out only a few rows. Scrolling 2000 pixels reaches its end,
        // which loads the next page: 6 + 2 = 8 items for grade 2's 8 courses.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 300);
        grid.scrollBy(0, 2000);
        Session.waitFor(() -> grid.getAdapter().getItemCount() == 8, "the second page appended");
        // After 600 ms of looper time the map must report, by toast, that no further page exists.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Session.waitFor(() -> "没有更多课程了".equals(ShadowToast.getTextOfLatestToast()), "the last page's toast");
    }
}

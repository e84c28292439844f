/*
 * Shows the common confirm dialog, the fragment-based loading dialog and the error view on a bare
 * host screen and checks their texts, images, visibility and click handling. ShadowDialog's record
 * is cleared before each test so getLatestDialog only sees dialogs from that test. The loading
 * dialog goes through the host's fragment manager, so it is looked up only after the main looper
 * has run the pending work.
 */
package com.melderio.cyvonex.engine.commonui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melderio.cyvonex.engine.HostActivity;
import com.melderio.cyvonex.engine.business.utils.ErrorViewHelper;
import com.melderio.cyvonex.engine.commonui.dialog.DialogHelper;
import com.melderio.cyvonex.engine.commonui.dialog.bean.CommonDialogData;
import com.melderio.cyvonex.engine.commonui.view.CommonErrorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CommonDialog;
import kotlin.Unit;
import widget.ActivityLifecycleAdapter;

/** The common confirm dialog, the loading dialog and the error view, as screens use them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndErrorViewTest {
    private HostActivity host;

    @Before
    public void setUp() {
        ShadowDialog.reset();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDialogShowsItsTextsAndRunsTheHandlerSetAfterShow() {
        CommonDialogData data = new CommonDialogData();
        data.title = "提示";
        data.content = "确定要退出吗？";
        data.left = "取消";
        data.right = "确定";
        Dialog dialog = new CommonDialog().show(host, data);
        boolean[] confirmed = {false};
        // Assigned only after show has returned, so the click below passes only if the dialog
        // looks up rightClick on data at click time.
        data.rightClick = v -> confirmed[0] = true;
        idle();

        assertTrue(dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.dialog_common_desc)).getText().toString());
        dialog.findViewById(R.id.dialog_right_btn).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void loadingDialogShowsItsTextAndIsDismissed() {
        // Shown via the fragment manager, so the looper must be idled before the dialog can be
        // looked up.
        DialogHelper.showTextDialog(host.getSupportFragmentManager(), "加载中");
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The latest dialog is the loading one, which is expected to be an
        // ActivityLifecycleAdapter.
        assertTrue(loading instanceof ActivityLifecycleAdapter);
        assertTrue(loading.isShowing());
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.tv_content)).getText().toString());

        DialogHelper.dismissDialog();
        idle();
        assertFalse(loading.isShowing());
        // Dismissal is also expected to clear the helper's static dialogFragment reference.
        assertNull(DialogHelper.dialogFragment);
    }

    @Test
    public void loadingDialogClosedInTheFrameItOpenedDoesNotStay() {
        // Show and dismiss both happen before the looper runs, so the dismissal must win over the
        // still-pending show: either no dialog was created or it is not showing.
        DialogHelper.showDefault(host.getSupportFragmentManager());
        DialogHelper.dismissDialog();
        idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void errorViewShowsEmptyAndNetworkErrorStatesAndCallsRetry() {
        CommonErrorView view = new CommonErrorView(host);
        ImageView image = view.findViewById(R.id.common_error_tips_image);
        Button retry = view.findViewById(R.id.common_error_btn_positive);

        view.showEmpty();
        // Drawables are compared by the resource id they were created from, which Robolectric
        // records.
        int empty = shadowOf(image.getDrawable()).getCreatedFromResId();
        assertEquals(R.drawable.common_no_data_image, empty);
        assertEquals(View.GONE, retry.getVisibility());

        int[] retries = {0};
        // Hidden first, so the check below proves that showNetError makes the view visible by
        // itself.
        view.setVisibility(View.GONE);
        // The counter shows that the retry callback runs exactly once for one click.
        ErrorViewHelper.showNetError(view, () -> {
            retries[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(R.drawable.common_no_network_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The expected text comes from the language module's R class, not this module's.
        assertEquals(host.getString(com.melderio.cyvonex.engine.language.R.string.net_error),
                ((TextView) view.findViewById(R.id.common_error_tips_text)).getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, retries[0]);
    }
}

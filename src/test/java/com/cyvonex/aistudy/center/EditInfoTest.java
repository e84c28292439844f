/*
 * Drives the profile editor end to end through Robolectric against the server. A student record is
 * first submitted over CommonService, then the personal centre is opened from home and its edit
 * icon leads to EditInfoActivity. The test checks that the stored values are shown and that a
 * rejected nickname leaves save usable. It then edits every field through its dialog, passes a
 * picture through the picker, the uCrop activity and compression, and saves. The saved student is
 * read back from the server's account data, and a fresh editor must show it. All steps share one
 * signed-in AppStart and must run in this order, because each one acts on the screen the previous
 * step left.
 */
package com.cyvonex.aistudy.center;

import static com.cyvonex.aistudy.home.AppStart.click;
import static com.cyvonex.aistudy.home.AppStart.find;
import static com.cyvonex.aistudy.home.AppStart.waitFor;
import static com.cyvonex.aistudy.home.AppStart.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonex.aistudy.center.edit.EditInfoActivity;
import com.cyvonex.aistudy.center.personal.PersonalCenterActivity;
import com.cyvonex.aistudy.home.AppStart;
import com.google.gson.JsonObject;
import com.melderio.cyvonex.engine.account.AccountManager;
import com.melderio.cyvonex.engine.business.bean.StuInfoBean;
import com.melderio.cyvonex.engine.business.services.CommonService;
import com.melderio.cyvonex.engine.business.widget.DatePickerDialog;
import com.melderio.cyvonex.engine.business.widget.GradeDialog;
import com.melderio.cyvonex.engine.business.widget.NordaRenDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import http.ServiceFactory;
import network.NetworkConfig;
import server.HomeData;

/** Editing the student's profile (/center/editInfo) from the personal centre, against the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditInfoTest {

    @Test
    public void theStoredProfileLoadsAndItsChangesAndNewAvatarAreSaved() throws Exception {
        AppStart start = new AppStart().signIn("13900000104");
        // The profile is stored directly through the service with name 豆豆, sex 2, a birthday,
        // GRADE_1 and the KET goal. blockingFirst waits for the response, so the editor cannot
        // load before the record exists.
        ServiceFactory.forHost(NetworkConfig.getCommonHost()).create(CommonService.class)
                .submitStuInfo(new StuInfoBean("COLLECT_INFO", "豆豆", 2, "2018-01-01", "GRADE_1", "KET", null))
                .blockingFirst();
        // signIn runs a second time once the profile exists, and the screens opened next run under
        // that session.
        start.signIn("13900000104");
        PersonalCenterActivity mine = start.fromHome(PersonalCenterActivity.class, com.cyvonex.aistudy.home.R.id.home_user_photo);
        waitFor(() -> mine.findViewById(R.id.img_edit).isShown(), "the personal centre");
        click(mine.findViewById(R.id.img_edit));
        EditInfoActivity edit = start.open(EditInfoActivity.class).get();
        // Waiting for content_view keeps the assertions below from reading the fields before the
        // stored profile has filled them.
        waitFor(() -> edit.findViewById(R.id.content_view).isShown(), "the stored profile");

        EditText name = edit.findViewById(R.id.ed_name);
        assertEquals("豆豆", name.getText().toString());
        assertEquals("2018-01-01", text(edit, R.id.tv_birthday));
        // The stored codes come back as display text. GRADE_1 shows as 一年级, and the KET goal shows
        // as its group and item joined by a slash.
        assertEquals("一年级", text(edit, R.id.tv_grade));
        assertEquals("考试提升/KET", text(edit, R.id.tv_objective));

        // A nickname the server rejects: its message, and save can be tapped again.
        name.setText("坏蛋");
        click(edit.findViewById(R.id.tv_save));
        // The server's rejection reaches the user as the latest toast. Save must be enabled again
        // afterwards, so a failed request does not leave the button dead.
        waitFor(() -> "昵称里有不合适的词，换一个吧".equals(ShadowToast.getTextOfLatestToast()), "the server's message");
        assertTrue(edit.findViewById(R.id.tv_save).isEnabled());

        name.setText("豆豆2");
        click(edit.findViewById(R.id.linear_sex_boy));
        click(edit.findViewById(R.id.tv_grade));
        Dialog grade = waitForDialog(GradeDialog.class);
        // find locates the grade cell by its text inside the dialog's decor view. btn_next
        // confirms the pick, after which the editor shows 三年级, which is saved below as GRADE_3.
        click(find(grade.getWindow().getDecorView(), "三年级"));
        click(grade.findViewById(com.melderio.cyvonex.engine.business.R.id.btn_next));
        assertEquals("三年级", text(edit, R.id.tv_grade));
        click(edit.findViewById(R.id.tv_objective));
        Dialog goal = waitForDialog(NordaRenDialog.class);
        android.widget.LinearLayout goals = goal.findViewById(com.melderio.cyvonex.engine.business.R.id.ll_main_goals_container);
        // The third goal group (index 2) must be 素质拓展. Its item 故事表达 is chosen next, so purposes
        // is saved as STORY_TELLING and reloads as 素质拓展/故事表达.
        click(goals.getChildAt(2));
        assertEquals("素质拓展", ((TextView) goals.getChildAt(2).findViewById(com.melderio.cyvonex.engine.business.R.id.tv_goal_text)).getText().toString());
        click(find(goal.getWindow().getDecorView(), "故事表达"));
        click(goal.findViewById(com.melderio.cyvonex.engine.business.R.id.btn_confirm));
        click(edit.findViewById(R.id.tv_birthday));
        Dialog date = waitForDialog(DatePickerDialog.class);
        // The date picker is only opened and confirmed. The birthday it yields is not checked
        // later.
        click(date.findViewById(com.melderio.cyvonex.engine.business.R.id.btn_confirm));

        // The avatar: a picture picked, cropped in uCrop, then compressed.
        click(edit.findViewById(R.id.img_icon));
        // Tapping the avatar starts a picker for a result. ShadowActivity records that intent
        // instead of launching anything, and the test answers it by hand.
        ShadowActivity shadow = shadowOf(edit);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker", pick);
        File picture = new File(edit.getCacheDir(), "picked.jpg");
        // A solid-colour 400x300 JPEG written to the cache directory is the picked picture, and
        // its file Uri is returned as the picker's data.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Receiving the picked picture makes the editor start a second activity for a result, and
        // that recorded intent must target UCropActivity.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is built from the editor's own intent, so it gets the source and
        // destination the editor set. The crop action is only triggered after the image view has a
        // drawable.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        com.yalantis.ucrop.view.UCropView cropView = cropper.findViewById(com.yalantis.ucrop.R.id.ucrop);
        waitFor(() -> cropView.getCropImageView().getDrawable() != null, "the picture in the cropper");
        cropper.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        waitFor(cropper::isFinishing, "the crop");
        Intent result = shadowOf(cropper).getResultIntent();
        // UCrop.getError is used as the assertion message, so a failed crop reports its cause. The
        // output file must also be non-empty.
        assertEquals(String.valueOf(UCrop.getError(result)), Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertTrue(new File(UCrop.getOutput(result).getPath()).length() > 0);
        // The crop's result intent is handed back to the editor, which then writes the compressed
        // picture into compressed_images under the external cache. Exactly one file there marks
        // the compression as done.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, result);
        File compressed = new File(edit.getExternalCacheDir(), "compressed_images");
        waitFor(() -> compressed.list() != null && compressed.list().length == 1, "the compressed picture");

        click(edit.findViewById(R.id.tv_save));
        // A successful save finishes the editor and leaves 保存成功 as the latest toast.
        waitFor(edit::isFinishing, "the saved profile");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The server's record for the current token is checked on its first student. sex 1 follows
        // the boy tap, while the stored profile had 2.
        JsonObject student = start.server.accounts().user(AccountManager.getInstance().getToken())
                .getAsJsonArray("students").get(0).getAsJsonObject();
        assertEquals("豆豆2", student.get("name").getAsString());
        assertEquals(1, student.get("sex").getAsInt());
        assertEquals("GRADE_3", student.get("grade").getAsString());
        assertEquals("STORY_TELLING", student.get("purposes").getAsString());
        String avatar = student.get("avatar").getAsString();
        // The avatar URL must lie under the server's iscp/files/avatar/ path. The part after
        // iscp/files/ must name a file the server holds.
        assertTrue(avatar, avatar.startsWith(start.server.url() + "iscp/files/avatar/"));
        assertNotNull(HomeData.of(start.server).file(avatar.substring((start.server.url() + "iscp/files/").length())));

        // The next visit loads what was saved.
        EditInfoActivity again = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.content_view).isShown(), "the profile again");
        assertEquals("豆豆2", ((EditText) again.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("三年级", text(again, R.id.tv_grade));
        assertEquals("素质拓展/故事表达", text(again, R.id.tv_objective));
    }

    /**
     * Reads a TextView's text by id. It throws ClassCastException if the view is not a TextView,
     * and NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Runs the app's start under Robolectric in two passes, both driven by polling the main looper.
 * The first pass builds the launcher activity, waits for the consent dialog, agrees to it and
 * follows every activity that start opens. The second pass logs in through the account service,
 * starts the launcher again to reach home, then opens every routed activity from ARouter's table.
 * followStartedScreens reads each started intent and builds that activity. record draws each
 * screen to a numbered PNG and appends its name to the list file that screens holds.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cyvonex.protocol.PrivacyDialog;
import com.cyvonex.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.router.RouterManager;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.melderio.cyvonex.engine.account.AccountManager;

/**
 * The app's start under Robolectric: the real Application and launcher activity, consent agreed,
 * then every screen the app opens. Each screen's name goes to target/start/screens.txt and its
 * picture to target/start/NN-Name.png. The app talks to the server replacement (stubs/server),
 * selected through its env setting. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");
    private PrintWriter screens;
    /**
     * Incremented before use, so the first picture is numbered 01.
     */
    private int shot;

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        out.mkdirs();
        // Robolectric has already created the Application before the test method runs, so its
        // onCreate can no longer switch debug off after this.
        AppServerEnv.use();
        screens = new PrintWriter(new FileWriter(new File(out, "screens.txt")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        record(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        Dialog dialog = null;
        // Polls every 50 ms for up to 5 s, running queued main-looper work each time; if no dialog
        // appears, the run goes on without agreeing.
        for (long end = System.currentTimeMillis() + 5000; dialog == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        if (dialog != null) {
            record(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            ((PrivacyDialog) dialog).agreeButton.performClick();
        }
        followStartedScreens(5000);

        // Signed in as the seed user (the one-key stand-in's token for that number): the next start
        // goes home, then every screen that has a route is opened through the app's router.
        Map<String, String> params = new HashMap<>();
        // The token is "pnvs." followed by the URL-safe Base64 of the phone number's UTF-8 bytes.
        params.put("loginToken", "pnvs." + Base64.getUrlEncoder().encodeToString("13800138000".getBytes(StandardCharsets.UTF_8)));
        // The call runs synchronously; a failed login leaves body() or getData() null, which ends
        // the test with an exception.
        AccountManager.getInstance().saveLoginInfo(AccountManager.accountService().login(params).execute().body().getData());
        Robolectric.buildActivity(SplashActivity.class).setup();
        followStartedScreens(5000);
        // Reads ARouter's private static route table by reflection; if init has not run it is null
        // and the TreeMap copy below throws.
        Field table = LogisticsCenter.class.getDeclaredField("routes");
        table.setAccessible(true);
        // Copying into a TreeMap fixes the order by path, so the picture numbering stays the same
        // from run to run.
        for (Map.Entry<String, Class<?>> route : new TreeMap<>((Map<String, Class<?>>) table.get(null)).entrySet()) {
            // Home is skipped because the second launcher start already opened it.
            if (Activity.class.isAssignableFrom(route.getValue()) && !route.getKey().equals("/app/home")) {
                // The same query is given to every route, so screens that read lessonId, courseSn
                // or url find a value; the url is percent-encoded so its slashes and colon stay
                // inside one parameter.
                RouterManager.getInstance().buildFromString(route.getKey() + "?lessonId=1001&courseSn=C1001&url=https%3A%2F%2Fagreements.example%2F")
                        .navigation(RuntimeEnvironment.getApplication());
                followStartedScreens(1000);
            }
        }
        screens.close();
    }

    /** Opens each screen the app starts, until none has come for the given time. */
    private void followStartedScreens(long quietMillis) throws Exception {
        // end moves forward each time a screen opens, so the loop stops only after quietMillis
        // pass with no new start; with 5000 it ends 5 s after the last screen.
        for (long end = System.currentTimeMillis() + quietMillis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                try {
                    Activity screen = Robolectric.buildActivity(type, next).setup().get();
                    // The 300 ms pause lets background work post its results before the looper is
                    // idled and the screen drawn.
                    Thread.sleep(300);
                    shadowOf(Looper.getMainLooper()).idle();
                    record(type.getSimpleName(), screen.getWindow().getDecorView());
                } catch (Throwable failure) {
                    screens.println(type.getSimpleName() + " (did not open: " + failure + ")");
                    screens.flush();
                }
                end = System.currentTimeMillis() + quietMillis;
            }
        }
    }

    private void record(String name, View view) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        screens.println(name);
        screens.flush();
        int width = 1080;
        int height = 1920;
        // Measuring exactly at 1080 by 1920 gives every decor view the same size whatever the
        // emulated display, so all pictures match in size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For example the third screen, named LoginActivity, is written as 03-LoginActivity.png.
        try (FileOutputStream png = new FileOutputStream(new File(out, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screen: " + name);
    }
}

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
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        AppServerEnv.use();
        screens = new PrintWriter(new FileWriter(new File(out, "screens.txt")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        record(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        Dialog dialog = null;
        for (long end = System.currentTimeMillis() + 5000; dialog == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        if (dialog != null) {
            record(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            ((PrivacyDialog) dialog).agreeButton.performClick();
        }
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                record(type.getSimpleName(), screen.getWindow().getDecorView());
            }
        }
        screens.close();
    }

    private void record(String name, View view) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        screens.println(name);
        screens.flush();
        int width = 1080;
        int height = 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screen: " + name);
    }
}

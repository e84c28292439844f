package app.degrade;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.cyvonex.android.router.IDegradeStrategy;

import app.nav.RouterPaths;
import app.router.RouterManager;

/**
 * The default degrade strategy: a lost web address opens in the app's browser screen; anything
 * else has nowhere to go and ends the chain.
 */
public class NavigationCallback2 implements IDegradeStrategy {
    @Override
    public Postcard resolveDegrade(Uri uri) {
        if (uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return RouterManager.getInstance().buildFromString(RouterPaths.AppPaths.BROWSER)
                    .withString("url", uri.toString());
        }
        return ENDING_POSTCARD;
    }
}

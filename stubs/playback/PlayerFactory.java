// Stand-in for the GSYVideoPlayer library as this app ships it (repackaged, with this part moved
// to the package below; no build of it is served). Only what the app calls, written from the
// app's calls; playback goes through the platform MediaPlayer.
package playback;

import com.cyvonex.vipenglish.gsyvideoplayer.player.IPlayerManager;
import com.cyvonex.vipenglish.gsyvideoplayer.player.SystemPlayerManager;

/** Which playback core new plays use. */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playerClass;

    /** null goes back to the default core. */
    public static void setPlayerClass(Class<? extends IPlayerManager> cls) {
        playerClass = cls;
    }

    public static IPlayerManager getPlayManager() {
        if (playerClass == null) {
            return new SystemPlayerManager();
        }
        try {
            return playerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create player core " + playerClass.getName(), e);
        }
    }
}

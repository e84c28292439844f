// Stand-in for the GSYVideoPlayer library as this app ships it (repackaged, with this part moved
// to the package below; no build of it is served). Only what the app calls, written from the
// app's calls; playback goes through the platform MediaPlayer.
package exo;

import com.cyvonex.vipenglish.gsyvideoplayer.player.SystemPlayerManager;

/**
 * The ExoPlayer core. ExoPlayer is not part of this build: the stand-in plays through the platform
 * player, which reads asset urls as ExoPlayer does.
 */
public class ExoPlayerManager extends SystemPlayerManager {
}

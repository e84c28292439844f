/*
 * Plays clips through VoicePlayerHolder's shared player under Robolectric's MediaPlayer shadow and
 * records each listener's state codes. The shadow is given a length per URL, or a load failure,
 * and the main looper's clock is moved ahead so playback reaches its end. The first test plays one
 * clip to its end, then starts a second clip while another is still playing. The second test makes
 * loading fail.
 */
package cn.com.cyvonex.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.cyvonex.media.utils.VoicePlayerHolder;

/** Audio of a word or a chat line played through the shared voice player. */
@RunWith(RobolectricTestRunner.class)
public class VoicePlayerHolderTest {

    @Test
    public void aClipPlaysToItsEndAndAnotherStopsIt() {
        String word = "https://cdn.example/audio/apple.mp3";
        String line = "https://cdn.example/audio/chat-line-1.mp3";
        // Each clip lasts 400 ms with no preparation delay, so one second of looper time plays it
        // to its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(word), new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(line), new ShadowMediaPlayer.MediaInfo(400, 0));

        List<Integer> wordStates = new ArrayList<>();
        VoicePlayerHolder.playUrl(word, wordStates::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Playing, then finished; the listener is let go at the end.
        assertEquals(Arrays.asList(2, 6), wordStates);

        List<Integer> lineStates = new ArrayList<>();
        VoicePlayerHolder.playUrl(line, lineStates::add);
        // A plain idle starts the line without moving the clock, so it is still playing when the
        // next clip begins.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> nextStates = new ArrayList<>();
        VoicePlayerHolder.playUrl(word, nextStates::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Starting the next clip stops the line: its listener hears the stop and nothing after it.
        assertEquals(Arrays.asList(2, 0), lineStates);
        assertEquals(Arrays.asList(2, 6), nextStates);
        // The first listener hears nothing from the later play of the same URL.
        assertEquals(Arrays.asList(2, 6), wordStates);
    }

    @Test
    public void aClipThatCannotBeLoadedEndsInError() {
        String missing = "https://cdn.example/audio/missing.mp3";
        // Loading this URL throws an IOException, so playback never starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new java.io.IOException("404"));
        List<Integer> states = new ArrayList<>();
        VoicePlayerHolder.playUrl(missing, states::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The failing clip reports a single state and nothing before it.
        assertEquals(Arrays.asList(7), states);
    }
}

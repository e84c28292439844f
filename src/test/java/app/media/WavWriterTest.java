/*
 * Runs WavWriter end to end under Robolectric: prepare the PCM file, write chunks, then call
 * finishRecording. That call builds the WAV and returns it through an Observable, which the tests
 * read with blockingFirst. Each test checks the 44-byte header against the PCM written.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** Recording PCM and turning it into a WAV file. */
@RunWith(RobolectricTestRunner.class)
public class WavWriterTest {

    @Test
    public void aRecordingWithTheDefaultFormatBecomesAWavFileWhoseHeaderMatchesTheData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WavWriter writer = WavWriter.create();
        // create() prepares the file in the background, so the loop waits up to about two seconds
        // (200 × 10 ms) for output to be opened before writing.
        for (int i = 0; writer.output == null && i < 200; i++) {
            Thread.sleep(10);
        }
        writer.writePcm(new byte[]{1, 2, 3, 4});
        writer.writePcm(new byte[]{5, 6});

        File wav = writer.finishRecording().blockingFirst();
        byte[] bytes = Files.readAllBytes(wav.toPath());
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertTrue(wav.getName().endsWith("my_recording.wav"));
        // The file is 44 header bytes plus 6 data bytes, so the RIFF size at offset 4 is 50 − 8 =
        // 42 and the data size at offset 40 is 6.
        assertEquals(50, bytes.length);
        assertEquals("RIFF", new String(bytes, 0, 4));
        assertEquals(42, header.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8));
        assertEquals(1, header.getShort(22));
        // The default format is one channel at 24000 Hz and 16 bits: byte rate 24000 × 1 × 2 =
        // 48000, and block align 2.
        assertEquals(24000, header.getInt(24));
        assertEquals(48000, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(bytes, 36, 4));
        assertEquals(6, header.getInt(40));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, Arrays.copyOfRange(bytes, 44, 50));
        // The temporary PCM file is gone once the WAV is made.
        assertFalse(new File(context.getExternalFilesDir(null), writer.pcmFileName).exists());
    }

    @Test
    public void preparingAgainStartsTheRecordingOver() throws Exception {
        WavWriter writer = new WavWriter(RuntimeEnvironment.getApplication(), "again", 16000, 16, 2);
        // The second prepareFile discards the earlier data, so only the 2-byte chunk remains: 44 +
        // 2 = 46 bytes.
        writer.prepareFile().blockingFirst();
        writer.writePcm(new byte[]{1, 2, 3, 4});
        writer.prepareFile().blockingFirst();
        writer.writePcm(new byte[]{9, 9});

        byte[] bytes = Files.readAllBytes(writer.finishRecording().blockingFirst().toPath());
        assertEquals(46, bytes.length);
        assertEquals(2, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
    }

    @Test
    public void chunksWrittenAsyncLandInTheirOrderAndTheHeaderCountsThemAll() throws Exception {
        WavWriter writer = new WavWriter(RuntimeEnvironment.getApplication(), "chunks", 24000, 16, 1);
        // prepareFile is only subscribed, not awaited, so the test relies on it and the writeAsync
        // calls running in the order they were submitted.
        writer.prepareFile().subscribe();
        for (int chunk = 0; chunk < 200; chunk++) {
            writer.writeAsync(new byte[]{(byte) chunk, (byte) (chunk >> 8)});
        }
        byte[] bytes = Files.readAllBytes(writer.finishRecording().blockingFirst().toPath());
        // 200 chunks of 2 bytes give 400 data bytes, so the RIFF size is 444 − 8 = 436.
        assertEquals(44 + 400, bytes.length);
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(436, wav.getInt(4));
        assertEquals(400, wav.getInt(40));
        for (int chunk = 0; chunk < 200; chunk++) {
            // Each chunk holds its own index in little-endian order, so reading the shorts back in
            // sequence shows that no chunk was dropped or reordered.
            assertEquals(chunk, wav.getShort(44 + 2 * chunk));
        }
    }
}

/*
 * Rebuilds a file from an old file and a bsdiff patch in memory: both are read whole, the header
 * gives the block lengths and new size, and each block is opened as its own bzip2 stream. Each
 * control triple then adds diff bytes to old bytes, copies extra bytes as they are, and moves the
 * old position by seek; newFile is written only once complete.
 */
package cn.com.cyvonex.libs.hybooster;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Applies a bsdiff patch (format "BSDIFF40": a 32-byte header, then bzip2 control, diff and extra
 * blocks): newFile = oldFile + patchFile.
 */
public final class PatchUtil {

    private PatchUtil() {
    }

    public static void patch(String oldFile, String newFile, String patchFile) throws IOException {
        byte[] old = Files.readAllBytes(new File(oldFile).toPath());
        byte[] patch = Files.readAllBytes(new File(patchFile).toPath());
        // The first 8 bytes must be the ASCII magic; fewer than 32 bytes cannot hold the header.
        if (patch.length < 32 || !"BSDIFF40".equals(new String(patch, 0, 8, "US-ASCII"))) {
            throw new IOException("not a bsdiff patch: " + patchFile);
        }
        long ctrlLength = offtin(patch, 8);
        long diffLength = offtin(patch, 16);
        long newSize = offtin(patch, 24);
        // The extra block takes whatever follows the control and diff blocks, so only their sum is
        // checked against the patch length.
        if (ctrlLength < 0 || diffLength < 0 || newSize < 0 || 32 + ctrlLength + diffLength > patch.length) {
            throw new IOException("corrupt bsdiff patch: " + patchFile);
        }
        byte[] result = new byte[(int) newSize];
        try (DataInputStream ctrl = block(patch, 32, ctrlLength);
             DataInputStream diff = block(patch, 32 + ctrlLength, diffLength);
             DataInputStream extra = block(patch, 32 + ctrlLength + diffLength,
                     patch.length - 32 - ctrlLength - diffLength)) {
            int newPos = 0;
            int oldPos = 0;
            byte[] triple = new byte[24];
            while (newPos < newSize) {
                ctrl.readFully(triple);
                long add = offtin(triple, 0);
                long copy = offtin(triple, 8);
                long seek = offtin(triple, 16);
                // Rejecting an add or copy that would overrun newSize keeps both readFully calls
                // inside result.
                if (add < 0 || copy < 0 || newPos + add + copy > newSize) {
                    throw new IOException("corrupt bsdiff patch: " + patchFile);
                }
                diff.readFully(result, newPos, (int) add);
                for (int i = 0; i < add; i++) {
                    // Old positions outside the old file, which a negative seek can produce, add
                    // nothing, so the diff byte stands alone.
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        result[newPos + i] += old[oldPos + i];
                    }
                }
                newPos += add;
                oldPos += add;
                extra.readFully(result, newPos, (int) copy);
                newPos += copy;
                // seek may be negative; it moves only the old position, never the new one.
                oldPos += seek;
            }
        }
        try (OutputStream out = new FileOutputStream(newFile)) {
            out.write(result);
        }
    }

    private static DataInputStream block(byte[] patch, long offset, long length) throws IOException {
        InputStream in = new ByteArrayInputStream(patch, (int) offset, (int) length);
        return new DataInputStream(new BZip2CompressorInputStream(in));
    }

    /** bsdiff's 8-byte little-endian sign-magnitude integer. */
    private static long offtin(byte[] buf, int offset) {
        // The top bit of byte 7 is the sign and the rest the magnitude: bytes 05 01 00 00 00 00 00
        // 80 give 0, then 1, then 1*256+5 = 261, negated to -261.
        long value = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            value = value * 256 + (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -value : value;
    }
}

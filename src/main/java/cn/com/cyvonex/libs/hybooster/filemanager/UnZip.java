/*
 * Extracts a zip archive into an output folder, one entry at a time. Directory entries become
 * folders, and file entries are written after their parent folders are created. Any entry whose
 * canonical path falls outside the output folder is skipped. An exception on one entry marks the
 * run as failed but lets the remaining entries continue. After any failure, the whole output
 * folder is deleted so callers never see a partial extraction.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.util.Log;

import cn.com.cyvonex.libs.hybooster.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip util.
 *
 */
final class UnZip {
    /**
     * path name range flag `/`
     */
    private static final String FOLDER_FLAG = "/";
    /**
     * log
     */
    private static final String TAG_LOG = "hybooster";

    /**
     * Only static methods are used; the constructor does no work.
     */
    public UnZip() {

    }

    /***
     * unzip. When an entry or the archive fails, the output path is deleted, so a partly
     * extracted version is not taken as installed.
     *
     * @param zipFile zip file
     * @param outputFile output path
     */
    public static void unzip(File zipFile, File outputFile) {
        BufferedOutputStream buffer;
        ZipInputStream inputStream = null;
        String entryName;
        // Set by either catch block and checked once after the stream is closed.
        boolean failed = false;
        try {
            FileInputStream fileInputStream = new FileInputStream(zipFile);
            inputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            int count;
            byte data[] = new byte[4096];
            while ((zipEntry = inputStream.getNextEntry()) != null) {
                try {
                    entryName = zipEntry.getName();
                    // Names ending in "/" are directories, so "img/" becomes the folder output/img
                    // with the slash trimmed.
                    if (entryName.endsWith(FOLDER_FLAG)) {
                        File folder = new File(outputFile, entryName.substring(0, entryName.length() - 1));
                        // Skipped entries are only logged and do not mark the run as failed.
                        if (!isInside(outputFile, folder)) {
                            Log.d(TAG_LOG, "unzip: skip entry outside output path " + entryName);
                            continue;
                        }
                        if (!folder.exists()) {
                            boolean result = folder.mkdirs();
                            Log.d(TAG_LOG, "unzip: " + folder.getAbsolutePath() + " mkdirs result " + result);
                        }
                    } else {
                        File targetFile = new File(outputFile, entryName);
                        if (!isInside(outputFile, targetFile)) {
                            Log.d(TAG_LOG, "unzip: skip entry outside output path " + entryName);
                            continue;
                        }
                        // Creates parent folders for file entries whose directory entries are
                        // missing or come later in the archive.
                        File parentFile = new File(targetFile.getParent());
                        if (!parentFile.exists()) {
                            boolean result = parentFile.mkdirs();
                            Log.d(TAG_LOG, "unzip: " + parentFile.getAbsolutePath() + " mkdirs result " + result);
                        }
                        FileOutputStream fos = new FileOutputStream(targetFile);
                        buffer = new BufferedOutputStream(fos, data.length);
                        try {
                            // read returns -1 at the end of the current entry, not of the whole
                            // archive, so the loop copies exactly one file.
                            while ((count = inputStream.read(data, 0, data.length)) != -1) {
                                buffer.write(data, 0, count);
                            }
                            buffer.flush();
                        } finally {
                            // Closing in finally releases each file handle even when a write fails
                            // partway.
                            buffer.close();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    failed = true;
                }
            }
        } catch (Exception ex) {
            // Catches failures opening the archive or reading an entry header; the outer loop
            // stops there.
            ex.printStackTrace();
            failed = true;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (failed) {
            Utils.deleteRecursively(outputFile);
        }
    }

    private static boolean isInside(File base, File target) throws IOException {
        // Canonical paths resolve "..", "." and symbolic links, so an entry such as "../x"
        // resolves outside the folder and is rejected.
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator keeps a sibling such as /data/out2 from matching the base
        // /data/out; the base itself counts as inside.
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }
}

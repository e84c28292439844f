/*
 * Downloads a module package in the background, optionally rebuilds it from a patch, verifies it,
 * extracts it and records it as the new base. onHandleIntent accepts an entry only when its
 * version differs from the last one taken, sets the module name and resets that module's retry
 * counter, then calls handleTask. handleTask gets the download file, fetches it with resume
 * support through execDownloadTask, applies a patch to base.back when flagged, checks the MD5,
 * unzips into the version folder, moves the package to base.back and loads the optional routing
 * table. After a complete run, reset clears the remembered version so the same version can be
 * taken again.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.PatchUtil;
import cn.com.cyvonex.libs.hybooster.Utils;
import cn.com.cyvonex.libs.hybooster.mapping.UrlMapping;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Download Service.
 *
 */
public final class DownloadService extends BaseFileManagerService {

    /**
     * Download Entry
     */
    private static final String EXTRA_DOWNLOAD_ENTRY = "download_entry";

    /**
     * Retry task cache
     */
    private static final HashMap<String, AtomicInteger> retryMap = new HashMap<>();

    /**
     * Max Retry Count
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Android creates services through the public no-argument constructor, so this one must stay.
     */
    public DownloadService() {
        this("");
    }

    /**
     * construct method.
     *
     * @param name name.
     */
    public DownloadService(String name) {
        super("hybooster download service：" + name);
        // Each service instance builds its own client; the 10-minute read and write timeouts allow
        // large packages on slow links.
        mClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();
    }

    /**
     * OkHttp
     */
    private OkHttpClient mClient;
    /**
     * Task lock
     */
    private final Object mLock = new Object();

    /**
     * target version in memory.
     */
    private volatile String mTargetVersion = "";

    /**
     * start download service with entry.
     *
     * @param application application
     * @param entry download entry.
     */
    public static void start(Context application, DownloadEntry entry) {
        Intent intent = new Intent(application, DownloadService.class);
        intent.putExtra(EXTRA_DOWNLOAD_ENTRY, entry);
        application.startService(intent);
    }

    /***
     * download with retry
     *
     * @param entry download entry
     * @param targetFile target download file
     * @return result
     */
    private boolean execDownloadTask(DownloadEntry entry, File targetFile) {
        // Mode "rw" creates the file if missing; its current length is the resume point, so with
        // 1500 bytes already on disk the request asks for "bytes=1500-".
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(targetFile, "rw")) {
            long downloadLength = randomAccessFile.length();
            Request mNewBuilder = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-")
                    .url(entry.fileUrl)
                    .build();
            Call downloadCall = mClient.newCall(mNewBuilder);
            Response response = downloadCall.execute();
            // 206 means the server honoured the range, so each chunk is appended at the current
            // end of the file.
            if (response.code() == 206) {
                if (null != response.body()) {
                    InputStream inputStream = response.body().byteStream();
                    byte[] bytes = new byte[2048];
                    int len = 0;
                    while ((len = inputStream.read(bytes)) != -1) {
                        randomAccessFile.seek(randomAccessFile.length());
                        randomAccessFile.write(bytes, 0, len);
                    }
                    inputStream.close();
                    return true;
                }
            } else {
                // Any other status, for example 200 with the whole body, drops the ranged reply
                // and asks again without a Range header.
                response.close();
                downloadCall.cancel();
                mNewBuilder = new Request.Builder().url(entry.fileUrl).build();
                Call recall = mClient.newCall(mNewBuilder);
                Response recallResponse = recall.execute();
                if (recallResponse.code() == 200) {
                    if (null != recallResponse.body()) {
                        InputStream inputStream = recallResponse.body().byteStream();
                        byte[] bytes = new byte[2048];
                        int len = 0;
                        long writeIndex = 0;
                        // Truncates the earlier partial content because the full body is rewritten
                        // from offset 0.
                        randomAccessFile.setLength(0);
                        while ((len = inputStream.read(bytes)) != -1) {
                            randomAccessFile.seek(writeIndex);
                            randomAccessFile.write(bytes, 0, len);
                            writeIndex += len;
                        }
                        inputStream.close();
                        return true;
                    }
                }
                recallResponse.close();
            }
            // Reached when the body is null or the plain request did not return 200.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            // Retries reuse the same file, so bytes saved before the failure are resumed; with the
            // counter going 0, 1, 2, 3, at most three retries follow the first attempt.
            AtomicInteger count = retryMap.get(entry.moduleName);
            if (null != count && count.get() < MAX_RETRY_COUNT) {
                count.incrementAndGet();
                return execDownloadTask(entry, targetFile);
            }

        }
        return false;
    }

    /***
     * handle task
     *
     * @param entry entry
     */
    private void handleTask(DownloadEntry entry) {
        File targetFile = ensureTargetDownloadFileSafe(entry);
        boolean downloadSuccess = execDownloadTask(entry, targetFile);

        if (downloadSuccess) {
            if (entry.isPatch) {
                File baseBackFile = getBaseBackFile();
                // Removes a leftover output from an earlier run so the patch writes into a fresh
                // empty file.
                File newFile = new File(targetFile.getParentFile(), "all.hybooster");
                if (newFile.exists()) {
                    newFile.delete();
                }
                try {
                    boolean createNewResult = newFile.createNewFile();
                    Log.d(HY_BOOSTER_ROOT_DIR_NAME, "handleTask: " + newFile.getAbsolutePath() + " createNewFile result " + createNewResult);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Applies the download to the stored base.back and writes the result to
                    // all.hybooster; after success the patch file is deleted and the rebuilt
                    // package is used from here on.
                    PatchUtil.patch(baseBackFile.getAbsolutePath(), newFile.getAbsolutePath(), targetFile.getPath());
                    boolean delete = targetFile.delete();
                    Log.d(HY_BOOSTER_ROOT_DIR_NAME, "handleTask: " + targetFile.getAbsolutePath() + " delete result " + delete);
                    targetFile = newFile;

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            }
            String md5 = Utils.getFileMD5(targetFile);
            // A mismatch stops before extraction and backup, and mTargetVersion stays set, so the
            // same version is not retried by this instance.
            if (HyBooster.INSTANCE.getEnableMD5Check() && !entry.md5.equalsIgnoreCase(md5)) {
                Log.d(HY_BOOSTER_ROOT_DIR_NAME, "handleTask: md5 checkError,file md5 is " + md5 + "; params md5 is " + entry.md5);
                return;
            }
            File unZipDirRoot = getUnZipDirRoot(entry.targetVersion);
            UnZip.unzip(targetFile, unZipDirRoot);
            // The verified package, whether patched or not, becomes base.back and serves as the
            // base for later patches.
            boolean result = backupZip(targetFile);
            Log.d(HY_BOOSTER_ROOT_DIR_NAME, "backUp : " + targetFile.getAbsolutePath() + " result" + result);
            File mappingFile = new File(unZipDirRoot, "vkcustomrouter.json");
            if (mappingFile.exists()) {
                UrlMapping.parseRouterTable(entry.moduleName, entry.targetVersion, mappingFile.getAbsolutePath());
            }
            // Clears the remembered version only after a full run, so the next request for any
            // version is accepted again.
            reset();
        }
    }

    /***
     * reset method.
     */
    private void reset() {
        mTargetVersion = "empty";
    }

    /***
     * ensure download file exists.
     *
     * @param entry download entry
     * @return target file.
     */
    private File ensureTargetDownloadFileSafe(DownloadEntry entry) {
        // The download folder is named "hyboster_download", spelled as written, and sits under the
        // current module's folder.
        File downloadRoot = new File(getFilesDir(), HY_BOOSTER_ROOT_DIR_NAME + "/" + mModuleName + "/hyboster_download");
        ensureFileDirSafe(downloadRoot);

        File targetFile = new File(downloadRoot, entry.fileName);
        // An existing file is kept as it is, so its contents serve as the resume offset in
        // execDownloadTask.
        if (!targetFile.exists()) {
            try {
                boolean createNewResult = targetFile.createNewFile();
                Log.d(HY_BOOSTER_ROOT_DIR_NAME, "ensureTargetDownloadFileSafe: " + targetFile.getAbsolutePath() + " createNewFile result " + createNewResult);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        synchronized (mLock) {
            // The lock makes sure the version check, the field updates and the whole task run as
            // one unit.
            DownloadEntry entry = intent.getParcelableExtra(EXTRA_DOWNLOAD_ENTRY);
            if (null != entry && entry.isValid()) {
                // A repeat request for the version already being handled, or left set after a
                // failed run, is skipped.
                if (!mTargetVersion.equals(entry.targetVersion)) {
                    mTargetVersion = entry.targetVersion;
                    mModuleName = entry.moduleName;
                    // Each accepted task starts the module's counter at 0, which execDownloadTask
                    // raises on each IOException retry.
                    retryMap.put(mModuleName, new AtomicInteger(0));
                    handleTask(entry);
                }
            }
        }
    }
}

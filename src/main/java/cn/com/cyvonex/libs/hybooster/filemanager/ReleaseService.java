/*
 * Installs a module package shipped in the app's assets when its version folder does not exist
 * yet. onHandleIntent checks for hybooster/<module>/hybooster_offline/<version> and calls
 * handleTask only when no folder is found. handleTask copies the asset over base.back, extracts it
 * into the version folder and loads the routing table if one is present. Paths are built from
 * entry.moduleName directly, not from mModuleName, and match the names used by
 * BaseFileManagerService.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.cyvonex.libs.hybooster.mapping.UrlMapping;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * copy zip to /data/user/0/{package_name}/filesDir
 */
public class ReleaseService extends BaseFileManagerService {

    /**
     * Android needs a public no-argument constructor to create the service.
     */
    public ReleaseService() {
        this("release_server");
    }

    public ReleaseService(String name) {
        super(name);
    }

    /**
     * ReleaseEntry
     */
    private static final String EXTRA_RELEASE_ENTRY = "release_entry";

    /**
     * start release service with entry.
     *
     * @param application application.
     * @param entry entry.
     */
    public static void start(Context application, ReleaseEntry entry) {
        Intent intent = new Intent(application, ReleaseService.class);
        intent.putExtra(EXTRA_RELEASE_ENTRY, entry);
        application.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        ReleaseEntry entry = intent.getParcelableExtra(EXTRA_RELEASE_ENTRY);
        if (null != entry) {
            // A version counts as installed only when this path exists and is a directory; a plain
            // file at the path triggers a reinstall.
            File path = new File(getFilesDir(), "hybooster/" + entry.moduleName + "/hybooster_offline/" + entry.targetVersion);
            if (!path.exists() || !path.isDirectory()) {
                handleTask(entry);
            }
        }
    }

    /***
     * handle realse task.
     *
     * @param entry entry.
     */
    private void handleTask(ReleaseEntry entry) {

        File basePath = new File(getFilesDir(), "hybooster/" + entry.moduleName + "/hybooster_baskup");
        ensureFileDirSafe(basePath);

        File unzipPath = new File(getFilesDir(), "hybooster/" + entry.moduleName + "/hybooster_offline/" + entry.targetVersion);
        unzipPath.deleteOnExit();
        ensureFileDirSafe(unzipPath);

        File baseFile = new File(basePath, "base.back");

        // Creates an empty base.back when none exists; if creation fails, the copy below is
        // skipped entirely.
        if (!baseFile.exists()) {
            try {
                boolean result = baseFile.createNewFile();
                Log.d("hybooster", "file: " + baseFile.getAbsolutePath() + "  create result" + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!baseFile.exists()) {
            return;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = getAssets().open(entry.filePath);
            // FileOutputStream truncates, so any earlier base.back is replaced by the bundled
            // package, which later patch downloads build on.
            fileOutputStream = new FileOutputStream(baseFile);
            byte[] bytes = new byte[2048];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                fileOutputStream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the just-created empty version folder so the next request sees no folder and
            // tries the install again.
            unzipPath.delete();
            return;
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ensureFileDirSafe(unzipPath);
        // UnZip deletes the version folder when extraction fails, which lets a later request retry
        // the install.
        UnZip.unzip(baseFile, unzipPath);
        File mappingFile = new File(unzipPath, "vkcustomrouter.json");
        if (mappingFile.exists()) {
            UrlMapping.parseRouterTable(entry.moduleName, entry.targetVersion, mappingFile.getAbsolutePath());
        }
    }
}

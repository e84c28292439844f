/*
 * Builds and maintains a per-module folder tree under the app's private files directory for
 * IntentService subclasses, shaped as hybooster/<module>/hybooster_baskup for the base package and
 * hybooster/<module>/hybooster_offline/<version> for extracted content. onCreate creates the
 * hybooster root before any intent is handled. The path helpers all join mModuleName into their
 * paths, so a subclass must set it before calling them. backupZip and getBaseBackFile share the
 * same base.back location, and getUnZipDirRoot hands back an emptied folder for each extraction.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.app.IntentService;
import android.util.Log;

import cn.com.cyvonex.libs.hybooster.Utils;

import java.io.File;

/**
 * Base File Manager Service.
 *
 */
public abstract class BaseFileManagerService extends IntentService {

    /**
     * Hy booster root dir name
     */
    protected static final String HY_BOOSTER_ROOT_DIR_NAME = "hybooster";
    /**
     * Hy booster offline dir name
     */
    private static final String HY_BOOSTER_OFFLINE_DIR_NAME = "hybooster_offline";
    /**
     * Hy booster backup dir name
     */
    private static final String HY_BOOSTER_BACKUP_DIR_NAME = "hybooster_baskup";
    /**
     * Hy booster backup base name
     */
    private static final String HY_BOOSTER_BACKUP_FILE_NAME = "base.back";

    /**
     * Every path helper inserts this value, so if a subclass calls them without setting it first,
     * the files land under hybooster/default.
     */
    protected String mModuleName = "default";

    public BaseFileManagerService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per service instance, before any intent reaches the worker thread, so
        // subclasses can rely on the hybooster root existing.
        ensureHyBoosterDirSafe();
    }

    /**
     * backup local file.
     *
     * @param zip zip file.
     * @return result.
     */
    public boolean backupZip(File zip) {
        // For module "shop" this resolves to files/hybooster/shop/hybooster_baskup, the same
        // folder getBaseBackFile reads from.
        File backupPath = new File(getFilesDir(), HY_BOOSTER_ROOT_DIR_NAME + "/" + mModuleName + "/" + HY_BOOSTER_BACKUP_DIR_NAME);
        ensureFileDirSafe(backupPath);
        File[] baseFiles = backupPath.listFiles();
        if (null != baseFiles) {
            for (File file : baseFiles) {
                file.deleteOnExit();
            }
        }
        // The zip is moved rather than copied, so the caller's file is gone on success; the
        // boolean is renameTo's own result.
        return zip.renameTo(new File(backupPath, HY_BOOSTER_BACKUP_FILE_NAME));
    }

    /***
     * ensure dir safe.
     *
     * @param fileDir file dir
     */
    public void ensureFileDirSafe(File fileDir) {
        // Only a missing path is created; mkdirs also creates missing parents, and its result is
        // logged, not returned.
        if (!fileDir.exists()) {
            boolean result = fileDir.mkdirs();
            Log.d(HY_BOOSTER_ROOT_DIR_NAME, "ensureFileDirSafe: " + fileDir.getAbsolutePath() + " mkdirs result " + result);
        }
    }

    /***
     * ensure dir exists.
     *
     * @param file file.
     * @return result.
     */
    public boolean ensureFileDir(File file) {
        if (file.isFile()) {
            file.deleteOnExit();
        }
        // mkdir creates only the last path component, so the parent must already exist; a path
        // that already exists is reported as success.
        return !file.exists() ? file.mkdir() : true;
    }

    /***
     * ensure hybooster dir exist.
     */
    private void ensureHyBoosterDirSafe() {
        File hyBoosterDir = new File(getFilesDir(), HY_BOOSTER_ROOT_DIR_NAME);
        if (hyBoosterDir.exists() && hyBoosterDir.isFile()) {
            hyBoosterDir.deleteOnExit();
        }
        if (!hyBoosterDir.exists()) {
            boolean result = hyBoosterDir.mkdir();
            Log.d(HY_BOOSTER_ROOT_DIR_NAME, "ensureHyBoosterDirSafe: " + hyBoosterDir.getAbsolutePath() + "mkdir result " + result);
        }
    }

    /***
     * get base.back file path.
     *
     * @return base.back file.
     */
    public File getBaseBackFile() {
        File baseBackPath = new File(getFilesDir(), HY_BOOSTER_ROOT_DIR_NAME + "/" + mModuleName + "/" + HY_BOOSTER_BACKUP_DIR_NAME);
        ensureFileDirSafe(baseBackPath);
        File baseBackFile = new File(baseBackPath, HY_BOOSTER_BACKUP_FILE_NAME);
        // Returns null when no base package has been stored yet, so callers must handle the null
        // case.
        return baseBackFile.exists() ? baseBackFile : null;
    }

    /***
     * get unzip path.
     *
     * @param targetVersion target Version.
     * @return unzip path.
     */
    public File getUnZipDirRoot(String targetVersion) {
        File unZipPathRoot = new File(getFilesDir(), HY_BOOSTER_ROOT_DIR_NAME + "/" + mModuleName + "/" + HY_BOOSTER_OFFLINE_DIR_NAME);
        ensureFileDirSafe(unZipPathRoot);
        File unZipPath = new File(unZipPathRoot, targetVersion);
        // Clears any earlier extraction of the same version so unzipping starts from an empty
        // folder; mkdir suffices because the root was ensured just above.
        Utils.deleteRecursively(unZipPath);
        boolean mkdir = unZipPath.mkdir();
        Log.d(HY_BOOSTER_ROOT_DIR_NAME, "getUnZipDirRoot: " + unZipPath.getAbsolutePath() + " mkdir result" + mkdir);
        return unZipPath;
    }

}

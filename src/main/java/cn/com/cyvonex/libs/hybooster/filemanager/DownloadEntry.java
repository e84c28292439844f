/*
 * Carries one download request (module, file name, URL, target version, patch flag and expected
 * MD5) as a Parcelable, so it can travel as an Intent extra to DownloadService.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class DownloadEntry implements Parcelable {

    String moduleName;
    String fileName;
    String fileUrl;
    String targetVersion;
    /**
     * When true, the downloaded file is a patch that DownloadService applies to the module's
     * stored base.back.
     */
    boolean isPatch;
    /**
     * Compared case-insensitively with the MD5 of the final package when the global MD5 check is
     * enabled.
     */
    String md5;

    public DownloadEntry(String moduleName, String fileName, String fileUrl, String targetVersion, boolean isPatch, String md5) {
        this.moduleName = moduleName;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.targetVersion = targetVersion;
        this.isPatch = isPatch;
        this.md5 = md5;
    }

    /**
     * All five strings must be non-null and non-empty; the patch flag is not part of the check.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(moduleName)
                && !TextUtils.isEmpty(fileName)
                && !TextUtils.isEmpty(fileUrl)
                && !TextUtils.isEmpty(targetVersion)
                && !TextUtils.isEmpty(md5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeString(targetVersion);
        // The flag travels as a one-element boolean array; the Parcel constructor must read it
        // back at the same position.
        dest.writeBooleanArray(new boolean[]{isPatch});
        dest.writeString(md5);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order in only one
     * place shifts every later field.
     */
    public DownloadEntry(Parcel src) {
        this.moduleName = src.readString();
        this.fileName = src.readString();
        this.fileUrl = src.readString();
        this.targetVersion = src.readString();
        boolean[] boolTemp = new boolean[1];
        src.readBooleanArray(boolTemp);
        this.isPatch = boolTemp[0];
        this.md5 = src.readString();
    }

    public static final Creator<DownloadEntry> CREATOR = new Creator<DownloadEntry>() {
        @Override
        public DownloadEntry createFromParcel(Parcel source) {
            return new DownloadEntry(source);
        }

        @Override
        public DownloadEntry[] newArray(int size) {
            return new DownloadEntry[size];
        }
    };
}

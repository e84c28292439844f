/*
 * Carries a request to install a package bundled in the app's assets (module, file name, asset
 * path and version) as a Parcelable Intent extra for ReleaseService.
 */
package cn.com.cyvonex.libs.hybooster.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * copy interface entry.
 *
 */
public class ReleaseEntry implements Parcelable {
    String moduleName;
    String fileName;
    /**
     * Passed to AssetManager.open, so it is a path relative to the assets folder.
     */
    String filePath;
    String targetVersion;

    public ReleaseEntry(String moduleName, String fileName, String filePath, String targetVersion) {
        this.moduleName = moduleName;
        this.fileName = fileName;
        this.filePath = filePath;
        this.targetVersion = targetVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(moduleName);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(targetVersion);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the two must change together.
     */
    public ReleaseEntry(Parcel src) {
        this.moduleName = src.readString();
        this.fileName = src.readString();
        this.filePath = src.readString();
        this.targetVersion = src.readString();
    }

    public static final Creator<ReleaseEntry> CREATOR = new Creator<ReleaseEntry>() {
        @Override
        public ReleaseEntry createFromParcel(Parcel source) {
            return new ReleaseEntry(source);
        }

        @Override
        public ReleaseEntry[] newArray(int size) {
            return new ReleaseEntry[size];
        }
    };
}

// Stand-in for the in-house photo selection library's capture settings (not in this tree, not
// served), written for this project: where a photo taken with the camera is stored, and the
// FileProvider authority that hands it to the camera app.
package photocapture;

public class FileProviderConfig {
    /** True: under the app's external files dir; false: under its internal files dir. */
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public FileProviderConfig(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}

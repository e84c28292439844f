/*
 * Compile-time build constants for a release build with debugging off.
 */
package app.build;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.example.learn";
    public static final String BUILD_TYPE = "release";
}

/*
 * Fixed build constants: library package name, debug flag off, release build type.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final String LIBRARY_PACKAGE_NAME = "com.melderio.cyvonex.engine.business";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}

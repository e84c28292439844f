/*
 * Abstract description of a downloadable resource by type, URL, cache file, target file and alias,
 * where isSameResource decides whether two keys refer to the same resource.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class ResourceKey {
  public static final String EMPTY_URL = "";
  public static final File EMPTY_FILE = new File("");

  ///////////////////////////////////////////////////////////
  // Getter
  ///////////////////////////////////////////////////////////

  public abstract int getType();
  @NonNull
  public abstract String getUrl();
  @NonNull
  public abstract File getCacheFile();
  @NonNull
  public abstract File getFile();
  @Nullable
  public abstract String getAlias();

  ///////////////////////////////////////////////////////////
  // Public Method
  ///////////////////////////////////////////////////////////

  public boolean isSameResource(ResourceKey other) {
    if (!getUrl().equals(other.getUrl())) {
      return false;
    }
    // URLs are equal by now; a key with an empty URL or whose own file is EMPTY_FILE never
    // matches, even against an identical key.
    if (getUrl().equals(EMPTY_URL) || getFile().equals(EMPTY_FILE)) {
      return false;
    }
    if (getCacheFile().equals(other.getCacheFile())) {
      return true;
    }
    if (!getFile().equals(other.getFile())) {
      return false;
    }
    String alias = getAlias();
    String anotherAlias = other.getAlias();
    // With the same URL and file but different cache files, a match needs both aliases non-null
    // and equal.
    return anotherAlias != null
        && alias != null
        && anotherAlias.equals(alias);
  }
}

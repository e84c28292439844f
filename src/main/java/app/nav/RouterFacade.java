/*
 * Dispatches a navigation URL. navigateWithContext drops empty URLs and rewrites a prefix
 * registered in RouterPaths to "aistudy". It then offers the URL to the class named by
 * nativeRouterClassName, and only if that returns false hands it to the lazily fetched
 * RouterManager. While nativeRouterClassName is empty, the reflective lookup fails and is logged,
 * so every URL takes the RouterManager path.
 */
package app.nav;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import app.router.RouterManager;

import app.util2.CollectionUtils;

import app.util2.Logger;

import app.degrade.NavigationCallback2;

public class RouterFacade {
  public static final String TAG = "RouterProxy";
  public static RouterManager router;

  public static String  nativeRouterClassName = "";
  // Calls the static navigation(String, Context) of the class named by nativeRouterClassName via reflection.
  public static boolean navigateNative(String url, Context context) {
    try {
      Class navigateProxy = Class.forName(nativeRouterClassName);
      // Passing the Class as receiver works because invoke ignores the receiver for a static
      // method. A missing method, a null or non-Boolean result, or an exception from the target
      // all land in the catch and yield false.
      return ((Boolean) navigateProxy.getMethod("navigation", String.class, Context.class).invoke(navigateProxy, url, context)).booleanValue();
    } catch (Exception e) {
      Logger.error(TAG, "exeNativeRouter:" + e.getMessage());
    }
    return false;
  }

  /**
   * Lazily fetches the RouterManager instance under the class lock; the public router field stays
   * null until this first runs.
   */
  public static synchronized RouterManager getRouter() {
    if (router == null) {
      router = RouterManager.getInstance();
    }
    return router;
  }

  public static void initRouter() {
    getRouter().registerDegradeStrategy("", new NavigationCallback2());
  }

  public static void navigate(String url) {
    navigateWithContext(url, null);
  }

  public static void navigateWithContext(String url, Context context) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Rewrites a registered scheme prefix to the supported scheme.
    ArraySet<String> schemeSet = RouterPaths.getSupportedSchemes();
    if (!CollectionUtils.isEmpty(schemeSet)) {
      // Iterates in ArraySet index order, which follows element hash codes rather than insertion
      // order, so with overlapping prefixes registered, registration order does not decide which
      // one matches.
      for (int i = 0; i < schemeSet.size(); i++) {
        String u = schemeSet.valueAt(i);
        if (url.startsWith(u)) {
          // The first matching scheme wins, and only the leading occurrence of it is replaced.
          url = "aistudy" + url.substring(u.length());
          break;
        }
      }
    }
    if (navigateNative(url, context)) {
      return;
    }
    getRouter().buildFromString(url).navigation(context);
  }
}

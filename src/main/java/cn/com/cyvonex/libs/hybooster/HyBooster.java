/*
 * Maps remote page URLs to local offline files through a process-wide singleton. init builds the
 * instance once, with an OkHttp client that uses a 10 MB disk cache. It then asks DaoCenter for
 * stored router tables, and the callback replaces firstTables and prunes old version folders on a
 * new thread. convertToLocal and getVersion check a custom Convert first where one is set, then
 * firstTables, then tables added through addRouterTable. The first non-empty match wins.
 */
package cn.com.cyvonex.libs.hybooster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.cyvonex.libs.hybooster.mapping.DaoCenter;
import cn.com.cyvonex.libs.hybooster.mapping.QueryCallback;
import cn.com.cyvonex.libs.hybooster.mapping.RouterTable;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebView;
import cn.com.cyvonex.libs.hybooster.webview.HyBoosterWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HyBooster {

  /**
   * Stays null until init runs; convertToLocal dereferences it directly, so init must come before
   * any lookup.
   */
  @SuppressLint("StaticFieldLeak")
  public static HyBooster INSTANCE;


  private Context mContext;

  private OkHttpClient mOkHttpClient;

  private Convert mConvert;

  private SpeedMonitor mMonitor;

  private HitMonitor mHitMonitor;

  /**
   * firstTables is filled only by the DaoCenter callback and secondTables only by addRouterTable.
   * Lookups always try firstTables before secondTables.
   */
  private volatile List<RouterTable> firstTables = new ArrayList<>();
  private volatile List<RouterTable> secondTables = new ArrayList<>();

  private boolean mEnableMD5Check = false;
  private boolean mDebugMode = false;

  public interface Convert {

    String convert(String url);

  }

  /**
   * Later calls are ignored, even when they pass a different Convert or monitor.
   */
  public static void init(Context context, Convert convert, SpeedMonitor monitor) {
    if (INSTANCE == null) {
      INSTANCE = new HyBooster(context, convert, monitor);
    }
  }

  private HyBooster(final Context context, Convert convert, SpeedMonitor monitor) {
    // Storing the application context means a passed Activity is not held by the singleton.
    this.mContext = context.getApplicationContext();
    mConvert = convert;
    mMonitor = monitor;
    File cacheDir = new File(context.getFilesDir(), "hybooster_cache");
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    // The cache is capped at 10 * 1024 * 1024 = 10485760 bytes in filesDir/hybooster_cache.
    mOkHttpClient = new OkHttpClient.Builder()
            .cache(new Cache(cacheDir, 10 * 1024 * 1024))
            .build();
    DaoCenter.init(context);
    DaoCenter.getInstance().getRouterTables(new QueryCallback() {
      @Override
      public void onResult(List<RouterTable> tables) {
        // Clearing before addAll replaces the list, so a repeated callback does not duplicate
        // tables.
        HyBooster.this.firstTables.clear();
        HyBooster.this.firstTables.addAll(tables);
        // clearOldVersion throws on the main thread, so it has to run on its own thread.
        new Thread(new Runnable() {
          @Override
          public void run() {
            clearOldVersion();
          }
        }).start();
      }
    });


  }


  public static String convertToLocal(String url) {
    // 自定义转换优先
    if (INSTANCE.getConvert() != null) {
      String realUrl = INSTANCE.getConvert().convert(url);
      if (!TextUtils.isEmpty(realUrl)) {
        return realUrl;
      }
    }

    for (RouterTable table : INSTANCE.firstTables) {
      //有实现的, 就放弃第二个的实现
      String localUrl = table.matcher(url);
      if (!TextUtils.isEmpty(localUrl)) {
        return Constants.FILE_SCHEME + localUrl;
      }
    }


    for (RouterTable table : INSTANCE.secondTables) {
      String localUrl = table.matcher(url);
      if (!TextUtils.isEmpty(localUrl)) {
        return Constants.FILE_SCHEME + localUrl;
      }
    }
    return "";
  }


  private void clearOldVersion() {
    // Detects the main thread by comparing the current thread's id with the main looper's thread
    // id.
    if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
      throw new IllegalStateException("clear old version must in sub thread");
    }

    File file = new File(mContext.getFilesDir(), Constants.HY_BOOSTER_DIR);
    // There is nothing to prune if the root folder is missing or is a plain file.
    if (!file.exists() || file.isFile()) {
      return;
    }
    if (firstTables.isEmpty()) {
      return;
    }
    for (RouterTable table : firstTables) {
      if (table == null) {
        continue;
      }
      String tableName = table.tableName + "/" + Constants.HY_BOOSTER_OFFLINE_DIR;
      File version = new File(file, tableName);
      if (!version.exists() || !version.isDirectory()) {
        /*当前路由表对于版本的文件夹都不存在 或者不是文件夹, */
        continue;
      }
      File[] listOfFiles = version.listFiles();

      for (File item : listOfFiles) {
        // Deletes every entry whose name differs, case-insensitively, from the table's current
        // version. For example, with version "3", the folders "1" and "2" are removed and "3" is
        // kept.
        if (!item.getName().equalsIgnoreCase(table.version)) {
          deleteFiles(item.getAbsolutePath());
        }
      }
    }

  }

  private void deleteFiles(String dirPath) {
    File dir = new File(dirPath);
    if (dir.exists()) {
      Utils.deleteRecursively(dir);
    }
  }


  private Convert getConvert() {
    return mConvert;
  }


  public HitMonitor getHitMonitor() {
    return mHitMonitor;
  }

  public SpeedMonitor getSpeedMonitor() {
    return mMonitor;
  }

  public boolean getEnableMD5Check() {
    return mEnableMD5Check;
  }

  public boolean getDebugModel() {
    return mDebugMode;
  }

  public void setHitMonitor(HitMonitor hitMonitor) {
    mHitMonitor = hitMonitor;
  }

  public void setEnableMD5Check(boolean enableMD5Check) {
    mEnableMD5Check = enableMD5Check;
  }

  public void setDebugMode(boolean debugMode) {
    mDebugMode = debugMode;
  }

  /**
   * Removes the whole hybooster folder, including all offline packages, but leaves the in-memory
   * router tables untouched.
   */
  public void cleanHyBooster() {
    File file = new File(mContext.getFilesDir(), Constants.HY_BOOSTER_DIR);
    if (file.exists()) {
      deleteFiles(file.getAbsolutePath());
    }
  }

  public OkHttpClient getOkHttpClient() {
    return mOkHttpClient;
  }

  /**
   * Tables added here are consulted only when no table in firstTables matches.
   */
  public void addRouterTable(RouterTable table) {
    secondTables.add(table);
  }

  /**
   * Returns the version of the first table whose name matches case-insensitively, or "1" when none
   * does.
   */
  public String getVersion(String tableName) {
    for (RouterTable table : firstTables) {
      if (table.tableName.equalsIgnoreCase(tableName)) {
        return table.version;
      }
    }

    for (RouterTable table : secondTables) {
      if (table.tableName.equalsIgnoreCase(tableName)) {
        return table.version;
      }
    }

    return Constants.DEFAULT_VERSION;
  }

  /**
   * Builds a throwaway HyBoosterWebView with the booster client, loads an empty document and
   * destroys it at once; no view is kept.
   */
  public void preloadWebView(Activity context) {
    HyBoosterWebView webTemp = new HyBoosterWebView(context);
    webTemp.setWebViewClient(new HyBoosterWebViewClient());
    webTemp.loadData("", "text/html", "utf-8");
    webTemp.stopLoading();
    webTemp.getSettings().setJavaScriptEnabled(false);
    webTemp.clearHistory();
    webTemp.removeAllViews();
    webTemp.destroy();
  }
}

/*
 * Holds the names shared by the offline web package code: storage directories, the router config
 * file, JSON keys, the default page and the file scheme.
 */
package cn.com.cyvonex.libs.hybooster;

/**
 * 常量
 */
public final class Constants {

  public static final String TAG = "hybooster";

  public static final String DOWNLOAD_DIR = "hyboster_download";
  public static final String BACKUP_DIR = "hybooster_baskup";
  public static final String HY_BOOSTER_BACKUP_NAME = "base.back";
  /**
   * HyBooster keeps offline packages under
   * filesDir/hybooster/<tableName>/hybooster_offline/<version>.
   */
  public static final String HY_BOOSTER_DIR = "hybooster";
  public static final String HY_BOOSTER_OFFLINE_DIR = "hybooster_offline";
  public static final String CONFIG_FILE = "vkcustomrouter.json";
  /**
   * getVersion returns this when no router table matches the name.
   */
  public static final String DEFAULT_VERSION = "1";

  public static final String JSON_KEY_PAGE_NAME = "page_name";
  public static final String JSON_KEY_PAGE = "page";
  public static final String JSON_KEY_LOCAL = "local";
  public static final String JSON_KEY_ASSETS = "assets";
  public static final String JSON_KEY_LOCAL_FOLDER_NAME = "local_folder_name";
  public static final String JSON_KEY_ONLINE = "online";
  public static final String JSON_KEY_BASE_URL = "base_url";
  public static final String JSON_KEY_CDN_URL = "cdn_base";

  public static final String DEFAULT_HTML_NAME = "index.html";
  /**
   * convertToLocal prefixes local paths with this, and Utils.convertToReal strips it again.
   */
  public static final String FILE_SCHEME = "file://";
}

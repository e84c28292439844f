package cn.com.cyvonex.libs.hybooster;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/**
 * 工具类
 */
public class Utils {

  /**
   * Deletes a file, or a folder with all it holds.
   */
  public static void deleteRecursively(File file) {
    // listFiles returns null for a plain file, which ends the recursion. Children are deleted
    // first because a directory must be empty before it can be deleted.
    File[] children = file.listFiles();
    if (null != children) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    file.delete();
  }

  /**
   * Returns a local-backed URL only when both the base path and the base joined with the local
   * path map to local files; otherwise it returns null. The base is protocol, "://", host and
   * path, so any port, query and fragment are dropped, and a trailing slash is removed. For
   * example, a path of "/app/" becomes "/app".
   */
  public static String convertToReal(String url) {

    URL urlObj = null;
    String baseUrl = url;
    try {
      urlObj = new URL(url);
      baseUrl = urlObj.getProtocol() + "://" + urlObj.getHost() + urlObj.getPath();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    if (!TextUtils.isEmpty(baseUrl) && baseUrl.endsWith("/")) {
      //结尾多了/
      baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
    }
    // The HTML test runs on the full url, so ".htm" anywhere, even in the query, makes the result
    // null. A malformed url also returns null here.
    if (isHtml(url) || urlObj == null) {
      return null;
    }

    String local = HyBooster.convertToLocal(baseUrl);

    if (TextUtils.isEmpty(local)) {
      return null;
    }

    String locaHost = baseUrl + "/" + local.replaceAll(Constants.FILE_SCHEME, "");
    if (url.contains("#")) {
      //有么有参数
      String para = !TextUtils.isEmpty(urlObj.getQuery()) ? "?" + urlObj.getQuery() : "";
      // The fragment is placed before the query. For example, ref "/p" with query "a=1" gives base
      // + "#/p?a=1".
      String realUrl = locaHost + "#" + urlObj.getRef() + para;
      String localIn = HyBooster.convertToLocal(locaHost);
      if (!TextUtils.isEmpty(localIn)) {

        return realUrl;
      }
    } else {
      String para = !TextUtils.isEmpty(urlObj.getQuery()) ? "?" + urlObj.getQuery() : "";
      String realUrl = locaHost + para;
      String localIn = HyBooster.convertToLocal(locaHost);
      if (!TextUtils.isEmpty(localIn)) {
        return realUrl;
      }
    }
    return null;
  }



  public static String getFileMD5(File file) {


    // Directories and missing files yield "" instead of a hash.
    if (!file.isFile()) {
      return "";
    }
    MessageDigest digest;
    FileInputStream in;
    byte[] buffer = new byte[1024];
    int len;
    try {
      digest = MessageDigest.getInstance("MD5");
      in = new FileInputStream(file);
      while ((len = in.read(buffer, 0, 1024)) != -1) {
        digest.update(buffer, 0, len);
      }
      in.close();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
    // 1 表示正数, 以16进制输出, 补足32位
    BigInteger bigInt = new BigInteger(1, digest.digest());
    return String.format("%032x", bigInt);
  }



  public static boolean isHtml(String url) {
    // The contains checks already cover the endsWith checks, and ".htm" also matches ".html", so
    // any occurrence of ".htm" anywhere in the string returns true.
    return url.endsWith(".html") || url.endsWith(".htm") || url.contains(".html") || url.contains(".htm");
  }


}

/*
 * Reads a module's JSON manifest from disk and turns it into a RouterTable that maps online URLs
 * to files stored beside that manifest. Page entries map both the page's folder URL and its full
 * HTML URL. Asset entries map a URL to "localPath,cdnUrl" so that a reader can fall back to the
 * CDN copy. The finished table goes to HyBooster in memory and is then saved through
 * DaoCenter.update. Any exception is printed, and the table is then neither handed over nor saved.
 */
package cn.com.cyvonex.libs.hybooster.mapping;

import android.text.TextUtils;

import cn.com.cyvonex.libs.hybooster.HyBooster;
import cn.com.cyvonex.libs.hybooster.Utils;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class UrlMapping {

    /**
     * Directory of the manifest without a trailing slash: "/data/m/router.json" gives "/data/m". A
     * path with no "/" makes lastIndexOf return -1, and substring then throws.
     */
    private static String getLocalPre(String filePath) {
        return filePath.substring(0, filePath.lastIndexOf("/"));
    }

    /**
     * A missing file is skipped without any error.
     */
    public static void parseRouterTable(String tableName, String version, String filePath) {
        if (new File(filePath).exists()) {
            try {
                FileReader fr = new FileReader(filePath);
                StringBuilder sb = new StringBuilder();
                char[] buff = new char[2048];
                int len;
                while ((len = fr.read(buff)) != -1) {
                    sb.append(buff, 0, len);
                }
                fr.close();
                String json = sb.toString();
                JSONObject jsonObj = new JSONObject(json);
                String base_url = jsonObj.optString("base_url");
                String cdnBase = jsonObj.optString("cdn_base");
                String localFolderName = jsonObj.optString("local_folder_name");
                // Strips one trailing slash so that base_url plus a path starting with "/" gives a
                // single slash.
                if (base_url.endsWith("/")) {
                    base_url = base_url.substring(0, base_url.length() - 1);
                }
                JSONObject page = jsonObj.optJSONObject("page");
                Map<String, String> itemsMap = new HashMap<>();

                if (page != null) {
                    Iterator<String> pageKeys = page.keys();
                    while (pageKeys.hasNext()) {
                        JSONObject pageValue = page.optJSONObject(pageKeys.next());
                        if (pageValue != null) {
                            String onlineUrl = pageValue.optString("online");
                            String localUrl = pageValue.optString("local");
                            String page_name = pageValue.optString("page_name");

                            // For an HTML URL such as "/a/index.html" the folder key is "/a" and
                            // the full key is the URL itself; any other URL is taken as a folder
                            // and "/index.html" or "/" plus page_name is appended for the full
                            // key.
                            String segment = onlineUrl;
                            if (Utils.isHtml(onlineUrl)) {
                                segment = onlineUrl.substring(0, onlineUrl.lastIndexOf("/"));
                            } else {
                                onlineUrl = onlineUrl + "/" + (TextUtils.isEmpty(page_name) ? "index.html" : page_name);
                            }
                            // The folder key's value is the page name, not a local path.
                            itemsMap.put(base_url + segment, page_name);
                            itemsMap.put(base_url + onlineUrl, getLocalPre(filePath) + localUrl);
                        }
                    }
                }

                JSONObject assets = jsonObj.optJSONObject("assets");
                if (assets != null) {
                    Iterator<String> keys = assets.keys();

                    while (keys.hasNext()) {
                        String localName = keys.next();
                        String uri = assets.optString(localName);
                        String endSet = "";
                        // Gives the folder name a leading slash so it can match asset names like
                        // "/static/x.js"; after the first pass the check changes nothing.
                        if (!TextUtils.isEmpty(localFolderName)) {
                            if (!localFolderName.startsWith("/")) {
                                localFolderName = "/" + localFolderName;
                            }
                        }
                        // Assets under the local folder have that folder removed from base_url so
                        // it appears only once in the key; an empty folder name matches every
                        // asset and leaves base_url unchanged.
                        if (localName.startsWith(localFolderName)) {
                            endSet = base_url.replace(localFolderName, "");
                        } else {
                            endSet = base_url;
                        }

                        if (!localName.contains("../")) {
                            if (endSet.endsWith("/")) {
                                endSet = endSet.substring(0, endSet.length() - 1);
                            }
                            itemsMap.put(endSet + localName, getLocalPre(filePath) +
                                    localName + "," + cdnBase + uri);
                            continue;
                        }
                        // 含有 "../" 的路径交给 URL 解析
                        try {
                            if (!endSet.endsWith("/")) {
                                endSet = endSet + "/";
                            }
                            if (localName.startsWith("/")) {
                                // The leading slash is removed so the name resolves against the
                                // base path rather than the host root.
                                localName = localName.substring(1, localName.length() - 0);
                            }
                            URL baseURL = new URL(endSet);
                            URL realUrl = new URL(baseURL, localName);
                            // The key is the resolved URL, while the local path keeps the "../"
                            // segments as written.
                            itemsMap.put(realUrl.toString(), getLocalPre(filePath) +
                                    (localName.startsWith("/") ? localName : "/" + localName) + "," + cdnBase + uri);
                        } catch (Exception e) {
                            // A bad asset URL skips only that asset; the rest of the table is
                            // still built.
                            e.printStackTrace();
                        }
                    }
                }
                RouterTable routerEntry = new RouterTable(tableName);
                routerEntry.version = version;
                routerEntry.baseUrl = base_url;
                routerEntry.baseStaticUrl = cdnBase;
                routerEntry.items.putAll(itemsMap);
                // Handed to HyBooster before the database write is queued.
                HyBooster.INSTANCE.addRouterTable(routerEntry);
                DaoCenter.getInstance().update(routerEntry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

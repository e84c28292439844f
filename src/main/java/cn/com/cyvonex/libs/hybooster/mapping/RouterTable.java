/*
 * Holds one module's routing data: its name, version, base and static base URLs, and a map from
 * original URL to local target, searched by exact key.
 */
package cn.com.cyvonex.libs.hybooster.mapping;

import java.util.HashMap;
import java.util.Map;

public final class RouterTable {

    /**
     * 名称
     */
    public String tableName;

    /**
     * 版本
     */
    public String version;

    /**
     * 基础url
     */
    String baseUrl;

    /**
     * cdn_base
     */
    String baseStaticUrl;

    /**
     * 资源项，包括页面跳转
     */
    public Map<String, String> items;

    /**
     * 是否能匹配
     */
    public boolean isMatch(String url) {
        // Plain substring test; baseUrl must be set first, as UrlMapping and the DaoCenter query
        // do.
        return url.contains(baseUrl);
    }

    public String matcher(String url) {
        // Exact key match only; gives null for any URL that is not a key, including one that
        // differs only in its query string.
        return items.get(url);
    }

    public RouterTable(String tableName) {
        this.tableName = tableName;
        this.items = new HashMap<>();
    }

    public void putItem(String originUrl, String targetUrl) {
        items.put(originUrl, targetUrl);
    }

}

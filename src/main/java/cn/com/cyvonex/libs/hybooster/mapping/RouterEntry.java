package cn.com.cyvonex.libs.hybooster.mapping;

/**
 * A row of router_entry: one online URL of a module and the local file (or file,cdn pair) it maps to.
 */
final class RouterEntry {

    static final String TABLE = "router_entry";

    static final String[] COLUMN_ALL = {"module_name", "origin_url", "target_url"};

    private RouterEntry() {
    }
}

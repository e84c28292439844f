package cn.com.cyvonex.libs.hybooster.mapping;

/**
 * A row of module_entry: the installed version and base URLs of one offline module.
 */
final class ModuleEntry {

    static final String TABLE = "module_entry";

    static final String[] COLUMN_ALL = {"module_name", "module_version", "module_base_url", "module_base_static_url"};

    final String moduleName;
    final String moduleVersion;
    final String moduleBaseUrl;
    final String moduleBaseStaticUrl;

    ModuleEntry(String moduleName, String moduleVersion, String moduleBaseUrl, String moduleBaseStaticUrl) {
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
        this.moduleBaseUrl = moduleBaseUrl;
        this.moduleBaseStaticUrl = moduleBaseStaticUrl;
    }
}

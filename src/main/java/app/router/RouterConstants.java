/*
 * String constants shared by the router code. PARAMS_PREFIX and ROUTER_PREFIX hold the same value.
 * ROUTER_PATH_PREFIX, DEFAULT_DOMAIN and FLAG_EXTERNAL_ACCESS are built from it, so changing it
 * renames all of them.
 */
package app.router;

public class RouterConstants {
    /**
     * 路由内部参数的前缀标识
     */
    public static final String PARAMS_PREFIX = "__router__";
    /**
     * 路由内部url path参数的前缀标识
     */
    public static final String ROUTER_PREFIX = "__router__";
    /**
     * 路由内部url path参数的分割标识
     */
    public static final String ROUTER_PATH_PREFIX = "/" + ROUTER_PREFIX;

    /**
     * 路由默认的scheme字符串
     */
    public static final String DEFAULT_SCHEME = "cyvonex";

    /**
     * 路由默认的路由分组字符串
     */
    public static final String DEFAULT_DOMAIN = ROUTER_PREFIX + "group";

    /**
     * scheme与host的分割线
     */
    public static final String SCHEME_DIVIDER = "://";

    /**
     * This is a String, not a boolean.
     */
    public static final String IS_EXTERNAL_ACCESS = "true";

    public static final String DOT = ".";

    /**
     * app通过该flag标识是否为外部跳入
     */
    public static final String FLAG_EXTERNAL_ACCESS = PARAMS_PREFIX + "external_access";
}

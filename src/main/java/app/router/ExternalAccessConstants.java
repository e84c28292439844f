/*
 * Key and flag values for registering whether a route may be opened from outside the app. The key
 * carries RouterConstants.PARAMS_PREFIX.
 */
package app.router;

/**
 * 外部访问权限路由注册参数声明
 *
 */
public class ExternalAccessConstants {
    /**
     * 声明外部跳转路由注册参数key
     */
    public static final String EXTERNAL_ACCESS_KEY = RouterConstants.PARAMS_PREFIX + "应用外部访问权限控制";

    public static final int OUTTERVISIT_ALLOWED = 1;

    /**
     * 1 << 28 is 268435456, which shares no bit with ALLOWED.
     */
    public static final int OUTTERVISIT_FORBIDDEN = 1 << 28;
}

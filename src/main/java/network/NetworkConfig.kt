/*
 * Process-wide registry of network settings: host tables per environment, common params and
 * headers, the cr and app codes, and interceptor classes. `setHostConfigs` must run before
 * `getHost`, or the null "prod" table fails its cast. A release build always reads "prod"; a debug
 * build reads the table named by the stored "debug_env" value and falls back to "prod".
 */
package network

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import app.util2.AppContext
import app.util2.Logger
import app.util2.ObjectStore

object NetworkConfig {

    private val hostConfigs: MutableMap<String, Any> = ConcurrentHashMap()
    private val crConfigs: MutableMap<String, Any> = ConcurrentHashMap()
    private val commonParams: MutableMap<String, String> = ConcurrentHashMap()
    private val commonHeaders: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * A plain `ArrayList` in a public var. `getInterceptorList` hands out this same list, so
     * changes made by callers affect it directly.
     */
    var interceptors: MutableList<Class<out Interceptor>> = ArrayList()

    const val NETWORK_CR_CODE = "vk_cr_code"
    const val APP_CODE_KEY = "app"
    const val COMMON_HOST_TYPE = "common"
    const val UPGRADE_HOST_TYPE = "upgrade"
    const val LOG_REPORT_HOST_TYPE = "log_report"

    @JvmStatic
    fun getCommonHost(): String = getHost(COMMON_HOST_TYPE) as String

    @JvmStatic
    fun getHost(hostType: String): Any? {
        return if (AppContext.isDebug()) {
            // With "debug_env" set to "pre", the "pre" table is used; a name never registered,
            // such as "local", falls back to "prod".
            val debugEnv = ObjectStore.getString(AppContext.getAppContext(), "debug_env", "prod")
            ((hostConfigs[debugEnv] ?: hostConfigs["prod"]) as Map<String, Any>)[hostType]
        } else {
            (hostConfigs["prod"] as Map<String, Any>)[hostType]
        }
    }

    @JvmStatic
    fun setHostConfigs(
        stageHost: Map<String, Any>,
        preHost: Map<String, Any>,
        onlineHost: Map<String, Any>
    ): Boolean {
        // Only sizes are compared, not keys. Sizes 3, 3, 3 are stored, while 3, 3, 2 stores
        // nothing and returns false.
        return if (stageHost.size == preHost.size && stageHost.size == onlineHost.size) {
            hostConfigs["stage"] = stageHost
            hostConfigs["pre"] = preHost
            hostConfigs["online"] = onlineHost
            // "prod" and "online" refer to the same map.
            hostConfigs["prod"] = onlineHost
            true
        } else {
            false
        }
    }

    /**
     * Adds one more environment that the debug switch (ObjectStore "debug_env") can select, e.g.
     * a server on this machine whose address is only known at run time.
     */
    @JvmStatic
    fun addHostConfig(env: String, hostConfig: Map<String, Any>) {
        // A plain put, so this can replace an existing table, including "prod".
        hostConfigs[env] = hostConfig
    }

    fun addParams(params: Map<String, String>) {
        // `putAll` merges: a key already present takes the new value.
        commonParams.putAll(params)
    }

    @JvmStatic
    fun getCommonParams(): Map<String, String> = commonParams

    @JvmStatic
    fun addHeaders(headers: Map<String, String>) {
        commonHeaders.putAll(headers)
    }

    @JvmStatic
    fun getHeaders(): Map<String, String> = commonHeaders

    @JvmStatic
    fun setCrCode(crCode: String) {
        crConfigs[NETWORK_CR_CODE] = crCode
    }

    @JvmStatic
    fun getCrCode(): String {
        return try {
            // A missing key yields null, and the cast throws. For example, calling `getCrCode`
            // before `setCrCode` logs the message and returns "".
            crConfigs[NETWORK_CR_CODE] as String
        } catch (e: Exception) {
            Logger.log("NetworkConfig", "crCode is not configure!")
            ""
        }
    }

    @JvmStatic
    fun setAppCode(appCode: String) {
        crConfigs[APP_CODE_KEY] = appCode
    }

    @JvmStatic
    fun getAppCode(): String {
        return try {
            crConfigs[APP_CODE_KEY] as String
        } catch (e: Exception) {
            Logger.log("NetworkConfig", "crCode is not configure!")
            ""
        }
    }

    @JvmStatic
    fun addInterceptor(clazz: Class<out Interceptor>) {
        // Duplicates are allowed; `removeInterceptor` drops only the first matching entry.
        interceptors.add(clazz)
    }

    fun removeInterceptor(clazz: Class<out Interceptor>) {
        interceptors.remove(clazz)
    }

    @JvmStatic
    fun getInterceptorList(): MutableList<Class<out Interceptor>> = interceptors

}

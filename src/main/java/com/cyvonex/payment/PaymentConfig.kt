/*
 * Holds payment settings in an immutable data class. Its defaults describe a non-production setup
 * with logging on, a 30000 ms timeout and the channels "alipay" and "wx". Two companion factories
 * build either a default instance or a production instance.
 */
package com.cyvonex.payment

/**
 * 支付配置类
 */
data class PaymentConfig(
    val isProduction: Boolean = false,                            // 是否为生产环境
    val wechatAppId: String? = null,                              // 微信AppID
    val qqAppId: String? = null,                                  // QQ钱包AppID
    val alipayConfig: AlipayConfig? = null,                       // 支付宝配置
    val enableLog: Boolean = true,                                // 是否启用日志
    val paymentTimeout: Long = 30000L,                           // 支付超时时间(30秒)
    val supportedChannels: List<String> = listOf("alipay", "wx") // 支持的支付渠道
) {

    /**
     * 验证配置是否完整
     */
    fun isValid(): Boolean {
        // Only the channel list is checked, so the app IDs and alipayConfig may all be null and
        // the config still counts as valid.
        return supportedChannels.isNotEmpty()
    }

    companion object {
        /**
         * 创建默认配置
         */
        fun createDefault(): PaymentConfig {
            // Every field not named here keeps its constructor default, so this equals
            // PaymentConfig().
            return PaymentConfig(
                isProduction = false,
                enableLog = true
            )
        }

        /**
         * 创建生产环境配置
         */
        fun createProduction(
            wechatAppId: String? = null,
            qqAppId: String? = null,
            alipayConfig: AlipayConfig? = null
        ): PaymentConfig {
            // Production instances turn logging off, while the timeout and channel list keep their
            // defaults.
            return PaymentConfig(
                isProduction = true,
                wechatAppId = wechatAppId,
                qqAppId = qqAppId,
                alipayConfig = alipayConfig,
                enableLog = false
            )
        }
    }
}

package com.cyvonex.payment

/**
 * 支付宝配置参数
 */
data class AlipayConfig(
    val privateKey: String? = null,           // 支付宝私钥
    val publicKey: String? = null,            // 支付宝公钥
    val merchantId: String? = null,           // 商户ID
    val useSandbox: Boolean = false           // 是否使用沙箱环境
)

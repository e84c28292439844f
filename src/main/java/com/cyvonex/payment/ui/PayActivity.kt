/*
 * This activity is the ARouter store route. The url injected from the intent is put into the
 * arguments of a single WebViewPayFragment, and activity results are passed on to the payment
 * manager.
 */
package com.cyvonex.payment.ui

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvonex.payment.PingppPaymentManager
import com.cyvonex.payment.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/store")
class PayActivity : Hilt_PayActivity() {

    //生成url字段Autowired的代码（具体在PayActivity$$ARouter$$Autowired类中）
    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    companion object {
        const val FRAGMENT_TAG = "webivew_fragment"
    }

    override fun getLayoutContentId(): Int = R.layout.activity_pay

    override fun initData() {
    }

    override fun initView() {
        // 初始化Fragment
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val webViewFragment = WebViewPayFragment.newInstance()

            val bundle = Bundle()
            // A null url is stored as it is, and the fragment then reads it as empty and uses its
            // default address.
            bundle.putString("url", url)
            webViewFragment.arguments = bundle

            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, webViewFragment, FRAGMENT_TAG)
                .commit()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the super call, the request code, result code and data go to PingppPaymentManager
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data)

        // 处理Ping++支付结果
        PingppPaymentManager.handleActivityResult(requestCode, resultCode, data)
    }
}

/*
 * Percent-decodes a URL and opens it with an ACTION_VIEW intent in a new task. Any exception, such
 * as a null url or no activity able to handle the URI, shows a fixed toast instead. A null context
 * skips the launch silently.
 */
package com.melderio.cyvonex.engine.business.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.ToastUtils
import java.net.URLDecoder

object UrlLauncher {

    fun openDecodedUrl(context: Context?, url: String?) {
        try {
            val decoded = URLDecoder.decode(url, "UTF-8")
            val uri = Uri.parse(decoded)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(context, "设备未安装微信，请安装后重试")
        }
    }
}

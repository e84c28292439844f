package com.cyvonex.aistudy.app

import android.app.ActivityManager
import android.content.Context
import com.facebook.imagepipeline.core.ImagePipelineConfig

/** Fresco's pipeline config: the bitmap memory cache is sized by MemoryCacheSizeSupplier. */
class ImageConfigFactory {
    fun create(context: Context): ImagePipelineConfig {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ImagePipelineConfig.newBuilder(context)
            .setBitmapMemoryCacheParamsSupplier(MemoryCacheSizeSupplier(activityManager))
            .setDownsampleEnabled(true)
            .build()
    }
}

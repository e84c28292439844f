package com.cyvonex.aistudy.app

import android.app.ActivityManager
import android.content.Context
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * Fresco's pipeline config: the bitmap memory cache is sized by MemoryCacheSizeSupplier; encoded
 * images are kept in Java byte buffers, which need no native library.
 */
class ImageConfigFactory {
    fun create(context: Context): ImagePipelineConfig {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return ImagePipelineConfig.newBuilder(context)
            .setBitmapMemoryCacheParamsSupplier(MemoryCacheSizeSupplier(activityManager))
            .setDownsampleEnabled(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .build()
    }
}

/*
 * Turns image Uris into encoded image files under the app's external cache directory
 * "compressed_images" and returns their absolute paths. compressUri handles one Uri synchronously:
 * it decodes content Uris through ScopedStorageUtils.getBitmapFromUri and file Uris through Tiny,
 * then passes the Bitmap to saveBitmap. compressImages runs the same decode-then-save steps for a
 * list on an RxJava chain, doing the work on IoScheduler and delivering results on MainScheduler
 * to CompressObserver. CompressObserver collects the paths and reports once to
 * ImageCompressCallback. On failure compressUri returns null, while the batch reports onError.
 */
package com.cyvonex.aistudy.center.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.zxy.tiny.Tiny
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import app.util2.Logger
import io.reactivex.Observable as RxObservable
import mainthread.MainScheduler
import iothread.IoScheduler

/**
 * 图片压缩工具类
 * 支持从Uri压缩图片并保存到应用私有目录
 */
object ImageCompressUtil {

    const val TAG = "ImageCompressUtil"

    /**
     * 图片压缩回调接口
     */
    interface ImageCompressCallback {
        /**
         * The list is the observer's own instance and is cleared as soon as this returns, so
         * implementations must copy it to keep the paths.
         */
        fun onSuccess(filePath: ArrayList<String>)
        /**
         * Receives the throwable's message, a fixed fallback when that message is null, or the
         * empty-list message from compressImages.
         */
        fun onError(error: String)
    }

    /**
     * 压缩图片并保存到应用私有目录
     * 
     * @param activity 上下文
     * @param uri 图片Uri
     * @param channel 图片通道，camera相机，album相册
     * @param quality 压缩类型，原图（original），压缩（compressed）
     * @param imageType 图片类型，png, jpg, webp
     * 
     * @return 返回图片路径
     */
    fun compressUri(
        activity: Activity,
        uri: Uri,
        channel: String = "album",
        quality: String = "compressed",
        imageType: String = "image/jpeg"): String? {
        // Exceptions from decoding, Tiny or saveBitmap are caught below and become a null return,
        // so callers see only null on failure.
        try {
            Logger.debug(TAG, "开始压缩图片，Uri: $uri, channel: $channel, quality: $quality")
            // 加载Bitmap
            var bitmap: Bitmap? = null
            // Content Uris are first decoded at full size, and a null result stops here before any
            // compression.
            if (uri.scheme == "content") {
                bitmap = loadBitmap(activity, uri)
                if (bitmap == null) {
                    Logger.error(TAG, "无法从Content Uri获取Bitmap: $uri")
                    return null
                }
                // Only a camera image requested as "original" keeps the decoded bitmap, so for
                // example channel "album" with quality "original" is still compressed. The
                // full-size source is then recycled and only Tiny's result stays referenced.
                if (channel != "camera" || quality != "original") {
                    val bitmap2 = Tiny.getInstance().source(bitmap).asBitmap().compressSync().bitmap
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    bitmap = bitmap2
                }
            } else if (uri.scheme == "file") {
                // File Uris always go through Tiny straight from the Uri, whatever channel and
                // quality say.
                val result = Tiny.getInstance().source(uri).asBitmap().compressSync().bitmap
                bitmap = result
            } else {
                Logger.error(TAG, "不支持的Uri scheme: ${uri.scheme}")
                bitmap = null
            }
            return if (bitmap != null) {
                Logger.debug(TAG, "Bitmap获取成功，开始保存文件")
                saveBitmap(activity, bitmap, imageType)
            } else {
                Logger.error(TAG, "Bitmap为null，压缩失败")
                null
            }
        } catch (e: Exception) {
            Logger.exception(TAG, "压缩图片失败: ${e.message}", e)
            return null
        }
    }

    /**
     * 压缩多张图片
     *
     * @param activity 上下文
     * @param contentUri 图片Uri
     * @param channel 图片通道
     * @param quality 压缩质量
     * @param imageType 图片类型
     * @param callback 回调接口
     */
    fun compressImages(
        activity: Activity,
        contentUri: ArrayList<Uri>,
        channel: String = "",
        quality: String = "compressed",
        imageType: String = "image/jpeg",
        callback: ImageCompressCallback
    ) {
        Logger.debug(TAG, "compressImages")
        // Without this check fromIterable would complete at once and the callback would get
        // onSuccess with an empty list.
        if (contentUri.isEmpty()) {
            callback.onError("图片列表为空")
            return
        }
        val list = arrayListOf<String>()
        // Each Uri becomes a Bitmap, each Bitmap a saved path. subscribeOn puts this work on
        // IoScheduler, and the observer runs on MainScheduler.
        RxObservable.fromIterable(contentUri).flatMap {
            try {
                // Camera Uris are decoded with MediaStore and compressed unless quality is
                // "original". Every other channel, including this method's default "", lets Tiny
                // read straight from the Uri.
                if (channel == "camera") {
                    val iconBitmap = android.provider.MediaStore.Images.Media.getBitmap(activity.contentResolver, it)
                    if (quality == "original") {
                        RxObservable.just(iconBitmap)
                    } else RxObservable.just(Tiny.getInstance().source(iconBitmap).asBitmap().compressSync().bitmap)
                } else {
                    RxObservable.just(Tiny.getInstance().source(it).asBitmap().compressSync().bitmap)
                }
            } catch (e: Exception) {
                // An error here ends the whole batch: the observer gets onError and never
                // onSuccess, even if earlier images were already saved.
                RxObservable.error(e)
            }
        }.flatMap {
            Logger.debug(TAG, "on get bitmap: ${it}")
            try {
                RxObservable.just(saveBitmap(activity, it, imageType))
            } catch (e: Exception) {
                RxObservable.error(e)
            }
        }.subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(CompressObserver(list, callback))
    }

    /**
     * Keeps no Disposable, so nothing here can cancel the chain once subscribed.
     */
    class CompressObserver(
        private val list: ArrayList<String>,
        private val callback: ImageCompressCallback
    ) : Observer<String> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(imageData: String) {
            list.add(imageData)
        }

        override fun onComplete() {
            callback.onSuccess(list)
            list.clear()
        }

        override fun onError(error: Throwable) {
            Logger.debug(TAG, error.message ?: "压缩图片出错")
            callback.onError(error.message ?: "压缩图片出错")
        }
    }
    /**
     * 加载Bitmap
     */
    private fun loadBitmap(activity: Activity, uri: Uri): Bitmap? = ScopedStorageUtils.getBitmapFromUri(activity, uri)

    /**
     * 获取图片文件扩展名
     */
    private fun getFileExtension(type: String): String = when {
        // Matching uses contains, so "image/png" and "png" both give "png". Anything else, such as
        // "image/jpeg" or "image/gif", falls back to "jpg".
        type.contains("png") -> "png"
        type.contains("webp") -> "webp"
        else -> "jpg"
    }

    /**
     * 保存Bitmap到文件
     */
    @Throws(FileNotFoundException::class)
    private fun saveBitmap(activity: Activity, bitmap: Bitmap, imageType: String): String {
        // 创建目标目录
        val directory = File(activity.externalCacheDir, "compressed_images")
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // 生成文件名
        val fileName = "compressed_${System.currentTimeMillis()}.${getFileExtension(imageType)}"
        val file = File(directory, fileName)

        // 保存Bitmap
        val fos = FileOutputStream(file)
        // The format uses the same contains checks as getFileExtension, so the extension and the
        // encoding agree. Quality is fixed at 100.
        val compressed = when {
            imageType.contains("png") -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            imageType.contains("webp") -> bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos)
            else -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
        // The stream is closed before the encode result is checked, so the handle is released even
        // when compress returned false.
        try {
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            Logger.debug(TAG, "关闭文件流失败: ${e.message}")
            throw IllegalStateException("关闭文件流失败: ${e.message}", e)
        }
        // A false from compress leaves the written file in place and surfaces as an exception to
        // both callers' error paths.
        if (!compressed) {
            throw IllegalStateException("图片编码失败")
        }
        return file.absolutePath
    }
}

/*
 * Reads images and files referenced by content or file Uris and copies them into the app's
 * external files directory. copyContentUri opens a stream through the ContentResolver and hands it
 * to copyStreamToPrivate, which writes it into a subdirectory (default "temp") and returns a file
 * Uri. clearTempFiles later deletes files in that same subdirectory once they pass an age limit.
 * getBitmapFromUri, getMimeType and isUriAccessible each branch on the Uri scheme. Every method
 * except requiresScopedStorage catches exceptions, logs them and returns null, false or nothing
 * instead of throwing.
 */
package com.cyvonex.aistudy.center.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import app.util2.Logger

/**
 * 分区存储工具类
 * 提供用于在Android Q+上处理文件操作的辅助方法
 */
object ScopedStorageUtils {

    const val TAG = "ScopedStorageUtils"

    /**
     * 将Content Uri的内容复制到应用私有目录
     * 
     * @param context 上下文
     * @param contentUri Content Uri
     * @param fileName 目标文件名
     * @param subDir 子目录（可选）
     * @return 返回复制后的文件Uri
     */
    fun copyContentUri(
        context: Context,
        contentUri: Uri,
        fileName: String,
        subDir: String = "temp"
    ): Uri? {
        return try {
            val inputStream = context.contentResolver.openInputStream(contentUri)
            if (inputStream != null) {
                // The stream is handed over here, and copyStreamToPrivate closes it through use.
                copyStreamToPrivate(context, inputStream, fileName, subDir)
            } else {
                Logger.error(TAG, "无法打开Content Uri的输入流: $contentUri")
                null
            }
        } catch (e: Exception) {
            Logger.error(TAG, "复制Content Uri到私有目录失败: ${e.message}")
            null
        }
    }

    /**
     * 将输入流复制到应用私有目录
     * 
     * @param context 上下文
     * @param inputStream 输入流
     * @param fileName 目标文件名
     * @param subDir 子目录（可选）
     * @return 返回复制后的文件Uri
     */
    fun copyStreamToPrivate(
        context: Context,
        inputStream: InputStream,
        fileName: String,
        subDir: String = "temp"
    ): Uri? {
        return try {
            // 创建目标目录
            val targetDir = File(context.getExternalFilesDir(null), subDir)
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }

            // 创建目标文件
            val targetFile = File(targetDir, fileName)

            // 复制内容
            val fileOutputStream = FileOutputStream(targetFile)
            // The nested use blocks close both streams even if copyTo throws, and that exception
            // is then turned into null by the catch.
            inputStream.use {
                fileOutputStream.use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }

            Logger.debug(TAG, "文件复制成功: ${targetFile.absolutePath}")
            // The result is a file Uri, which getBitmapFromUri and isUriAccessible handle in their
            // "file" branches.
            Uri.fromFile(targetFile)
        } catch (e: Exception) {
            Logger.error(TAG, "复制文件到私有目录失败: ${e.message}")
            null
        }
    }

    /**
     * 从Uri获取Bitmap
     * 支持Content Uri和File Uri
     * 
     * @param context 上下文
     * @param uri 图片Uri
     * @return 返回Bitmap，失败返回null
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return try {
            Logger.debug(TAG, "获取Bitmap from Uri: $uri")
            when (uri.scheme) {
                "content" -> {
                    // ImageDecoder exists from API 28 (P). Older devices fall back to the
                    // deprecated MediaStore getBitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Android P+ 使用ImageDecoder
                        val source = ImageDecoder.createSource(context.contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    } else {
                        // 低版本使用MediaStore
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    }
                }
                "file" -> {
                    // A file Uri without a path becomes File(""), which fails the exists check and
                    // yields null.
                    val file = File(uri.path ?: "")
                    if (file.exists() && file.canRead()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Android P+ 使用ImageDecoder
                            val source = ImageDecoder.createSource(file)
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            // 低版本使用MediaStore
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                        }
                    } else {
                        Logger.error(TAG, "文件不存在或无法读取: ${file.absolutePath}")
                        null
                    }
                }
                else -> {
                    Logger.error(TAG, "不支持的Uri scheme: ${uri.scheme}")
                    null
                }
            }
        } catch (e: Exception) {
            // Any exception from the resolver or decoder, such as a missing file or an undecodable
            // stream, yields null.
            Logger.error(TAG, "从Uri获取Bitmap失败: ${e.message}")
            null
        }
    }

    /**
     * 清理临时文件
     * 
     * @param context 上下文
     * @param subDir 子目录（可选）
     * @param maxAge 最大保留时间（毫秒），默认24小时
     */
    fun clearTempFiles(
        context: Context,
        subDir: String = "temp",
        maxAge: Long = 24 * 60 * 60 * 1000
    ) {
        try {
            val tempDir = File(context.getExternalFilesDir(null), subDir)
            if (tempDir.exists() && tempDir.isDirectory) {
                val currentTime = System.currentTimeMillis()
                // listFiles may return null, which the safe call skips. Only regular files
                // directly inside the directory are checked, and subdirectories are left alone.
                tempDir.listFiles()?.forEach { file ->
                    if (file.isFile && (currentTime - file.lastModified()) > maxAge) {
                        val deleted = file.delete()
                        Logger.debug(TAG, "清理临时文件: ${file.name}, 删除结果: $deleted")
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(TAG, "清理临时文件失败: ${e.message}")
        }
    }

    /**
     * 获取Uri的MIME类型
     * 
     * @param context 上下文
     * @param uri 文件Uri
     * @return 返回MIME类型字符串
     */
    fun getMimeType(context: Context, uri: Uri): String? = try {
        // For content Uris the resolver's answer is returned as is and may itself be null.
        when (uri.scheme) {
            "content" -> {
                // 直接使用context.getContentResolver()获取MIME类型
                context.contentResolver.getType(uri)
            }
            "file" -> {
                // 根据文件扩展名判断MIME类型
                val fileName = uri.lastPathSegment ?: ""
                // The extension check ignores case, so "IMG.JPEG" gives "image/jpeg". Any other
                // extension, or no last segment, gives null.
                when {
                    fileName.endsWith(".jpg", ignoreCase = true) || 
                    fileName.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"
                    fileName.endsWith(".png", ignoreCase = true) -> "image/png"
                    fileName.endsWith(".webp", ignoreCase = true) -> "image/webp"
                    fileName.endsWith(".gif", ignoreCase = true) -> "image/gif"
                    else -> null
                }
            }
            else -> null
        }
    } catch (e: Exception) {
        Logger.error(TAG, "获取MIME类型失败: ${e.message}")
        null
    }

    /**
     * 检查是否需要使用分区存储
     * 
     * @return 如果需要返回true，否则返回false
     */
    fun requiresScopedStorage(): Boolean {
        // Q is API 29, one level above the P threshold used for ImageDecoder.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * 检查Uri是否可访问
     * 
     * @param context 上下文
     * @param uri 文件Uri
     * @return 如果可访问返回true，否则返回false
     */
    fun isUriAccessible(context: Context, uri: Uri): Boolean {
        return try {
            when (uri.scheme) {
                "content" -> {
                    // 检查Content Uri是否可访问
                    context.contentResolver.openInputStream(uri)?.use { true } ?: false
                }
                "file" -> {
                    // 检查File Uri是否可访问
                    val file = File(uri.path ?: "")
                    // For file Uris only existence and read permission are checked, and the file
                    // is not opened.
                    file.exists() && file.canRead()
                }
                else -> false
            }
        } catch (e: Exception) {
            Logger.error(TAG, "检查Uri可访问性失败: ${e.message}")
            false
        }
    }
}

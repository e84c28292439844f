/*
 * Measures and empties the app's cache directories: the internal cache directory, plus the
 * external one when it exists. getCacheSize walks both with sizeOf and formats the byte total.
 * clearAllCache drops Glide's memory cache on the calling thread. It then clears Glide's disk
 * cache on an IO coroutine, empties both directories, and reports the new size back on the main
 * thread.
 */
package com.melderio.cyvonex.engine.business.utils

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import com.bumptech.glide.Glide
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppCacheUtil {
    /**
     * Returns an empty string instead of a size if listing or summing throws.
     */
    fun getCacheSize(context: Context): String {
        return try {
            var totalSize = 0L
            for (fileDir in getCacheDirs(context)) {
                totalSize += sizeOf(fileDir)
            }
            formatSize(totalSize.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getCacheDirs(context: Context): ArrayList<File> {
        val result = ArrayList<File>()
        result.add(File(context.cacheDir.absolutePath))
        context.externalCacheDir?.let {
            result.add(File(it.absolutePath))
        }
        return result
    }

    /**
     * Adds file lengths and descends into subdirectories; an unlistable directory counts as 0.
     */
    private fun sizeOf(path: File): Long {
        var result = 0L
        try {
            val children = path.listFiles()
            children?.forEach {
                result += if (it.isDirectory) sizeOf(it) else it.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Divides by 1024 per step and uses the first unit whose value reaches 1, rounded half-up to
     * two places. For example, 1536 bytes gives kb 1.5 and returns "1.50KB", while 500 bytes
     * returns "500.0Byte" because the Double is printed as is.
     */
    private fun formatSize(byteSize: Double): String {
        //大小单位
        val kb = byteSize / 1024
        if (kb < 1) return "${byteSize}Byte"
        val mb = kb / 1024
        if (mb < 1) return "${BigDecimal(kb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
        val gb = mb / 1024
        return if (gb < 1) {
            "${BigDecimal(mb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
        } else {
            val tb = gb / 1024
            if (tb < 1) {
                "${BigDecimal(gb.toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
            } else {
                "${BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
            }
        }
    }


    fun clearAllCache(context: Context, finish: (String) -> Unit) {
        clearMemoryCache(context)
        // This runs on an IO thread, so clearImageDiskCache takes its inline branch and finishes
        // before the directories are emptied and measured.
        CoroutineScope(Dispatchers.IO).launch {
            clearImageDiskCache(context)
            getCacheDirs(context).forEach {
                // With deleteSelf false, the cache roots are kept and only their contents are
                // removed.
                deleteRecursive(it.absolutePath, false)
            }
            withContext(Dispatchers.Main) { finish(getCacheSize(context)) }
        }
    }

    //移除内存文件
    fun clearMemoryCache(context: Context) {
        try {
            // Glide's clearMemory must run on the main thread, so calls from other threads do
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //移除磁盘文件
    fun clearImageDiskCache(context: Context) {
        try {
            // Glide's disk clearing must run off the main thread, so from the main thread it is
            // handed to a coroutine and returns before clearing finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                CoroutineScope(Dispatchers.IO).launch { Glide.get(context).clearDiskCache() }
            } else {
                Glide.get(context).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 删除文件夹中的文件,但不删除本目录
    private fun deleteRecursive(path: String?, deleteSelf: Boolean) {
        if (TextUtils.isEmpty(path)) return
        try {
            val root = File(path)
            if (root.isDirectory) {
                root.listFiles()?.forEach {
                    deleteRecursive(it.absolutePath, true)
                }
            }
            // Children are deleted first, so an emptied directory can then go; a directory that
            // still holds entries is left in place.
            if (deleteSelf) {
                if (!root.isDirectory)
                    root.delete()
                else if (root.listFiles()?.size == 0)
                    root.delete()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}

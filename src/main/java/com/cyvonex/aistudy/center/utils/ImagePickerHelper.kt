/*
 * Runs a single-image pick, crop and compress flow for a FragmentActivity that is held only
 * through a weak reference. pickImage stores the callback and requests permissions. On success it
 * opens PhotoPicker with REQUEST_CODE_CHOOSE. The host must forward onActivityResult: a picked
 * image goes to a square UCrop screen with REQUEST_CODE_CROP, and the crop output is compressed on
 * the IO dispatcher before its path reaches the callback. The callback field is the state shared
 * across these asynchronous steps, and the crop-stage endings empty the crop_temp directory.
 */
package com.cyvonex.aistudy.center.utils

import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.util2.Logger

import com.cyvonex.app.lib_photo_select.MimeType
import com.cyvonex.app.permissions.iinterface.OnRequestPermissionResult
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.lang.ref.WeakReference

import permission.PermissionHelper
import photocapture.FileProviderConfig
import photoengine.PhotoImageEngine
import photopicker.PhotoPicker
import app.util2.DisplayUtil

/**
 * The host must pass onActivityResult calls here for both request codes and should call release
 * when done; most steps recheck the activity because it may be collected or finishing by the time
 * a result arrives.
 */
class ImagePickerHelper(activity: FragmentActivity) {

    companion object {
        private const val TAG = "ImagePickerHelper"
        /**
         * onActivityResult acts only on this code and REQUEST_CODE_CROP and just logs any other
         * code, so the host can forward every result it receives.
         */
        const val REQUEST_CODE_CHOOSE = 23
        const val REQUEST_CODE_CROP = 24


        /**
         * Used both for the directory launchPicker creates under the external files dir and as the
         * path given to FileProviderConfig, so the two stay in step.
         */
        private const val CAMERA_DIR = "camera"
        private const val CROP_DIR = "crop"
        /**
         * The only directory clearTempFiles and release empty; it receives the copies from
         * copyToPrivateDir, while crop outputs in CROP_DIR are not removed by them.
         */
        private const val CROP_TEMP_DIR = "crop_temp"
        private const val CROPPED_AVATAR_PREFIX = "cropped_avatar_"
        private const val TEMP_PREFIX = "temp_"


        /**
         * UCrop JPEG quality on the 0 to 100 scale; MAX_IMAGE_SIZE below caps the bitmap size
         * UCrop decodes.
         */
        private const val COMPRESS_QUALITY = 80
        private const val MAX_IMAGE_SIZE = 2048
        /**
         * Used only as the picker grid's expected cell size, converted from dp to pixels by
         * DisplayUtil.
         */
        private const val CROP_FRAME_DP = 93f
        private const val SPAN_COUNT = 4
        /**
         * Passed to maxSelectable; handlePickResult uses only the first returned Uri anyway.
         */
        private const val SELECTION_LIMIT = 1
    }

    // region Callback interface
    interface ImagePickerCallback {
        /**
         * path comes from ImageCompressUtil.compressUri and is nullable as typed; several error
         * paths pass an empty message, so callers should not rely on the text.
         */
        fun onImageSelected(path: String?)
        fun onImageSelectCanceled()
        fun onImageSelectError(error: String)
    }
    // endregion

    // Activity管理
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)
    /**
     * Set by pickImage and nulled by release; every later step calls it with ?., so results that
     * arrive after release are dropped without notice.
     */
    private var callback: ImagePickerCallback? = null

    // region Uri validation and conversion
    /**
     * 统一的Uri处理方法，确保从相册选择和拍照返回的Uri可以被后续流程直接使用
     */
    private fun resolveUri(uri: Uri): Uri? {
        // File URIs are checked only under scoped storage, content URIs always go through
        // resolveContentUri, and other schemes pass through unchanged. A null return ends the flow
        // in startCrop, which relies on the error having already been reported.
        return when {
            // 分区存储下校验文件URI的可访问性
            ScopedStorageUtils.requiresScopedStorage() && uri.scheme == "file" -> {
                validateFileUri(uri)
            }
            // Content URI处理
            uri.scheme == "content" -> {
                resolveContentUri(uri)
            }

            else -> uri
        }
    }

    /**
     * 验证文件URI的可访问性
     */
    private fun validateFileUri(uri: Uri): Uri? {
        // If the activity is gone this returns null without notifying the callback.
        val activity = getActivity() ?: return null

        return if (ScopedStorageUtils.isUriAccessible(activity, uri)) {
            uri
        } else {
            Logger.error(TAG, "文件Uri不可访问，尝试转换为Content Uri")
            callback?.onImageSelectError("")
            null
        }
    }

    /**
     * 解析和处理Content URI，必要时复制到私有目录
     */
    private fun resolveContentUri(uri: Uri): Uri? {
        val activity = getActivity() ?: return null

        // Inaccessible content URIs fail outright; accessible ones are copied into CROP_TEMP_DIR
        // only when scoped storage applies, otherwise used as is.
        return when {
            !ScopedStorageUtils.isUriAccessible(activity, uri) -> {
                Logger.error(TAG, "")
                callback?.onImageSelectError("")
                null
            }

            ScopedStorageUtils.requiresScopedStorage() -> {
                copyToPrivateDir(uri)
            }
            else -> uri
        }
    }

    /**
     * 复制Uri到应用私有目录
     */
    private fun copyToPrivateDir(uri: Uri): Uri? {
        // Falls back to the original Uri when the activity is gone or the copy fails, so cropping
        // is still attempted on the source.
        val activity = getActivity() ?: return uri

        // The name is the millisecond timestamp, for example temp_1700000000000.jpg, so two copies
        // made in the same millisecond would share a name.
        val fileName = "$TEMP_PREFIX${System.currentTimeMillis()}.jpg"
        val copiedUri = ScopedStorageUtils.copyContentUri(
            activity,
            uri,
            fileName,
            CROP_TEMP_DIR
        )

        return if (copiedUri != null) {
            Logger.debug(TAG, "Content Uri已复制到私有目录: $copiedUri")
            copiedUri
        } else {
            Logger.error(TAG, "复制Content Uri到私有目录失败")
            uri
        }
    }
    // endregion

    // region Public API methods
    /**
     * 启动图片选择流程
     */
    fun pickImage(callback: ImagePickerCallback) {
        val activity = getActivity()
        // Checked before storing the callback, so this failure is reported to the argument
        // directly.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.warn(TAG, "Activity已销毁，无法启动图片选择")
            callback.onImageSelectError("")
            return
        }

        // Replaces any earlier callback, so a second call while a flow is running sends the first
        // flow's results to the new callback.
        this.callback = callback

            requestStoragePermission()

    }

    /**
     * 压缩裁剪后的图片
     */
    private fun compressImageAsync(resultUri: Uri) {
        val currentActivity = getActivity()
        if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
            Logger.warn(TAG, "Activity已销毁，无法进行图片压缩")
            callback?.onImageSelectError("Activity已销毁，无法进行图片压缩")
            clearTempFiles()
            return
        }
        // lifecycleScope ties the work to the activity's lifecycle; compression runs on
        // Dispatchers.IO and the callback is then invoked back in the scope's main-thread context.
        currentActivity.lifecycleScope.launch {
            try {
                val imagePath = withContext(Dispatchers.IO) {
                    ImageCompressUtil.compressUri(currentActivity, resultUri)
                }

                Logger.debug(TAG, "图片压缩成功: $imagePath")
                callback?.onImageSelected(imagePath)
            } catch (e: Exception) {
                Logger.error(TAG, "${e.message}")
                callback?.onImageSelectError("${e.message}")
            } finally {
                // 无论成功失败都清理临时文件
                clearTempFiles()
            }
        }
    }

    /**
     * 处理图片选择和裁剪的结果
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception thrown by the pick or crop handlers is reported with a generic message,
        // and the temp files are cleared.
        try {
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> handlePickResult(resultCode, data)
                REQUEST_CODE_CROP -> handleCropResult(resultCode, data)
                else -> Logger.warn(TAG, "未知的请求码: $requestCode")
            }
        } catch (e: Exception) {
            Logger.error(TAG, "处理Activity结果时发生异常: ${e.message}")
            callback?.onImageSelectError("处理图片时发生错误")
            clearTempFiles()
        }
    }

    /**
     * 释放资源，清理临时文件
     */
    fun release() {
        // Nulling the callback first means a compression still running finishes without notifying
        // anyone.
        callback = null
        getActivity()?.let { activity ->
            try {
                // 清理私有目录中的临时文件
                ScopedStorageUtils.clearTempFiles(activity, CROP_TEMP_DIR)
                Logger.debug(TAG, "销毁时清理临时文件完成")
            } catch (e: Exception) {
                Logger.warn(TAG, "销毁时清理临时文件失败: ${e.message}")
            }
        }
    }
    // endregion

    // region Private implementation methods
    /**
     * 获取Activity引用，已被回收时返回null
     */
    private fun getActivity(): FragmentActivity? = activityRef.get()

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission() {
        // 检查Activity引用是否为null
        val activity = getActivity()
        if (activity == null) {
            Logger.warn(TAG, "Activity引用为null，无法申请权限")
            callback?.onImageSelectError("")
            return
        }

        // Both branches yield an empty array, so the SDK check does not change what is requested.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf<String>()
        } else {
            arrayOf<String>()
        }

        PermissionHelper.requestPermissions(
            activity,
            permissions,
            object : OnRequestPermissionResult {
                override fun onPermissionRequestSuccess() {
                    Logger.debug(TAG, "权限申请成功，开始选择图片")
                    // The picker opens only from this grant path; both denial paths end the flow
                    // with an error.
                    launchPicker()
                }

                override fun onPermissionRequestDenied() {
                    Logger.warn(TAG, "")
                    callback?.onImageSelectError("需要存储权限才能选择图片，请在设置中开启权限")
                }

                override fun onPermissionRequestNeverAskAgain() {
                    Logger.warn(TAG, "权限被永久拒绝，引导用户到设置页面")
                    // Shows the settings guide and then reports the error; the callback does not
                    // wait for the user to return from settings.
                    PermissionHelper.showSettingsGuide(activity, activity.getString(com.cyvonex.app.library.permissions.R.string.storage_explain))
                    callback?.onImageSelectError("权限被拒绝，请在设置中手动开启存储权限")
                }
            }
        )
    }

    /**
     * 启动图片选择器
     */
    private fun launchPicker() {
        val activity = getActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.warn(TAG, "Activity已销毁，无法选择图片")
            callback?.onImageSelectError("Activity已销毁，无法选择图片")
            return
        }

        try {
            Logger.debug(TAG, "开始选择图片")
            // 确保CAMERA_DIR目录存在
            val cameraDir = File(activity.getExternalFilesDir(null), CAMERA_DIR)
            if (!cameraDir.exists()) {
                val dirCreated = cameraDir.mkdirs()
                Logger.debug(TAG, "Camera directory created: $dirCreated, path: ${cameraDir.absolutePath}")
            }
            // Configures images without GIFs, one selection, in-picker camera capture through the
            // FileProvider, four grid columns and an orientation value of 1. The result returns
            // through the host's onActivityResult with REQUEST_CODE_CHOOSE.
            PhotoPicker.from(activity)
                .choose(activity.getString(com.cyvonex.app.library.permissions.R.string.camera_explain), MimeType.ofImageNoGif(), false)
                .countable(true)
                .capture(true)
                .captureConfig(buildFileProviderConfig(activity))
                .maxSelectable(SELECTION_LIMIT)
                .gridExpectedSize((DisplayUtil.dpToPx(activity, CROP_FRAME_DP)))
                .spanCount(SPAN_COUNT)
                .restrictOrientation(1)
                .imageEngine(PhotoImageEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .autoHideToolbarOnSingleTap(true)
                .forResult(REQUEST_CODE_CHOOSE)
        } catch (e: Exception) {
            Logger.error(TAG, "启动图片选择失败: ${e.message}")
            callback?.onImageSelectError("启动图片选择失败")
        }
    }

    /**
     * 构建FileProvider配置
     */
    private fun buildFileProviderConfig(activity: FragmentActivity): FileProviderConfig {
        // With package name com.example.app this gives com.example.app.fileprovider, which must
        // match a FileProvider authority declared for the app.
        val authority = "${activity.applicationContext.packageName}.fileprovider"
        return FileProviderConfig(true, authority, CAMERA_DIR)
    }
    /**
     * 处理图片选择结果
     */
    private fun handlePickResult(resultCode: Int, data: Intent?) {
        // RESULT_OK with null data is treated the same as a cancel.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uris = PhotoPicker.getSelectedUris(data)

            if (uris.isNotEmpty()) {
                Logger.debug(TAG, "图片选择成功，开始裁剪: ${uris[0]}")
                val originalUri = uris[0]
                startCrop(originalUri)
            } else {
                Logger.warn(TAG, "图片选择结果为空")
                callback?.onImageSelectError("")
            }
        } else {
            Logger.debug(TAG, "$resultCode")
            callback?.onImageSelectCanceled()
        }

    }

    /**
     * 启动图片裁剪
     */
    private fun startCrop(originalUri: Uri) {
        val activity = getActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            Logger.warn(TAG, "Activity已销毁，无法启动裁剪")
            callback?.onImageSelectError("Activity已销毁，无法启动裁剪")
            return
        }

        try {
            Logger.debug(TAG, "$originalUri")
            // Returns quietly when resolution fails; createCropOutputUri throws
            // IllegalStateException if the activity is gone, and the catch below reports it.
            val resolvedUri = resolveUri(originalUri) ?: return
            val destinationUri = createCropOutputUri()
            val options = createCropOptions()

            // UCrop's result comes back through the host's onActivityResult with
            // REQUEST_CODE_CROP.
            UCrop.of(resolvedUri, destinationUri)
                .withOptions(options)
                .start(activity, REQUEST_CODE_CROP)

            Logger.debug(TAG, "$resolvedUri$destinationUri")
        } catch (e: Exception) {
            Logger.error(TAG, "启动裁剪失败: ${e.message}")
            callback?.onImageSelectError("启动图片裁剪失败: ${e.message}")
        }
    }

    /**
     * 创建裁剪输出Uri
     */
    private fun createCropOutputUri(): Uri {
        val context = getActivity() ?: throw IllegalStateException("Activity为null，无法创建裁剪目标Uri")
        val cropDir = File(context.getExternalFilesDir(null), CROP_DIR)
        if (!cropDir.exists()) {
            val created = cropDir.mkdirs()
            Logger.debug(TAG, "创建裁剪输出目录: ${cropDir.absolutePath}$created")
        }

        val fileName = "$CROPPED_AVATAR_PREFIX${System.currentTimeMillis()}.jpg"
        return Uri.fromFile(File(cropDir, fileName))
    }

    /**
     * 创建裁剪选项
     */
    private fun createCropOptions(): UCrop.Options {
        // A circular dim overlay with a single 1:1 aspect option and the bottom controls hidden,
        // so the crop stays square. The output is JPEG at COMPRESS_QUALITY with the decoded bitmap
        // capped at MAX_IMAGE_SIZE.
        return UCrop.Options().apply {
            setCircleDimmedLayer(true)
            setCompressionQuality(COMPRESS_QUALITY)
            setAspectRatioOptions(0, AspectRatio("1:1", 1f, 1f))
            setHideBottomControls(true)
            setToolbarTitle("")
            setMaxBitmapSize(MAX_IMAGE_SIZE)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
        }
    }

    /**
     * 处理裁剪结果
     */
    private fun handleCropResult(resultCode: Int, data: Intent?) {
        // Only UCrop.RESULT_ERROR counts as a failure; any other non-OK code, such as a back
        // press, is reported as a cancel.
        when (resultCode) {
            Activity.RESULT_OK -> handleCropSuccess(data)
            UCrop.RESULT_ERROR -> handleCropError(data)
            else -> {
                Logger.debug(TAG, "$resultCode")
                callback?.onImageSelectCanceled()
                clearTempFiles()
            }
        }
    }

    /**
     * 处理裁剪成功结果
     */
    private fun handleCropSuccess(data: Intent?) {
        if (data == null) {
            callback?.onImageSelectError("裁剪结果数据为空")
            clearTempFiles()
            return
        }

        // getOutput gives back the destination Uri that startCrop created, which is then
        // compressed into the final path.
        val resultUri = UCrop.getOutput(data)
        if (resultUri != null) {
            Logger.debug(TAG, "图片裁剪成功，开始压缩: $resultUri")
            compressImageAsync(resultUri)
        } else {
            Logger.error(TAG, "")
            callback?.onImageSelectError("裁剪结果为空")
            clearTempFiles()
        }
    }

    /***
     * 清理临时文件
     */
    private fun clearTempFiles() {
        // Empties only CROP_TEMP_DIR and logs rather than rethrows failures, so cleanup never
        // replaces a result that was already reported.
        val activity = getActivity()
        if (activity != null) {
            try {
                ScopedStorageUtils.clearTempFiles(activity, CROP_TEMP_DIR)
                Logger.debug(TAG, "临时文件清理完成")
            } catch (e: Exception) {
                Logger.warn(TAG, "清理临时文件时发生异常: ${e.message}")
            }
        } else {
            Logger.warn(TAG, "Activity为null，无法清理临时文件")
        }
    }

    /**
     * 处理裁剪错误
     */
    private fun handleCropError(data: Intent?) {
        // A null intent or a missing error yields an empty message.
        val error = data?.let { UCrop.getError(it) }
        val errorMessage = error?.message ?: ""
        Logger.error(TAG, "$errorMessage")
        callback?.onImageSelectError("$errorMessage")
        clearTempFiles()
    }

}

/*
 * Opens the media picker from an activity and suspends until the picker calls back. It returns a
 * SelectedImages or throws CodeException. selectImage turns its flags into MediaPickerOptions,
 * plus crop options in a Bundle, and hands a fresh ImageSelectCallback to the picker. That
 * callback resumes the coroutine. It also stores each successful result in the shared
 * selectedImages field, which keeps the last pick until the next success overwrites it.
 */
package com.ralrotia.bamboo.util

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.mediaPicker.MediaPicker
import com.ralrotia.mediaPicker.MediaPickerOptions
import com.ralrotia.mediaPicker.croper.CropOption
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia
import com.tencent.bamboo.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

object ImageSelectUtil {
    /**
     * Written only on a successful pick, and never cleared here. A failed or cancelled pick leaves
     * the previous selection in place.
     */
    var selectedImages: SelectedImages? = null

    /** The instance form EditInfoFragment uses. */
    val instance: ImageSelectUtil get() = this

    /**
     * @param enablePreview 是否允许预览，默认为true
     * @param cornerRadius 裁剪圆角大小
     * @param maxSelectCount 最大图片选择数量
     * @param okStrRes 确认按钮的文字
     * @param enableFace 是否开启人脸检测
     * @param showDivider 是否显示 item 间的 divider
     * @param enableCompress 是否启用图片压缩
     * @param enableCrop 是否启用图片裁剪
     * @param useCircleMask 是否使用圆形遮罩
     */
    suspend fun selectImage(
        activity: AppCompatActivity,
        enablePreview: Boolean = true,
        cornerRadius: Float = 1f,
        maxSelectCount: Int = 1,
        okStrRes: Int = R.string.enter,
        enableFace: Boolean = false,
        showDivider: Boolean = false,
        enableCompress: Boolean = false,
        enableCrop: Boolean = false,
        useCircleMask: Boolean = false
    ): SelectedImages = suspendCancellableCoroutine {
        val pickerOptions = MediaPickerOptions().apply {
            this.maxSelectCount = maxSelectCount
            // Camera and multi-select turn on only when more than one image is allowed. With the
            // default maxSelectCount of 1, the picker is single-choice without a camera entry.
            this.showCamera = maxSelectCount > 1
            this.multiSelect = maxSelectCount > 1
            this.minWidth = 360
            this.minHeight = 360
            this.enableCompress = enableCompress
            this.applyBackground = R.drawable.bg_btn_circle
            this.aspectRatio = 1f
            this.enablePreview = enablePreview
            this.applyText = okStrRes
            this.cornerRadius = cornerRadius
            this.enableFace = enableFace
            this.showDivider = showDivider
            this.theme = R.drawable.ic_icon_back
            this.enableCrop = enableCrop
            this.spanCount = 3
            this.showSelectedBadge = false
        }
        val extras = Bundle()
        // Crop options are attached only when enablePreview is true, under the
        // "image_crop_options" key. enableCrop is passed separately through pickerOptions.
        if (enablePreview) {
            val cropOptions = CropOption(
                okStrRes = okStrRes,
                okBackRes = R.drawable.bg_btn_circle,
                backRes = R.drawable.ic_icon_back,
                useCircleMask = useCircleMask
            )
            extras.putParcelable("image_crop_options", cropOptions)
        }
        // The callback owns the continuation from suspendCancellableCoroutine. That continuation
        // must be resumed exactly once, and a second resume throws.
        MediaPicker.of(activity).options(pickerOptions).extras(extras)
            .resultCallback(ImageSelectCallback(it)).startPicker()
    }

    /**
     * Bridges the picker's callback to the suspended selectImage call.
     */
    class ImageSelectCallback(private val cont: Continuation<SelectedImages>) : MediaPicker.ResultCallback {
        override fun onResult(code: Int, albumMedias: java.util.ArrayList<AlbumMedia>?, original: Boolean) {
            // Only code 1 is treated as a result. Any other code makes selectImage throw a
            // CodeException with an empty message.
            if (code == 1) {
                val images = SelectedImages(
                    albumMedias!!,
                    original
                )
                // The shared field is set before resuming, so code running right after selectImage
                // returns can already read it.
                selectedImages = images
                // This checks the coroutine context's Job. A cancelled caller is not resumed, and
                // the result is still stored above.
                if (cont.context.isActive) {
                    cont.resume(images)
                }
            } else {
                if (cont.context.isActive) {
                    cont.resumeWithException(CodeException(msg = ""))
                }
            }
        }

    }
}

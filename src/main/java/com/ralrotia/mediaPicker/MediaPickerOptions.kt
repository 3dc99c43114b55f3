/*
 * Carries the media picker's settings (camera, selection limits, MIME filters, size and duration
 * bounds, grid layout and resource IDs) and flattens them into a Parcel so they can travel in an
 * Intent or Bundle. writeToParcel and CREATOR.createFromParcel walk the fields in one fixed order,
 * so any field added, removed or moved must change in both, and in the constructor call, at the
 * same spot. Booleans become ints of 1 or 0, and each MIME set becomes a count followed by its
 * strings.
 */
package com.ralrotia.mediaPicker

import android.os.Parcel
import android.os.Parcelable

class MediaPickerOptions(
    @JvmField var showCamera: Boolean = true,
    @JvmField var maxSelectCount: Int = 9,
    @JvmField var enablePreview: Boolean = false,
    @JvmField var enableCrop: Boolean = false,
    @JvmField var enableVideo: Boolean = false,
    @JvmField var enableCompress: Boolean = true,
    private var showCameraTile: Boolean = true,     // 显示拍照按钮的子内容
    @JvmField var enableEdit: Boolean = true,
    @JvmField var enableSound: Boolean = false,       // 拍照声音
    @JvmField var enableRotate: Boolean = false,
    @JvmField var mimeType: HashSet<String> = HashSet(),
    @JvmField var exceptMimeType: HashSet<String> = HashSet(),
    @JvmField var minWidth: Int = 0,
    @JvmField var minHeight: Int = 0,
    private var maxWidth:Int = -1,
    @JvmField var maxHeight: Int = -1,
    @JvmField var aspectRatio:Float = -1F,
    @JvmField var minSize: Long = 0L,
    @JvmField var maxSize: Long = 0L,
    @JvmField var enableZoom: Boolean = true,
    @JvmField var enableSkip: Boolean = true,
    @JvmField var spanCount: Int = defaultSpanCount,          //展示列数
    @JvmField var thumbnailSize: Int = -1,   // 缩略图大小
    @JvmField var showDivider:Boolean = false,        // 列表分隔
    var cornerRadius: Float = 1f,       // 列表圆角
    @JvmField var enableFace: Boolean = false,
    var theme: Int = 0,     // 主题
    @JvmField var gridSpacing:Int = 4,
    @JvmField var showSelectedBadge :Boolean = true,
    @JvmField var multiSelect: Boolean = false,       // 多选
    @JvmField var lightStatusBar: Boolean = false,
    @JvmField var showSingleMediaType: Boolean = false,
    @JvmField var minDuration: Long = 0L,       // 视频时长限制(毫秒)，0为不限
    @JvmField var maxDuration: Long = 0L,
    @JvmField var applyText: Int = R.string.picker_done,       // 完成按钮文字
    @JvmField var applyBackground: Int = R.drawable.picker_btn_done,       // 完成按钮背景
    @JvmField var barBackground: Int = R.color.picker_bar_background,       // 预览页上下栏背景
) : Parcelable {

    companion object {
        /**
         * Default column count for the grid, used as spanCount's default value.
         */
        const val defaultSpanCount = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaPickerOptions> {
            override fun createFromParcel(parcel: Parcel): MediaPickerOptions {
                // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel stores.
                val showCamera = parcel.readInt() != 0
                val maxSelectCount = parcel.readInt()
                val enablePreview = parcel.readInt() != 0
                val enableCrop = parcel.readInt() != 0
                val enableVideo = parcel.readInt() != 0
                val enableCompress = parcel.readInt() != 0
                val showCameraTile = parcel.readInt() != 0
                val enableEdit = parcel.readInt() != 0
                val enableSound = parcel.readInt() != 0
                val enableRotate = parcel.readInt() != 0
                val mimeTypeCount = parcel.readInt()
                // Sized to the read count; e.g. a count of 2 means exactly the next two strings
                // are consumed, and the reads after them start at minWidth.
                val mimeType = HashSet<String>(mimeTypeCount)
                // The !! throws a NullPointerException if a null string is read where a MIME type
                // is expected.
                repeat(mimeTypeCount) { mimeType.add(parcel.readString()!!) }
                val exceptMimeTypeCount = parcel.readInt()
                val exceptMimeType = HashSet<String>(exceptMimeTypeCount)
                repeat(exceptMimeTypeCount) { exceptMimeType.add(parcel.readString()!!) }
                val minWidth = parcel.readInt()
                val minHeight = parcel.readInt()
                val maxWidth = parcel.readInt()
                val maxHeight = parcel.readInt()
                // Float and long fields use readFloat and readLong to match writeFloat and
                // writeLong; mixing widths would misalign every later read.
                val aspectRatio = parcel.readFloat()
                val minSize = parcel.readLong()
                val maxSize = parcel.readLong()
                val enableZoom = parcel.readInt() != 0
                val enableSkip = parcel.readInt() != 0
                val spanCount = parcel.readInt()
                val thumbnailSize = parcel.readInt()
                val showDivider = parcel.readInt() != 0
                val cornerRadius = parcel.readFloat()
                val enableFace = parcel.readInt() != 0
                val theme = parcel.readInt()
                val gridSpacing = parcel.readInt()
                val showSelectedBadge = parcel.readInt() != 0
                val multiSelect = parcel.readInt() != 0
                val lightStatusBar = parcel.readInt() != 0
                val showSingleMediaType = parcel.readInt() != 0
                val minDuration = parcel.readLong()
                val maxDuration = parcel.readLong()
                val applyText = parcel.readInt()
                val applyBackground = parcel.readInt()
                val barBackground = parcel.readInt()
                // Arguments are positional and follow the constructor order. This includes the
                // private showCameraTile and maxWidth, so reordering parameters
                // silently shifts values.
                return MediaPickerOptions(
                    showCamera, maxSelectCount, enablePreview, enableCrop, enableVideo, enableCompress,
                    showCameraTile, enableEdit, enableSound, enableRotate, mimeType, exceptMimeType,
                    minWidth, minHeight, maxWidth, maxHeight, aspectRatio, minSize, maxSize, enableZoom,
                    enableSkip, spanCount, thumbnailSize, showDivider, cornerRadius, enableFace, theme,
                    gridSpacing, showSelectedBadge, multiSelect, lightStatusBar, showSingleMediaType,
                    minDuration, maxDuration, applyText, applyBackground, barBackground
                )
            }

            override fun newArray(size: Int): Array<MediaPickerOptions?> {
                // Returns an all-null array of the given size, as Parcelable.Creator requires for
                // array creation.
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes in the exact sequence createFromParcel reads; the flags argument is not consulted.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (showCamera) 1 else 0)
            writeInt(maxSelectCount)
            writeInt(if (enablePreview) 1 else 0)
            writeInt(if (enableCrop) 1 else 0)
            writeInt(if (enableVideo) 1 else 0)
            writeInt(if (enableCompress) 1 else 0)
            writeInt(if (showCameraTile) 1 else 0)
            writeInt(if (enableEdit) 1 else 0)
            writeInt(if (enableSound) 1 else 0)
            writeInt(if (enableRotate) 1 else 0)
            writeInt(mimeType.size)
            // HashSet iteration order is unspecified, but the reader adds the strings back into a
            // set, so order does not matter; only the count must come before them.
            mimeType.forEach { writeString(it) }
            writeInt(exceptMimeType.size)
            exceptMimeType.forEach { writeString(it) }
            writeInt(minWidth)
            writeInt(minHeight)
            writeInt(maxWidth)
            writeInt(maxHeight)
            // aspectRatio defaults to -1F and is written as a raw float, so whatever value is set,
            // including negatives, is restored unchanged.
            writeFloat(aspectRatio)
            writeLong(minSize)
            writeLong(maxSize)
            writeInt(if (enableZoom) 1 else 0)
            writeInt(if (enableSkip) 1 else 0)
            writeInt(spanCount)
            writeInt(thumbnailSize)
            writeInt(if (showDivider) 1 else 0)
            writeFloat(cornerRadius)
            writeInt(if (enableFace) 1 else 0)
            writeInt(theme)
            writeInt(gridSpacing)
            writeInt(if (showSelectedBadge) 1 else 0)
            writeInt(if (multiSelect) 1 else 0)
            writeInt(if (lightStatusBar) 1 else 0)
            writeInt(if (showSingleMediaType) 1 else 0)
            writeLong(minDuration)
            writeLong(maxDuration)
            writeInt(applyText)
            writeInt(applyBackground)
            writeInt(barBackground)
        }
    }
}

/*
 * Copies the picker's string resource ids from R.string into int constants; each value is exactly
 * the R field it names.
 */
package com.ralrotia.mediaPicker;

/**
 * 文案ID容器
 */
public final class MediaPickerStrings {
    public static final int album_media_count = R.string.picker_album_media_count;
    public static final int defaultDoneText = R.string.picker_done;
    public static final int errorImageSet = R.string.picker_error_image_set;
    /**
     * picker_max_select_tip, selectLimitTip and select_limit all hold
     * R.string.picker_select_limit, so editing that one string changes all three.
     */
    public static final int picker_max_select_tip = R.string.picker_select_limit;
    public static final int previewIndex = R.string.picker_preview_index;
    public static final int selectLimitTip = R.string.picker_select_limit;
    public static final int select_limit = R.string.picker_select_limit;
    public static final int video_duration_limit = R.string.picker_video_duration_limit;
    public static final int video_size_limit = R.string.picker_video_size_limit;
}

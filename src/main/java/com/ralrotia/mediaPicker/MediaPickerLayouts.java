/*
 * Copies the picker's layout resource ids from R.layout into int constants, so screens and list
 * items can inflate them through one class; activityPreview and activity_picker_preview point to
 * two different layouts.
 */
package com.ralrotia.mediaPicker;

/**
 * 布局ID容器
 */
public final class MediaPickerLayouts {
    public static final int activityImageGrid = R.layout.picker_activity_image_grid;
    public static final int activityPreview = R.layout.picker_activity_preview;
    public static final int activity_picker_preview = R.layout.picker_activity_picker_preview;
    public static final int cropLayout = R.layout.picker_fragment_crop;
    public static final int itemSelect = R.layout.picker_item_select;
    public static final int item_album = R.layout.picker_item_album;
    public static final int item_album_folder = R.layout.picker_item_album_folder;
    public static final int item_album_media = R.layout.picker_item_album_media;
    public static final int item_take_picture = R.layout.picker_item_take_picture;
}

/*
 * Copies the picker's view ids from R.id into int constants, grouped by the screen or list item
 * named in the comment above each group, so code can reach them through one class. Each value is
 * exactly the R.id field it names.
 */
package com.ralrotia.mediaPicker;

/**
 * 控件ID容器
 */
public final class MediaPickerIds {
    // ImageGridActivity
    public static final int recyclerView = R.id.recyclerView;
    public static final int albumArrow = R.id.albumArrow;
    public static final int popupAnchor = R.id.popupAnchor;
    /**
     * albumName and album_name are separate ids (R.id.albumName and R.id.album_name); a lookup by
     * one will not return a view tagged with the other.
     */
    public static final int albumName = R.id.albumName;
    public static final int albumSelector = R.id.albumSelector;
    public static final int cameraEntry = R.id.cameraEntry;
    public static final int bottomBarStub = R.id.bottomBarStub;
    public static final int buttonPreview = R.id.buttonPreview;
    public static final int buttonApply = R.id.buttonApply;
    public static final int buttonOriginal = R.id.buttonOriginal;
    // albums
    public static final int album_cover = R.id.album_cover;
    public static final int album_name = R.id.album_name;
    public static final int album_count = R.id.album_count;
    public static final int album_check = R.id.album_check;
    /**
     * folder_cover, folder_name and folder_check are ids of their own, not aliases of album_cover,
     * album_name and album_check; a view tagged with one is not found by the other.
     */
    public static final int folder_cover = R.id.folder_cover;
    public static final int folder_name = R.id.folder_name;
    public static final int folder_check = R.id.folder_check;
    // grid cell
    public static final int media_thumbnail = R.id.media_thumbnail;
    public static final int selected_mask = R.id.selected_mask;
    public static final int video_badge = R.id.video_badge;
    public static final int video_duration = R.id.video_duration;
    public static final int check_area = R.id.check_area;
    public static final int check_view = R.id.check_view;
    public static final int disabled_mask = R.id.disabled_mask;
    // BasePreviewActivity
    public static final int topBar = R.id.topBar;
    public static final int counterText = R.id.counterText;
    public static final int doneButton = R.id.doneButton;
    public static final int navBarSpacer = R.id.navBarSpacer;
    public static final int originalCheckBox = R.id.originalCheckBox;
    public static final int bottomBar = R.id.bottomBar;
    public static final int backButton = R.id.backButton;
    /**
     * checkView and checkArea are different ids from check_view and check_area in the grid cell
     * group, even though the names differ only in case style.
     */
    public static final int checkView = R.id.checkView;
    public static final int thumbnailList = R.id.thumbnailList;
    public static final int checkArea = R.id.checkArea;
    public static final int viewPager = R.id.viewPager;
    public static final int ivPreview = R.id.ivPreview;
    public static final int viewPreviewMask = R.id.viewPreviewMask;
    public static final int viewPreviewUnEnableMask = R.id.viewPreviewUnEnableMask;
    // PickerPreviewActivity
    public static final int rv_media = R.id.rv_media;
    public static final int photo_view = R.id.photo_view;
    public static final int preview_grid = R.id.preview_grid;
    public static final int layout_bottom = R.id.layout_bottom;
    /**
     * tv_album_name and iv_album_arrow are ids of their own, separate from albumName and
     * albumArrow in the ImageGridActivity group.
     */
    public static final int tv_album_name = R.id.tv_album_name;
    public static final int iv_album_arrow = R.id.iv_album_arrow;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_done = R.id.tv_done;
    // CropFragment
    public static final int spaceCropTop = R.id.spaceCropTop;
    public static final int tvCropTitle = R.id.tvCropTitle;
    public static final int tvCropOk = R.id.tvCropOk;
    public static final int crop = R.id.crop;
    public static final int ivCropBack = R.id.ivCropBack;
}

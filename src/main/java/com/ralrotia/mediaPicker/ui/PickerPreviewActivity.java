/*
 * Shows one media item large in a zoomable PhotoView above a four-column grid of the current
 * album, and reports the user's choice back through an "ACTION_SHOW_PICKER" broadcast. onCreate
 * reads the options, image engine and any preselected path from the intent, builds the views and
 * then asks for storage permission. Once permission is granted, a MediaQueryLoader is created and
 * started with a SelectionSpec built from the options. Its callbacks load the selected album into
 * the grid and make the first item the only selection. The SelectionManager singleton holds the
 * selection for all of these steps and is reset in onDestroy. Done sends code 1 with the selected
 * items, while cancel and back send code 0.
 */
package com.ralrotia.mediaPicker.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.commonutils.DisplayUtils;
import com.ralrotia.commonutils.ResourceUtils;
import com.ralrotia.croper.NineGridGuidesView;
import com.ralrotia.imagepreview.photoview.OnScaleChangeListener;
import com.ralrotia.imagepreview.photoview.OnViewDragListener;
import com.ralrotia.imagepreview.photoview.OnViewTapListener;
import com.ralrotia.imagepreview.photoview.PhotoView;
import com.ralrotia.mediaPicker.AnimIds;
import com.ralrotia.mediaPicker.MediaPicker;
import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.MediaPickerOptions;
import com.ralrotia.mediaPicker.MediaPickerStrings;
import com.ralrotia.mediaPicker.cache.MediaQueryLoader;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;
import com.ralrotia.mediaPicker.data.loader.AlbumMediaLoaderFactory;
import com.ralrotia.mediaPicker.PermissionRequester;
import com.ralrotia.mediaPicker.ui.adapter.AlbumMediaAdapter;
import com.ralrotia.mediaPicker.ui.adapter.AlbumNameCountAdapter;
import com.ralrotia.mediaPicker.ui.widget.AlbumPopupWindow;
import com.ralrotia.mediaPicker.ui.widget.GridSpacingDecoration;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;

public class PickerPreviewActivity
        extends ImageBaseActivity
        implements AlbumMediaAdapter.AlbumMediaListener, View.OnClickListener, MediaQueryLoader.MediaQueryCallbacks {

    /**
     * Read from the intent in parseIntentExtras; a null value makes onCreate finish before any
     * view is set up.
     */
    private MediaPickerOptions pickerOptions;
    private ImageEngine imageEngine;

    private PhotoView photoView;
    private NineGridGuidesView previewGrid;

    private View bottomBar;
    private TextView albumTitle;
    private ImageView albumArrow;
    private TextView cancelButton;
    private TextView doneButton;

    private AlbumPopupWindow albumPopup;

    private AlbumNameCountAdapter albumAdapter;
    private MediaQueryLoader mediaLoader;
    private RecyclerView recyclerView;
    private AlbumMediaAdapter previewAdapter;
    /**
     * Created lazily on the main looper by scheduleGridHide and reused for every later
     * interaction.
     */
    private Handler handler;
    /**
     * Built once and reused, so removeCallbacks can cancel the fade that is still pending before a
     * new one is posted.
     */
    private Runnable hideRunnable;
    /**
     * Set in onStop and cleared in onStart, so the media query runs again only on a restart and
     * not on the first start.
     */
    private boolean wasStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same enter and exit animations are applied again in finish, so opening and closing
        // use matching transitions.
        this.overridePendingTransition(AnimIds.picker_enter, AnimIds.picker_exit);

        setContentView(MediaPickerLayouts.activity_picker_preview);

        // finish() does not return from onCreate, so the else branch is what keeps views and
        // permissions from being set up after a failed parse.
        boolean success = parseIntentExtras();
        if (!success) finish();
        else {
            // 初始化view
            initViews();

            // Permission is requested after initViews because the grant leads to onAlbumLoad,
            // which uses previewAdapter.
            requestStoragePermissions();
        }


    }

    private void requestStoragePermissions() {
        PermissionRequester.requestPermission(this, granted -> handlePermissionResult(granted), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Returns false when the options are missing or the engine extra is not an ImageEngine; on any
     * other input it returns true, even when there are no preselected paths.
     */
    private boolean parseIntentExtras() {
        Intent intent = getIntent();

        pickerOptions = intent.getParcelableExtra("extra_options");
        if (pickerOptions == null) return false;

        Serializable engine = intent.getSerializableExtra("extra_image_engine");
        if (engine instanceof ImageEngine) imageEngine = (ImageEngine) engine;
        else {
            return false;
        }

        Serializable selectedImagePaths = intent.getSerializableExtra("selected_image_paths");
        if (selectedImagePaths instanceof ArrayList) {
            @SuppressWarnings({"unchecked", "rawtypes"}) ArrayList<String> paths = (ArrayList) selectedImagePaths;
            // Only a list of exactly one path is turned into a selection, and only while the
            // selection is below maxSelectCount. onAlbumMediaLoaded later clears the selection
            // whenever the album's first item exists.
            if (paths.size() == 1) {
                Uri uri = Uri.fromFile(new File(paths.get(0)));
                AlbumMedia media = AlbumMediaLoaderFactory.loadMedia(this, uri, false);
                if (media != null && SelectionManager.getInstance().getCount() < pickerOptions.maxSelectCount) {
                    SelectionManager.getInstance().add(media);
                }
            }
        }

        return true;
    }

    private void initViews() {
        previewAdapter = new AlbumMediaAdapter(this, imageEngine, pickerOptions);
        // Each cell is a quarter of the screen width, to match the four-column layout manager; on
        // a 1080 px wide screen every cell is 270 by 270.
        previewAdapter.setItemSize(DisplayUtils.getScreenWidth() / 4, DisplayUtils.getScreenWidth() / 4);
        previewAdapter.setListener(this);
        recyclerView = findViewById(MediaPickerIds.rv_media);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, ScreenUtils.dpToPx(this, 1), false));
        recyclerView.setAdapter(previewAdapter);

        photoView = findViewById(MediaPickerIds.photo_view);
        previewGrid = findViewById(MediaPickerIds.preview_grid);

        bottomBar = findViewById(MediaPickerIds.layout_bottom);
        albumTitle = findViewById(MediaPickerIds.tv_album_name);
        albumArrow = findViewById(MediaPickerIds.iv_album_arrow);
        cancelButton = findViewById(MediaPickerIds.tv_cancel);
        doneButton = findViewById(MediaPickerIds.tv_done);

        albumTitle.setOnClickListener(this);
        albumArrow.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // The guide grid starts fully transparent and is made visible only by scheduleGridHide
        // when the user interacts with the photo.
        previewGrid.setAlpha(0f);

        // Dragging, tapping and scaling all call scheduleGridHide, so the grid stays visible while
        // the photo is handled and fades one second after the last touch.
        photoView.setOnViewDragListener(new OnViewDragListener() {
            @Override
            public void onViewDrag(float dx, float dy) {
                scheduleGridHide();
            }
        });
        photoView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                scheduleGridHide();
            }
        });
        photoView.setOnScaleChangeListener(new OnScaleChangeListener() {
            @Override
            public void onScaleChanged(float scaleFactor, float focusX, float focusY) {
                scheduleGridHide();
            }
        });
    }

    /**
     * If permission is denied the activity finishes; otherwise a loader is created whose callbacks
     * are this activity.
     */
    private Unit handlePermissionResult(Boolean grantResults) {
        if (grantResults) {
            // 获取手机上所有的媒体资源
            mediaLoader = new MediaQueryLoader();
            mediaLoader.onCreate(this, this);
            // Must follow the loader's creation, because applySelectionSpec returns at once while
            // mediaLoader is null.
            applySelectionSpec();
        } else finish();
        return null;
    }

    private void previewExternally(AlbumMedia media) {
        Uri uri = Uri.fromFile(new File(media.path));
    }

    /**
     * Copies the picker options into a new SelectionSpec and starts the query. It is called after
     * permission is granted, after a restart and after a photo is taken, and does nothing before
     * permission has been granted.
     */
    private void applySelectionSpec() {
        if (mediaLoader == null) return;

        SelectionSpec spec = new SelectionSpec();
        spec.showPreview = pickerOptions.enableEdit;
        spec.orderedSelection = pickerOptions.enableSound;
        spec.mimeTypes = pickerOptions.mimeType;
        spec.excludedMimeTypes = pickerOptions.exceptMimeType;
        spec.maxSelectable = pickerOptions.maxSelectCount;
        spec.spanCount = pickerOptions.spanCount;
        mediaLoader.load(spec);
    }

    /**
     * Loads the file into the PhotoView, falling back to the engine's thumbnail if that throws. It
     * then zooms so the image fills the view along its shorter fit, with the scale kept between 1
     * and 3. A null item does nothing.
     */
    private void showMedia(AlbumMedia item) {
        if (item != null) {
            try {
                photoView.setImageURI(Uri.fromFile(new File(item.path)));
            } catch (Throwable t) {
                t.printStackTrace();

                try {
                    imageEngine.loadThumbnail(this, item.path, photoView, item.width, item.height);
                } catch (Throwable t2) {
                    t2.printStackTrace();
                }
            }

            float photoWidth = item.width;
            float photoHeight = item.height;

            float ratio = photoWidth / photoHeight;

            float measuredWidth = photoView.getWidth();
            float measuredHeight = photoView.getHeight();

            // When the item's ratio equals the view's ratio, neither branch below runs and the
            // current scale is kept.
            float mRatio = measuredWidth / measuredHeight;

            // 如果图片宽高比大于ImageView的话，保证此时图片宽度能显示完全，高度居中
            if (ratio > mRatio) {
                // 拿到经过ImageView显示后的图片高度
                float imgHeight = item.height * photoView.getWidth() / item.width;
                // 计算缩放比例 = ImageView高度 / 之前图片的高度
                float scale = measuredHeight / imgHeight;

                if (scale > 3f) scale = 3f;
                else if (scale < 1f) scale = 1f;

                photoView.setScale(scale);
            }
            // 如果图片的宽高比小于 ImageView的宽高比，保证此时图片的高度能显示完全，同时宽度居中
            else if (ratio < mRatio) {
                // 计算图片的宽度之前，需要拿到图片经过ImageView处理后的宽度
                float imgWidthAfterProcessed = item.width * photoView.getHeight() / item.height;
                // 计算缩放比例 = ImageView宽度 / 显示后的图片宽度
                float scale = measuredWidth / imgWidthAfterProcessed;

                if (scale > 3f) scale = 3f;
                else if (scale < 1f) scale = 1f;

                photoView.setScale(scale);
            }

        }
    }

    /**
     * Makes the guide grid fully visible at once and restarts a one-second countdown after which
     * it fades out over 200 ms.
     */
    private void scheduleGridHide() {
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    Animation animation = new AlphaAnimation(1f, 0f);
                    animation.setDuration(200);
                    // Fill-after keeps the grid transparent once the fade ends, instead of
                    // snapping back to full alpha.
                    animation.setFillAfter(true);
                    previewGrid.startAnimation(animation);
                }
            };
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Clearing the animation first drops a finished fill-after fade, which would otherwise
        // keep the grid hidden despite setAlpha(1f).
        previewGrid.clearAnimation();
        previewGrid.setAlpha(1f);
        // Removing the pending hide before posting again means only the most recent interaction's
        // fade ever runs.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 1000);
    }

    /**
     * Every exit path, including a failed parse in onCreate, goes through here and gets the picker
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(AnimIds.picker_enter, AnimIds.picker_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The grid is refreshed for request 1002 whatever the result code. Only RESULT_OK sends
        // the done broadcast, and it does so without capturing the photo view, unlike the done
        // button.
        if (requestCode == 1002) {
            previewAdapter.notifyDataSetChanged();
            if (resultCode == RESULT_OK) {
                Intent i = new Intent("ACTION_SHOW_PICKER");
                i.putExtra("extra_code", 1);
                i.putExtra("extra_image_items", SelectionManager.getInstance().getItems());
                i.putExtra("selected_origin", SelectionManager.getInstance().isOriginal());
                sendBroadcast(i);
                finish();
            }
        }
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        // The first cursor creates the album adapter, and later cursors are swapped into it.
        if (albumAdapter == null) albumAdapter = new AlbumNameCountAdapter(this, cursor, imageEngine);
        else albumAdapter.swapCursor(cursor);

        // Loads whichever album the adapter marks as selected into the grid; a null album leaves
        // the grid unchanged.
        int selectedIndex = albumAdapter.getSelectedIndex();
        Album album = albumAdapter.getAlbum(selectedIndex);
        if (album != null) previewAdapter.loadAlbum(album);
    }

    @Override
    public void onAlbumMediaLoaded() {
        // The album's first item replaces the whole selection and is shown large. An empty album,
        // where the item is null, leaves both the selection and the preview untouched.
        AlbumMedia item = previewAdapter.getItem(0);
        if (item != null) {
            SelectionManager.getInstance().clear();
            SelectionManager.getInstance().add(item);
            previewAdapter.notifyDataSetChanged();
            showMedia(item);
        }
    }

    @Override
    public void onAlbumMediaClick(AlbumMedia item, int index) {
        // The item is shown in place in multi-select or when preview is disabled.
        if (pickerOptions.multiSelect || !pickerOptions.enablePreview) showMedia(item);
        else previewExternally(item);
    }

    @Override
    public void onAlbumMediaCheck(AlbumMedia item, int index, boolean isChecked) {
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent("ACTION_SHOW_PICKER");
        i.putExtra("extra_code", 0);
        sendBroadcast(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Resetting the singleton here means a later picker session does not inherit this
        // session's selection.
        if (mediaLoader != null) mediaLoader.onDestroy();
        if (previewAdapter != null) previewAdapter.release();
        SelectionManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MediaPickerIds.tv_done) {
            // The result of capturing photoView is passed to restoreState before the items are
            // read into the broadcast.
            SelectionManager.getInstance().restoreState(ResourceUtils.captureView(photoView, 70));
            Intent i = new Intent("ACTION_SHOW_PICKER");
            i.putExtra("extra_code", 1);//点击完成
            i.putExtra("extra_image_items", SelectionManager.getInstance().getItems());
            i.putExtra("selected_origin", SelectionManager.getInstance().isOriginal());
            sendBroadcast(i);
            finish();
        } else if (id == MediaPickerIds.tv_album_name || id == MediaPickerIds.iv_album_arrow) {
            // The album adapter only exists once the first cursor has arrived, so until then
            // clicking the title only logs.
            if (albumAdapter == null) {
                Log.i("ImageGridActivity", "您的手机没有图片");
            } else {
                // A new popup is built on every click, bound to the current album adapter.
                showAlbumPopup();
                if (albumPopup.isShowing()) albumPopup.dismiss();
                else {
                    albumPopup.showAtLocation(bottomBar, Gravity.NO_GRAVITY, 0, 0);

                    int selectedIndex = albumAdapter.getSelectedIndex();
                    // The popup is given one less than any nonzero selected index; for example,
                    // selected index 3 selects row 2 and index 0 stays 0.
                    if (selectedIndex != 0) selectedIndex -= 1;
                    albumPopup.setSelection(selectedIndex);
                }
            }
        } else if (id == MediaPickerIds.tv_cancel) {
            Intent i = new Intent("ACTION_SHOW_PICKER");
            i.putExtra("extra_code", 0);
            sendBroadcast(i);
            finish();
        }
    }

    @Override
    public void onTakePicture() {
        int maxCount = pickerOptions.maxSelectCount;
        if (SelectionManager.getInstance().getCount() >= maxCount) {
            showToast(getString(MediaPickerStrings.picker_max_select_tip, maxCount));
        } else {
            MediaPicker picker = MediaPicker.of(this);

            picker.options(pickerOptions);
            picker.resultCallback(new MediaPicker.ResultCallback() {
                @Override
                public void onResult(int result, ArrayList<AlbumMedia> mediaList, boolean isOriginal) {
                    switch (result) {
                        case 1:
                            AlbumMedia mediaItem = mediaList.get(0);
                            SelectionManager.getInstance().add(mediaItem);
                            // The query is run again so the grid picks up the new photo; the photo
                            // has already been added to the selection.
                            applySelectionSpec();
                            // In single-select, taking a photo finishes the picker at once with
                            // a done result.
                            if (!pickerOptions.multiSelect) {
                                Intent i = new Intent("ACTION_SHOW_PICKER");
                                i.putExtra("extra_code", 1);//点击完成
                                i.putExtra("extra_image_items", SelectionManager.getInstance().getItems());
                                i.putExtra("selected_origin", SelectionManager.getInstance().isOriginal());
                                sendBroadcast(i);
                                finish();
                            }
                            break;
                        // Codes 3, 2 and 0 each only show a toast, and any other code is ignored.
                        case 3:
                            showToast("拍照失败");
                            break;
                        case 2:
                            showToast("权限被禁止，无法打开相机");
                            break;
                        case 0:
                            showToast("用户取消");
                            break;
                    }
                }
            });
            picker.startCamera();
        }
    }


    /**
     * Turns the arrow 180 degrees about its centre over 400 ms; fill-after keeps it pointing up
     * while the list is open and back down once it closes.
     */
    private void rotateAlbumArrow(boolean isShow) {
        if (isShow) {//展开
            Animation animation = new RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            albumArrow.startAnimation(animation);
        } else {//折叠
            Animation animation = new RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            albumArrow.startAnimation(animation);
        }
    }

    /**
     * Builds the album popup over the shared album adapter. Choosing a row marks that album as
     * selected, closes the popup, loads the album into the grid and updates the title; a null
     * album does nothing.
     */
    private void showAlbumPopup() {
        albumPopup = new AlbumPopupWindow(this, albumAdapter);
        albumPopup.setOnAlbumItemClickListener(new AlbumPopupWindow.OnAlbumItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Album album = albumAdapter.getAlbum(position);
                if (album != null) {
                    albumAdapter.setSelectedIndex(position);
                    albumPopup.dismiss();
                    previewAdapter.loadAlbum(album);
                    albumTitle.setText(album.getDisplayName(PickerPreviewActivity.this));
                }
            }
        });
        albumPopup.setHorizontalOffset(0);
        // The sizes are read at click time, after layout, so the list is as tall as the grid and
        // sits above the bottom bar.
        albumPopup.setListHeight(recyclerView.getHeight());
        albumPopup.setVerticalOffset(0);
        // Cancel and done are hidden while the list is open, so they cannot be pressed over it.
        albumPopup.setOnPopupVisibilityListener(new AlbumPopupWindow.OnPopupVisibilityListener() {
            @Override
            public void onPopupShow() {
                cancelButton.setVisibility(View.INVISIBLE);
                doneButton.setVisibility(View.INVISIBLE);
                rotateAlbumArrow(true);
            }

            @Override
            public void onPopupDismiss() {
                cancelButton.setVisibility(View.VISIBLE);
                doneButton.setVisibility(View.VISIBLE);
                rotateAlbumArrow(false);
            }
        });
        albumPopup.setBottomOffset(bottomBar.getHeight());
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (wasStopped) {
            wasStopped = false;
            applySelectionSpec();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }
}

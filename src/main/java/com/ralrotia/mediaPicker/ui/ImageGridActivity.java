/*
 * Shows the device's media in a grid for the chosen album. The user picks items into the shared
 * SelectionManager singleton, and the outcome is reported by broadcasting ACTION_SHOW_PICKER to
 * this app's package before finishing. onCreate reads the options and image engine, builds the
 * grid, then asks for storage permission. Only a granted permission creates the MediaQueryLoader,
 * whose onAlbumLoad callback builds the album adapter and fills the grid. Item clicks lead to
 * cropping, preview or an immediate return depending on the options, with preview and crop results
 * arriving in onActivityResult. The selection singleton is seeded from the intent and reset in
 * onDestroy.
 */
package com.ralrotia.mediaPicker.ui;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.commonutils.StatusBarUtils;
import com.ralrotia.mediaPicker.Dimens;
import com.ralrotia.mediaPicker.MediaPicker;
import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.MediaPickerOptions;
import com.ralrotia.mediaPicker.ResourceIds;
import com.ralrotia.mediaPicker.croper.CropActivity;
import com.ralrotia.mediaPicker.cache.MediaQueryLoader;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.data.loader.AlbumMediaLoaderFactory;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;
import com.ralrotia.mediaPicker.PermissionRequester;
import com.ralrotia.mediaPicker.ui.adapter.AlbumAdapter;
import com.ralrotia.mediaPicker.ui.adapter.AlbumMediaAdapter;
import com.ralrotia.mediaPicker.ui.widget.AlbumPopupWindow;
import com.ralrotia.mediaPicker.ui.widget.GridSpacingDecoration;
import com.ralrotia.mediaPicker.utils.MediaTypes;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Serves as its own listener for grid item events, header clicks and media query callbacks, so all
 * routing decisions live in this class.
 */
public class ImageGridActivity extends ImageBaseActivity implements
    AlbumMediaAdapter.AlbumMediaListener,
        View.OnClickListener,
        MediaQueryLoader.MediaQueryCallbacks {


    /**
     * Read from the extra_options parcelable; the activity finishes when it is missing, so every
     * later method assumes it is set.
     */
    private MediaPickerOptions mOptions;
    private ImageEngine mImageEngine;
    private RecyclerView mRecyclerView;
    private AlbumMediaAdapter mAdapter;
    private AlbumAdapter mAlbumAdapter;
    private View mPopupAnchorView;
    private TextView mAlbumNameView;
    private ImageView mAlbumArrow;
    /** 相册查询器 */
    private MediaQueryLoader mAlbumMediaCollection;
    /** 相册切换弹窗 */
    private AlbumPopupWindow mAlbumPopupWindow;

    /**
     * Inflated only in multi-select mode; until then the preview, apply and original buttons stay
     * null, which updateSelectionUi checks before touching them.
     */
    private ViewStub mBottomBarStub;
    /**
     * Camera entry view; its icon is replaced by the options' theme resource when that value is
     * nonzero.
     */
    private ImageView mapturer;
    private TextView mButtonPreview;//预览
    private TextView mButtonApply;//确定
    private TextView mButtonOriginal;//原图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MediaPickerLayouts.activityImageGrid);
        // Returning right after finish keeps the remaining setup from touching a null mOptions or
        // engine.
        if (!parseIntent()) {
            finish();
            return;
        }

        // A light status bar gets white color with light-mode icons; otherwise it is black with
        // dark mode.
        if (mOptions.lightStatusBar) {
            StatusBarUtils.setColor(this, Color.WHITE, 0);
            StatusBarUtils.setLightMode(this);
        }else {
            StatusBarUtils.setColor(this, Color.BLACK, 0);
            StatusBarUtils.setDarkMode(this);
        }

        // The grid and adapter are built before the permission request so they exist when query
        // results arrive.
        initRecycler();
        //第一步获取存储权限
        requestStoragePermission();
    }

    private void initRecycler() {
        mAdapter = new AlbumMediaAdapter(this, mImageEngine, mOptions);
        mAdapter.setListener(this);
        mAdapter.setMultiSelect(mOptions.multiSelect);

        mRecyclerView = findViewById(MediaPickerIds.recyclerView);
        // Column count comes from options.spanCount, and the decoration spaces items 4dp apart,
        // converted to pixels for this screen.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, mOptions.spanCount));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(mOptions.spanCount, ScreenUtils.dpToPx(this, 4.0F), false));
        mRecyclerView.setAdapter(mAdapter);

        mAlbumArrow = findViewById(MediaPickerIds.albumArrow);
        mPopupAnchorView = findViewById(MediaPickerIds.popupAnchor);
        mAlbumNameView = findViewById(MediaPickerIds.albumName);
        View albumSelector = findViewById(MediaPickerIds.albumSelector);
        mapturer = findViewById(MediaPickerIds.cameraEntry); //相机入口
        mBottomBarStub = findViewById(MediaPickerIds.bottomBarStub);

        // The listener must be attached before inflate so that initViews runs when the bar
        // appears.
        mBottomBarStub.setOnInflateListener(this::onStubInflated);
        if (mOptions.multiSelect) {
            mBottomBarStub.inflate();
        }

        if (mOptions.getTheme() != 0) {
            mapturer.setImageResource(mOptions.getTheme());
        }
        mapturer.setOnClickListener(this);
        albumSelector.setOnClickListener(this);
    }

    /**
     * Returns false when the options or the image engine are missing or the engine has the wrong
     * type. Each preselected file path is loaded as media and added only while the selection count
     * is below maxSelectCount; paths that fail to load are skipped. With a cap of 3, once the
     * count reaches 3 every later path is ignored.
     */
    private boolean parseIntent() {
        Intent intent = getIntent();
        mOptions = intent.getParcelableExtra("extra_options");
        if (mOptions == null) {
            return false;
        }
        Serializable engineObject = intent.getSerializableExtra("extra_image_engine");
        if (engineObject instanceof ImageEngine) {
            mImageEngine = (ImageEngine) engineObject;
        } else {
            return false;
        }

        Serializable selectImageObj = intent.getSerializableExtra("selected_image_paths");
        if (selectImageObj instanceof ArrayList) {
            for (String selectImgPath : (ArrayList<String>) selectImageObj) {
                AlbumMedia media = AlbumMediaLoaderFactory.loadMedia(this, Uri.fromFile(new File(selectImgPath)), false);
                if (media != null && SelectionManager.getInstance().getCount() < mOptions.maxSelectCount) {
                    SelectionManager.getInstance().add(media);
                }
            }
        }
        return true;
    }

    /**
     * Undoes the 180-degree rotation applied when the album popup opens; installed as the popup's
     * dismiss listener.
     */
    private void resetArrow() {
        mAlbumArrow.setRotation(0f);
    }

    /**
     * Does nothing until the permission callback has created the loader. Copies the mime type,
     * size and duration filters from the options into a fresh spec and starts a query with it.
     */
    private void applySelectionSpec() {
        if (mAlbumMediaCollection != null) {
            SelectionSpec selectionSpec = new SelectionSpec();
            selectionSpec.mimeTypes = mOptions.mimeType;
            selectionSpec.showSingleMediaType = mOptions.showSingleMediaType;
            selectionSpec.minSize = mOptions.minSize;
            selectionSpec.maxSize = mOptions.maxSize;
            selectionSpec.minDuration = mOptions.minDuration;
            selectionSpec.maxDuration = mOptions.maxDuration;
            mAlbumMediaCollection.load(selectionSpec);
        }
    }

    /**
     * A grant creates the loader with this activity as both context and callbacks, then runs the
     * query; a denial closes the screen without broadcasting. Returns null to satisfy the Kotlin
     * Unit return type.
     */
    private Unit onPermissionResult(Boolean result) {
        if (result) {
            mAlbumMediaCollection = new MediaQueryLoader();
            mAlbumMediaCollection.onCreate(this, this);
            applySelectionSpec();
        } else {
            finish();
        }
        return null;
    }

    private void requestStoragePermission() {
        PermissionRequester.requestPermission(this, this::onPermissionResult,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Builds a new popup bound to the album adapter. Picking an album marks its index, dismisses
     * the popup, reloads the grid and updates the title. The list height is set to the anchor
     * view's current height.
     */
    private void showAlbumPopup() {
        mAlbumPopupWindow = new AlbumPopupWindow(this, mAlbumAdapter);
        mAlbumPopupWindow.setOnAlbumItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Album album = mAlbumAdapter.getAlbum(position);
            if (album != null) {
                mAlbumAdapter.setSelectedIndex(position);
                mAlbumPopupWindow.dismiss();
                //加载新相册
                mAdapter.loadAlbum(album);
                mAlbumNameView.setText(album.getDisplayName(ImageGridActivity.this));
            }
        });
        mAlbumPopupWindow.setOnDismissListener(this::resetArrow);
        mAlbumPopupWindow.setListHeight(mPopupAnchorView.getHeight());
    }

    /**
     * The first cursor creates the album adapter and later cursors are swapped in. The grid is
     * then reloaded with the adapter's selected album, so a requery keeps the user's current
     * album. Until this first runs, mAlbumAdapter is null, which blocks both the album popup and
     * preview.
     */
    @Override
    public void onAlbumLoad(Cursor cursor) {
        if (mAlbumAdapter == null) {
            mAlbumAdapter = new AlbumAdapter(this, cursor, mImageEngine);
        } else {
            mAlbumAdapter.swapCursor(cursor);
        }
        final int index = mAlbumAdapter.getSelectedIndex();
        final Album album = mAlbumAdapter.getAlbum(index);
        if (album != null) {
            mAdapter.loadAlbum(album);
        }
    }

    @Override
    public void onAlbumReset() {
    }

    @Override
    public void onAlbumMediaLoaded() {
    }

    /**
     * The arguments are ignored; the buttons are refreshed from the shared selection count.
     */
    @Override
    public void onAlbumMediaCheck(AlbumMedia media, int count, boolean isCheck) {
        updateSelectionUi();
    }

    /**
     * Checked in order: single-select with crop goes straight to cropping; otherwise an enabled
     * preview opens at the tapped position with type 0, against type 1 for the selected-items
     * preview; otherwise the grid is refreshed and the selection returned.
     */
    @Override
    public void onAlbumMediaClick(AlbumMedia media, int position) {
        if (!mOptions.multiSelect && mOptions.enableCrop) {
            openCrop(media);
        } else if (mOptions.enablePreview) {
            openPreview(position, 0);
        } else {
            mAdapter.notifyDataSetChanged();
            returnResult();
        }
    }

    @Override
    public void onTakePicture() {
        //Toast用户反馈
        MediaPicker picker = MediaPicker.of(this);
        // The camera flow reuses this screen's options and the launching intent's extra bundle.
        picker.options(mOptions);
        picker.resultCallback((type, result, isOriginal) -> {
            switch (type) {
                case 1:
                    AlbumMedia takenMedia = result.get(0);
                    // Single-select clears the earlier pick so the photo becomes the only item.
                    // The query is rerun, and in single-select mode the selection is broadcast at
                    // once with extra_code 1.
                    if (!mOptions.multiSelect) {
                        SelectionManager.getInstance().clear();
                    }
                    SelectionManager.getInstance().add(takenMedia);
                    applySelectionSpec();
                    if (!mOptions.multiSelect) {
                        Intent mediaPickIntent = new Intent("ACTION_SHOW_PICKER");
                        mediaPickIntent.setPackage(getPackageName());
                        mediaPickIntent.putExtra("extra_code", 1);
                        mediaPickIntent.putExtra("extra_image_items", SelectionManager.getInstance().getItems());
                        mediaPickIntent.putExtra("selected_origin", SelectionManager.getInstance().isOriginal());

                        sendBroadcast(mediaPickIntent);
                        finish();
                    }
                    break;
                // Types 2 and 3 only show a toast (camera permission denied, capture failed) and
                // leave the picker open.
                case 2:
                    showToast("权限被禁止，无法打开相机");
                    break;
                case 3:
                    showToast("拍照失败");
                    break;
            }
        });
        picker.extras(getIntent().getBundleExtra("extra_ext_bundle"));
        picker.startCamera();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MediaPickerIds.albumSelector) {
            // The selector is inert until the first album query has produced the adapter.
            if (mAlbumAdapter == null) {
                Log.i("ImageGridActivity", "您的手机没有图片");
                return;
            }
            mAlbumArrow.setRotation(180.0f);
            showAlbumPopup();
            if (!mAlbumPopupWindow.isShowing()) {
                mAlbumPopupWindow.showAtLocation(mPopupAnchorView, Gravity.BOTTOM, 0, 0);
                int currentIndex = mAlbumAdapter.getSelectedIndex();
                // The list is scrolled to one row before the selected album unless it is the
                // first: index 3 gives 2, index 0 stays 0.
                if (currentIndex != 0) {
                    currentIndex -= 1;
                }
                mAlbumPopupWindow.setSelection(currentIndex);
            } else {
                mAlbumPopupWindow.dismiss();
            }
        }
        else if (id == MediaPickerIds.cameraEntry){
            // 返回到camera
            Intent intent = new Intent("ACTION_SHOW_PICKER");
            // Leaving through the camera entry broadcasts extra_code 0 without items and closes
            // the picker.
            intent.setPackage(getPackageName());
            intent.putExtra("extra_code", 0);
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * With crop enabled, the first selected item is cropped instead of broadcasting, so the
     * selection must not be empty; the crop result returns through onActivityResult. Otherwise the
     * selected items and the original flag are broadcast with extra_code 1.
     */
    public void returnResult() {

        if (mOptions != null && mOptions.enableCrop) {
            AlbumMedia taken = SelectionManager.getInstance().getItems().get(0);
            openCrop(taken);
        } else {
            Intent intent = new Intent("ACTION_SHOW_PICKER");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_code", 1);
            intent.putExtra("extra_image_items", SelectionManager.getInstance().getItems());
            intent.putExtra("selected_origin", SelectionManager.getInstance().isOriginal());
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the same extra_code 0 broadcast as the camera entry, so the receiver learns
        // the picker closed without items.
        Intent intent = new Intent("ACTION_SHOW_PICKER");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_code", 0);
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The loader and adapter are released before the singleton is reset, so the next picker
        // session starts with an empty selection.
        if (mAlbumMediaCollection != null) {
            mAlbumMediaCollection.onDestroy();
        }
        if (mAdapter != null) {
            mAdapter.release();
        }
        SelectionManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid and buttons so they match the shared selection after returning from
        // another screen.
        mAdapter.notifyDataSetChanged();
        updateSelectionUi();
    }

    private void onStubInflated(ViewStub stub, View inflated) {
        initViews();
    }

    /**
     * Runs only from the stub's inflate listener. Apply's background and label come from the
     * options, and the final updateSelectionUi sets the initial enabled state.
     */
    private void initViews() {
        mButtonPreview = findViewById(MediaPickerIds.buttonPreview);
        mButtonPreview.setOnClickListener(this::onPreviewClick);
        mButtonApply = findViewById(MediaPickerIds.buttonApply);
        mButtonApply.setVisibility(View.VISIBLE);
        mButtonApply.setBackgroundResource(mOptions.applyBackground);
        mButtonApply.setText(getString(mOptions.applyText));
        mButtonApply.setOnClickListener(this::onDoneClick);
        mButtonOriginal = findViewById(MediaPickerIds.buttonOriginal);
        mButtonOriginal.setOnClickListener(this::onOriginalClick);
        updateSelectionUi();
    }

    /**
     * Does nothing when nothing is selected. Otherwise opens preview type 1 at the index of the
     * first selected item.
     */
    private void onPreviewClick(View view) {
        List<AlbumMedia> medias = SelectionManager.getInstance().getItems();
        if (medias.size() == 0) {
            return;
        }
        //进入预览界面预览所有选中图片
        int index = SelectionManager.getInstance().indexOf(medias.get(0));
        openPreview(index, 1);

    }

    private void onDoneClick(View view) {
        returnResult();
    }

    /**
     * Toggles the singleton's original flag, which returnResult later sends as selected_origin.
     */
    private void onOriginalClick(View view) {
        boolean enable = !SelectionManager.getInstance().isOriginal();
        SelectionManager.getInstance().setOriginal(enable);
        updateOriginalIcon();
    }

    private void updateOriginalIcon() {
        if (SelectionManager.getInstance().isOriginal()) {
            mButtonOriginal.setCompoundDrawablesWithIntrinsicBounds(Dimens.originalChecked, 0, 0, 0);
        } else {
            mButtonOriginal.setCompoundDrawablesWithIntrinsicBounds(Dimens.originalUnchecked, 0, 0, 0);
        }
    }

    /**
     * No-op while the bottom bar is uninflated. An empty selection disables apply at 30% opacity
     * with its plain label and gives preview the accent color. Otherwise apply shows the count:
     * with 2 items the label becomes the apply text followed by "(2)", and preview uses the
     * primary color.
     */
    private void updateSelectionUi() {
        if (mButtonApply == null || mButtonPreview == null) {
            return;
        }
        int count = SelectionManager.getInstance().getCount();
        if (count == 0) {
            mButtonApply.setEnabled(false);
            mButtonApply.setAlpha(0.30f);
            mButtonApply.setText(getString(mOptions.applyText));
            mButtonPreview.setEnabled(false);
            mButtonPreview.setTextColor(ContextCompat.getColor(this, ResourceIds.accentColor));
        } else {
            mButtonApply.setEnabled(true);
            mButtonApply.setAlpha(1f);
            mButtonApply.setText(getString(mOptions.applyText) + "(" + count + ")");
            mButtonPreview.setEnabled(true);
            mButtonPreview.setTextColor(ContextCompat.getColor(this, ResourceIds.primaryColor));
        }
        updateOriginalIcon();
    }

    /**
     * The item's file path becomes a file Uri, and the launching intent's extra bundle is
     * forwarded. The cropped image comes back in onActivityResult under 99999.
     */
    private void openCrop(AlbumMedia sources) {
        Intent intent = getIntent();
        Uri sourceUri = Uri.fromFile(new File(sources.path));

        Bundle externalBundle = intent.getBundleExtra("extra_ext_bundle");

        CropActivity.Companion.start(this, externalBundle, sourceUri);
    }

    /**
     * Needs the album adapter; before any album has loaded nothing opens. The engine extra is
     * copied straight from the launching intent alongside the options, start position, preview
     * type and currently selected album.
     */
    private void openPreview(int curIndex, int previewType) {
        if (mAlbumAdapter == null) {
            return;
        }
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra("selected_image_position", curIndex);
        intent.putExtra("extra_image_engine", getIntent().getSerializableExtra("extra_image_engine"));
        intent.putExtra("extra_options", mOptions);
        intent.putExtra("preview_type", previewType);
        intent.putExtra("extra_album", mAlbumAdapter.getAlbum(mAlbumAdapter.getSelectedIndex()));
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored entirely, including the grid refresh.
        if (data == null) return;
        if (requestCode == 1002) {
            mAdapter.notifyDataSetChanged();
            // RESULT_OK from preview returns the current selection as if apply were pressed.
            if (resultCode == RESULT_OK){
                //预览界面点击完成
                returnResult();
            }
        }else if (requestCode == 99999){
            //裁切后返回到picker界面
            Uri obj = data.getParcelableExtra("image_crop_source");
            returnCropped(obj);
        }
    }

    /**
     * The cropped Uri is wrapped as a single JPEG item and broadcast with original set to false,
     * independent of the shared selection.
     */
    private void returnCropped(Uri path) {

        //数据格式封装成mediaPicker返回的格式返回
        AlbumMedia taken = AlbumMedia.fromUri(path, MediaTypes.JPEG.name());
        ArrayList<AlbumMedia> selectMedia = new ArrayList<>();
        selectMedia.add(taken);
        Intent intent = new Intent("ACTION_SHOW_PICKER");
        intent.setPackage(getPackageName());
        intent.putExtra("extra_code", 1);
        intent.putExtra("extra_image_items", selectMedia);
        intent.putExtra("selected_origin", false);
        sendBroadcast(intent);
        finish();
    }
}

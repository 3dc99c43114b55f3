/*
 * Feeds a RecyclerView grid of media from a cursor loaded by AlbumMediaLoader, with an optional
 * take-picture cell in front of the cursor rows. loadAlbum builds a SelectionSpec from the options
 * and starts the load, and onAlbumMediaLoad swaps in the result and tells the listener. Each media
 * cell reads and writes the shared SelectionManager singleton: taps select or return an item,
 * check-area clicks add or remove it, and bind draws masks and numbers from its contents. Adapter
 * positions count the camera cell but cursor positions do not, and the adapter converts between
 * them.
 */
package com.ralrotia.mediaPicker.ui.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.commonutils.ResourceUtils;
import com.ralrotia.core_lib.callback.ToastCallbacks;
import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.MediaPickerOptions;
import com.ralrotia.mediaPicker.MediaPickerStrings;
import com.ralrotia.mediaPicker.cache.AlbumMediaLoader;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;
import com.ralrotia.mediaPicker.ui.ImageBaseActivity;
import com.ralrotia.mediaPicker.ui.ImageGridActivity;
import com.ralrotia.mediaPicker.ui.widget.ImageCheckView;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.util.ArrayList;

public class AlbumMediaAdapter extends CursorRecyclerViewAdapter<RecyclerView.ViewHolder> implements AlbumMediaLoader.AlbumMediaCallback {

    private MediaPickerOptions options;
    private ImageBaseActivity activity;
    private ImageEngine imageLoader;
    private LayoutInflater inflater;
    private AlbumMediaListener listener;
    /**
     * Cell size in pixels, passed to the image loader; itemHeight also sets each cell's layout
     * height.
     */
    private int itemWidth;
    private int itemHeight;
    private AlbumMediaLoader loader;
    /**
     * Cursor index of the item last chosen by a single-select tap; -1 means none has been chosen
     * yet.
     */
    private int selectedPosition = -1;
    /**
     * Passed to each check view in bind. multiSelect decides whether the check area appears at
     * all.
     */
    private boolean enableNum = true;
    private boolean multiSelect;

    public AlbumMediaAdapter(ImageBaseActivity activity, ImageEngine imageLoader, MediaPickerOptions options) {
        super();
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.options = options;

        int columnWidth = ScreenUtils.calculateColumnWidth(activity, options.spanCount);
        itemWidth = columnWidth;
        // A negative aspectRatio gives a 3:2 portrait cell: column 200 gives height 300. Otherwise
        // the height is the column times the ratio, so 1.5 gives height 300.
        if (options.aspectRatio < 0) {
            itemHeight = columnWidth * 3 / 2;
        } else {
            itemHeight = (int) (columnWidth * options.aspectRatio);
        }

        inflater = LayoutInflater.from(activity);

        // Once bound to the activity, the loader calls back into onAlbumMediaLoad and
        // onAlbumMediaReset.
        loader = new AlbumMediaLoader();
        loader.bind(activity, this);
    }

    private boolean isSameAlbumAsFirst(AlbumMedia item) {
        ArrayList<AlbumMedia> checkItems = SelectionManager.getInstance().getItems();
        // True when nothing is selected yet, or when the first selected item has the same video
        // flag as this item. This keeps a selection all photos or all videos.
        return checkItems == null || checkItems.size() <= 0 || checkItems.get(0).isVideo() == item.isVideo();
    }

    @Override
    protected int getItemViewType(int position, Cursor cursor) {
        // Type 0 is the take-picture item shown at the head of the grid
        if (options.showCamera && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // With showCamera one extra cell is added, so a cursor of 10 rows gives 11 items.
        return super.getItemCount() + (options.showCamera ? 1 : 0);
    }

    @Override
    protected int getCursorPosition(int position) {
        // Maps an adapter position back to a cursor row: with showCamera, position 1 reads row 0.
        return options.showCamera ? position - 1 : position;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor, int position) {

        // The holder type chosen in onCreateViewHolder decides the binding. The camera cell uses
        // no cursor data.
        if (holder instanceof TakePictureHolder) {
            TakePictureHolder holder1 = (TakePictureHolder) holder;
            holder1.bind();
        } else if (holder instanceof AlbumMediaHolder) {
            AlbumMedia item = AlbumMedia.fromVideoCursor(cursor);
            // With showCamera, the take-picture cell takes grid slot 0, so the holder gets
            // position - 1: slot 3 becomes 2.
            int position0 = options.showCamera ? position - 1 : position;
            AlbumMediaHolder holder1 = (AlbumMediaHolder) holder;
            holder1.bind(item, position0);
        }
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // The new cursor is swapped in before the listener is told, so the listener sees the
        // loaded data.
        swapCursor(cursor);
        if (listener != null)
            listener.onAlbumMediaLoaded();
    }

    @Override
    public void onAlbumMediaReset() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the camera cell from getItemViewType; every other type gets a media cell.
        if (viewType == 0) {
            View view = inflater.inflate(MediaPickerLayouts.item_take_picture, parent, false);
            return new TakePictureHolder(view);
        } else {
            View view = inflater.inflate(MediaPickerLayouts.item_album_media, parent, false);
            return new AlbumMediaHolder(view);
        }
    }

    /**
     * Get the media at the specified position
     * @param position index of item to get
     * @return the media at the position, or null when the position is out of range
     */
    public AlbumMedia getItem(int position) {
        // The position indexes the cursor directly, without the camera offset used by
        // getItemCount. Moving the cursor here also changes its shared position.
        Cursor cursor = getCursor();
        if (cursor != null) {
            if (position >= 0 && position < cursor.getCount()) {
                cursor.moveToPosition(position);
                return AlbumMedia.fromVideoCursor(cursor);
            }
        }
        return null;
    }

    public void release() {
        // Passes the release on to the loader bound in the constructor.
        loader.release();
    }

    public void loadAlbum(Album album) {
        // A fresh spec is built from the current options on each call, so option changes take
        // effect on the next load.
        SelectionSpec selectionSpec = new SelectionSpec();
        selectionSpec.singleChoice = options.enableCrop;
        selectionSpec.showPreview = options.enableEdit;
        selectionSpec.orderedSelection = options.enableSound;
        selectionSpec.mimeTypes = options.mimeType;
        selectionSpec.excludedMimeTypes = options.exceptMimeType;
        selectionSpec.maxSelectable = options.maxSelectCount;
        selectionSpec.spanCount = options.spanCount;

        loader.loadAlbumMedia(album, selectionSpec);
    }

    public void setItemSize(int itemWidth, int itemHeight) {
        // This changes only the thumbnail size of later binds and the height of media holders
        // created afterwards. Media holders that already exist keep the height set in their
        // constructor.
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    public void setListener(AlbumMediaListener listener) {
        this.listener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setEnableNum(boolean enableNum) {
        this.enableNum = enableNum;
    }

    private void onSelectionChanged() {

    }

    /**
     * One media cell. It keeps the item and its cursor index from the last bind so the click
     * listeners can use them.
     */
    private class AlbumMediaHolder extends RecyclerView.ViewHolder {

        AlbumMedia media;
        ImageView thumbView;
        View selectedMask;
        View videoBadge;
        TextView durationText;
        View checkArea;
        ImageCheckView checkView;
        View disabledMask;

        /**
         * Cursor index, not adapter position: it excludes the camera cell.
         */
        int position;

        AlbumMediaHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(MediaPickerIds.media_thumbnail);
            selectedMask = itemView.findViewById(MediaPickerIds.selected_mask);
            videoBadge = itemView.findViewById(MediaPickerIds.video_badge);
            durationText = itemView.findViewById(MediaPickerIds.video_duration);
            checkArea = itemView.findViewById(MediaPickerIds.check_area);
            checkView = itemView.findViewById(MediaPickerIds.check_view);
            disabledMask = itemView.findViewById(MediaPickerIds.disabled_mask);

            // Height is fixed here from itemHeight at creation time; width fills the grid column.
            itemView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
        }

        void bind(AlbumMedia media, final int position) {

            this.media = media;
            this.position = position;
            
            // Holders are reused across items, so the badge visibility is set in both branches.
            if (media.isVideo()) {
                videoBadge.setVisibility(View.VISIBLE);
                durationText.setText(AlbumMedia.formatDuration(media.duration));
            } else {
                videoBadge.setVisibility(View.GONE);
            }

            // Whether the item is already in the shared selection; it drives the masks and number
            // drawn below.
            final boolean selected = SelectionManager.getInstance().contains(this.media);

            thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In single-select, a tap makes this item the only selection. Tapping the
                    // already selected slot again does nothing.
                    boolean overLimit = options.enableVideo && media.isVideo()
                            && ((media.duration > options.maxDuration && options.maxDuration != 0)
                            || (media.size > options.maxSize && options.maxSize != 0));
                    // overLimit repeats the two video limit tests below, so a video that is too
                    // long or too large does not replace a single selection.
                    if (!multiSelect && !overLimit) {
                        if (selectedPosition != position) {
                            // Sets the adapter-wide field through the outer instance, then
                            // replaces the shared selection with this item and redraws so the
                            // previous choice loses its state.
                            getAdapter().selectedPosition = position;
                            SelectionManager.getInstance().clear();
                            SelectionManager.getInstance().add(media);
                            notifyDataSetChanged();
                        }
                    }
                    // A video is picked directly when it is within the duration and size limits
                    if (options.enableVideo && media.isVideo()) {
                        // A limit of 0 disables the check. The message shows maxDuration / 1000, so
                        // 15000 shows 15.
                        if (media.duration > options.maxDuration && options.maxDuration != 0) {
                            ToastCallbacks.getToastCallback().invoke(
                                    ResourceUtils.getFormattedString(MediaPickerStrings.video_duration_limit, options.maxDuration / 1000));
                            return;
                        }
                        if (media.size > options.maxSize && options.maxSize != 0) {
                            ToastCallbacks.getToastCallback().invoke(
                                    ResourceUtils.getString(MediaPickerStrings.video_size_limit));
                            return;
                        }
                        // Only in ImageGridActivity does a valid video end the picker: it becomes
                        // the sole selection, marked original, and the result is returned. With
                        // enableVideo on, videos return before the listener below.
                        if (activity instanceof ImageGridActivity) {
                            SelectionManager.getInstance().clear();
                            SelectionManager.getInstance().add(media);
                            SelectionManager.getInstance().setOriginal(true);
                            ((ImageGridActivity) activity).returnResult();
                        }
                        return;
                    }

                    // Photos, and videos when enableVideo is off, reach the listener with the
                    // cursor index.
                    if (listener != null) {
                        listener.onAlbumMediaClick(AlbumMediaHolder.this.media, position);
                    }
                }
            });
            checkArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In multi-select, checking shows the number this item would get, which is
                    // the current count plus one.
                    if (multiSelect) {
                        if (checkView.isChecked()) {
                            checkView.setCheck(false);
                        } else {
                            checkView.setCount(SelectionManager.getInstance().getCount() + 1);
                        }
                    } else {
                        checkView.setCheck(!checkView.isChecked());
                    }

                    // The limit test runs before the item is added. With max 9 and 9 already
                    // selected, a tenth check is undone, the mask is hidden and a toast is shown.
                    int max = options.maxSelectCount;
                    if (checkView.isChecked() && SelectionManager.getInstance().getCount() >= max) {
                        activity.showToast(activity.getString(MediaPickerStrings.select_limit, max));

                        checkView.setCheck(false);
                        selectedMask.setVisibility(View.GONE);
                    } else {
                        // The mask and the shared selection follow the check view's final state.
                        if (checkView.isChecked()) {
                            selectedMask.setVisibility(View.VISIBLE);
                            SelectionManager.getInstance().add(media);
                        } else {
                            selectedMask.setVisibility(View.GONE);
                            SelectionManager.getInstance().remove(media);
                        }

                        AlbumMediaAdapter.this.onSelectionChanged();
                        // A full redraw lets other cells refresh their numbers and disabled masks.
                        AlbumMediaAdapter.this.notifyDataSetChanged();
                    }

                    // The listener hears every click, with the state left after any limit
                    // rollback.
                    if (listener != null) {
                        listener.onAlbumMediaCheck(media, position, checkView.isChecked());
                    }
                }
            });
            // Set on every bind because holders are reused across items.
            checkView.setEnableNum(enableNum);
            if (multiSelect) {
                checkArea.setVisibility(View.VISIBLE);

                if (selected) {
                    selectedMask.setVisibility(View.VISIBLE);
                    // Shows the item's 1-based place in the selection order: indexOf 2 shows 3.
                    checkView.setCount(SelectionManager.getInstance().indexOf(this.media) + 1);
                    disabledMask.setVisibility(View.GONE);
                } else {
                    selectedMask.setVisibility(View.GONE);
                    checkView.setCheck(false);

                    // Unselected cells get the disabled mask exactly when the selection count
                    // equals maxSelectCount.
                    if (SelectionManager.getInstance().getCount() == options.maxSelectCount) {
                        disabledMask.setVisibility(View.VISIBLE);
                    } else {
                        disabledMask.setVisibility(View.GONE);
                    }
                }
            } else {
                // In single-select the check area is hidden, and selection goes through thumbnail
                // taps.
                checkArea.setVisibility(View.GONE);
            }

            // This runs after the multi-select block and overrides it. Videos get no check area, and
            // items of a different kind than the first selected item are masked and cannot be
            // checked.
            if (options.enableVideo) {
                if (media.isVideo()) {
                    checkArea.setVisibility(View.GONE);
                }
                if (!isSameAlbumAsFirst(media)) {
                    selectedMask.setVisibility(View.VISIBLE);
                    checkArea.setVisibility(View.GONE);
                }
            }

            // Loaded last, using the adapter's current cell size.
            imageLoader.loadThumbnail(activity, this.media.path, thumbView, itemWidth, itemHeight);
        }

        /**
         * Lets the anonymous listener reach the outer adapter's fields.
         */
        final AlbumMediaAdapter getAdapter() {
            return AlbumMediaAdapter.this;
        }
    }

    /**
     * The camera cell at position 0; it only forwards taps to onTakePicture.
     */
    private class TakePictureHolder extends RecyclerView.ViewHolder {

        View cameraView;

        TakePictureHolder(@NonNull View itemView) {
            super(itemView);

            cameraView = itemView;
        }

        void bind() {
            // Layout height is set on every bind, so it follows later setItemSize calls, unlike
            // media cells.
            cameraView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
            cameraView.setTag(null);
            cameraView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTakePicture();
                    }
                }
            });
        }
    }

    /**
     * Callbacks from the grid: load finished, thumbnail tap, check change and camera tap.
     * Positions passed are cursor indexes.
     */
    public interface AlbumMediaListener {
        void onAlbumMediaLoaded();

        void onAlbumMediaClick(AlbumMedia item, int position);

        void onAlbumMediaCheck(AlbumMedia item, int position, boolean isChecked);

        void onTakePicture();
    }
}

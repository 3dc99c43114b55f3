/*
 * Supplies full-screen zoomable image pages to a ViewPager from either a list of media or a
 * cursor. Only one source is active at a time: each setter clears the other, and when both are
 * null there are no pages. Each page is a new PhotoView loaded at screen size, and taps on it go
 * to an optional listener.
 */
package com.ralrotia.mediaPicker.ui.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ralrotia.imagepreview.photoview.OnPhotoTapListener;
import com.ralrotia.imagepreview.photoview.PhotoView;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.utils.ScreenUtils;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private ImageEngine imageLoader;
    private Cursor cursor;
    private ArrayList<AlbumMedia> mediaList;

    /**
     * Screen size is read once in the constructor and used as the load size for every page.
     */
    private int screenWidth;
    private int screenHeight;
    private OnPreviewTapListener tapListener;

    public PreviewPagerAdapter(Activity activity, ImageEngine imageLoader) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(activity);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Get the media at the specified position
     * @param position index of item to get
     * @return the media at the position, or null when the position is out of range
     */
    public AlbumMedia getItem(int position) {
        // The list is checked first, so a set list hides any cursor; out-of-range positions give
        // null.
        if (mediaList != null) {
            if (position >= 0 && position < mediaList.size())
                return mediaList.get(position);
        } else if (cursor != null) {
            if (position >= 0 && position < cursor.getCount()) {
                // Moves the shared cursor, which instantiateItem also positions.
                cursor.moveToPosition(position);
                return AlbumMedia.fromVideoCursor(cursor);
            }
        }
        return null;
    }

    /**
     * Set the data set from a cursor. This will swap the current Cursor and List.
     * @param cursor The new Cursor to be set
     */
    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
        // Neither setter calls notifyDataSetChanged, so the pager sees the change only after the
        // caller notifies it.
        this.mediaList = null;
    }

    /**
     * Set the data set from a List. This will swap the current Cursor and List.
     * @param mediaList The new list to be set
     */
    public void setMediaList(ArrayList<AlbumMedia> mediaList) {
        this.mediaList = mediaList;
        this.cursor = null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The page object is the PhotoView itself, as returned by instantiateItem.
        container.removeView((View) object);
    }

    public void setTapListener(OnPreviewTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        if (mediaList != null) {
            return mediaList.size();
        }
        if (cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        AlbumMedia item = null;
        // No range check is made here; positions come from the pager within getCount.
        if (mediaList != null) {
            item = mediaList.get(position);
        } else if (cursor != null) {
            cursor.moveToPosition(position);
            item = AlbumMedia.fromVideoCursor(cursor);
        }
        // With no source set, the page stays an empty PhotoView.
        if (item != null) {
            imageLoader.loadImage(activity, item.path, photoView, screenWidth, screenHeight);
        }

        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Taps made before a listener is set are dropped.
                if (tapListener != null)
                    tapListener.onPreviewTap(view, x, y);
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after a data change, so a
        // swapped cursor or list shows fresh images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the same view it adds.
        return view == object;
    }

    public interface OnPreviewTapListener {
        void onPreviewTap(View view, float x, float y);
    }
}

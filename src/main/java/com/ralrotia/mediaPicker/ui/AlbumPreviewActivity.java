/*
 * Preview screen with two modes, chosen by the preview_type extra. In mode 0 it pages through a
 * whole album that AlbumMediaLoader loads into a cursor; in any other mode it pages through a copy
 * of the current selection. Both paths end by jumping to currentPosition and calling
 * onPageChanged. Selection changes are written to SelectionManager.
 */
package com.ralrotia.mediaPicker.ui;

import android.database.Cursor;
import android.os.Bundle;

import com.ralrotia.mediaPicker.cache.AlbumMediaLoader;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;

import java.util.ArrayList;

public class AlbumPreviewActivity extends BasePreviewActivity implements AlbumMediaLoader.AlbumMediaCallback {

    private AlbumMediaLoader loader;
    private int previewType;

    @Override
    protected void selectMedia(AlbumMedia item) {
        if (previewType == 0) {
            super.selectMedia(item);
        } else {
            // Insert at the position matching the order of already selected items in the thumbnail list
            int position = thumbnailAdapter.indexOfMedia(item);
            // len starts at the item's index and loses one for each unselected thumbnail up to and
            // including the item, which is itself unselected. So len + 1 equals the number of
            // selected items before it. Example: thumbnails A (selected), B and C, with C at index
            // 2. len goes from 2 to 1 at B and to 0 at C, so C is inserted at index 1, right after
            // A.
            int len = position;
            for (int i = 0; i <= position; i++) {
                if (!SelectionManager.getInstance().contains(thumbnailAdapter.getMediaAt(i))) {
                    len--;
                }
            }
            SelectionManager.getInstance().insert(len + 1, item);
        }
    }

    @Override
    protected boolean isCurrentSelected() {
        AlbumMedia item = pagerAdapter.getItem(viewPager.getCurrentItem());
        return SelectionManager.getInstance().contains(item);
    }

    @Override
    public void onAlbumMediaReset() {

    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        pagerAdapter.setCursor(cursor);
        pagerAdapter.notifyDataSetChanged();
        // Without animation, so the pager lands directly on the item the preview was opened at.
        viewPager.setCurrentItem(currentPosition, false);
        onPageChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Album album = getIntent().getParcelableExtra("extra_album");
        // Without an album there is nothing to show; the return stops the rest of onCreate from
        // running after finish.
        if (album == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        previewType = getIntent().getIntExtra("preview_type", 0);
        thumbnailAdapter.setDisplayMode(previewType);

        if (previewType == 0) {
            loader = new AlbumMediaLoader();
            loader.bind(this, this);

            SelectionSpec spec = new SelectionSpec();
            spec.singleChoice = false;
            spec.showPreview = options.enableEdit;
            // Ordered selection is on only when sound is enabled and rotate is not.
            spec.orderedSelection = (options.enableSound && !options.enableRotate);
            spec.mimeTypes = options.mimeType;
            spec.excludedMimeTypes = options.exceptMimeType;
            spec.maxSelectable = options.maxSelectCount;
            spec.spanCount = options.spanCount;

            loader.loadAlbumMedia(album, spec);
        } else {
            // A copy, so later changes to the selection do not alter the pages.
            pagerAdapter.setMediaList(new ArrayList<>(SelectionManager.getInstance().getItems()));
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentPosition, false);
            onPageChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The loader exists only in mode 0.
        if (loader != null) {
            loader.release();
        }
    }

    @Override
    protected void scrollToMedia(AlbumMedia item) {
        super.scrollToMedia(item);
        if (previewType == 0) {
            // In mode 0, the media's own position is its page in the album cursor; otherwise its
            // page is its index among the thumbnails.
            viewPager.setCurrentItem(item.getPosition(), false);
        } else {
            viewPager.setCurrentItem(thumbnailAdapter.indexOfMedia(item), false);
        }
    }
}

/*
 * Variant of the album list that uses a folder item layout and puts the media count in parentheses
 * after the album name. For example, an album with 12 items shows as its name followed by (12).
 * Selection state and the check mark work as in AlbumAdapter.
 */
package com.ralrotia.mediaPicker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.Album;

public class AlbumNameCountAdapter extends AlbumAdapter {

    public AlbumNameCountAdapter(Activity activity, Cursor cursor, ImageEngine imageLoader) {
        super(activity, cursor, imageLoader);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Uses the inherited inflater, so inflation goes through the activity passed to the
        // constructor.
        return inflater.inflate(MediaPickerLayouts.item_album_folder, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album item = Album.fromCursor(cursor);
        ImageView coverView = view.findViewById(MediaPickerIds.folder_cover);
        TextView albumName = view.findViewById(MediaPickerIds.folder_name);
        ImageView checkView = view.findViewById(MediaPickerIds.folder_check);

        imageLoader.loadThumbnail(activity, item.getCoverPath(), coverView, 0, 0);
        albumName.setText(item.getDisplayName(context) + "(" + item.getCount() + ")");

        // The selected row keeps the check; other rows hide it but keep its space.
        if (selectedIndex == cursor.getPosition()) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.INVISIBLE);
        }
    }
}

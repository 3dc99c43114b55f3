/*
 * Binds rows of an album cursor to list items that show a cover thumbnail, a name and a media
 * count, and marks one row with a check. The marked row is held as a cursor position in
 * selectedIndex. setSelectedIndex changes it and redraws, and bindView compares each row's
 * position against it. getAlbum reads one row back into an Album by moving the adapter's cursor.
 */
package com.ralrotia.mediaPicker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotia.mediaPicker.MediaPickerIds;
import com.ralrotia.mediaPicker.MediaPickerLayouts;
import com.ralrotia.mediaPicker.MediaPickerStrings;
import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.internal.entity.Album;

public class AlbumAdapter extends CursorAdapter {

    protected Activity activity;
    protected ImageEngine imageLoader;
    protected LayoutInflater inflater;
    /**
     * Cursor row that shows the check mark; it starts at the first row.
     */
    protected int selectedIndex = 0;

    public AlbumAdapter(Activity activity, Cursor cursor, ImageEngine imageLoader) {
        // The false argument turns off automatic requery of the cursor.
        super(activity, cursor, false);
        this.activity = activity;
        this.imageLoader = imageLoader;
        inflater = LayoutInflater.from(activity);
    }

    public Album getAlbum(int position) {
        Cursor cursor = getCursor();
        if (cursor != null) {
            if (position >= 0 && position < cursor.getCount()) {
                // This moves the adapter's own cursor, so its position changes for any later
                // reader.
                cursor.moveToPosition(position);
                return Album.fromCursor(cursor);
            }
        }
        return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(MediaPickerLayouts.item_album, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album item = Album.fromCursor(cursor);
        ImageView coverView = view.findViewById(MediaPickerIds.album_cover);
        TextView albumName = view.findViewById(MediaPickerIds.album_name);
        TextView albumCount = view.findViewById(MediaPickerIds.album_count);
        ImageView checkView = view.findViewById(MediaPickerIds.album_check);

        imageLoader.loadThumbnail(activity, item.getCoverPath(), coverView, 0, 0);
        albumName.setText(item.getDisplayName(context));
        albumCount.setText(activity.getString(MediaPickerStrings.album_media_count, item.getCount()));
        // Only the row whose cursor position equals selectedIndex shows the check. INVISIBLE keeps
        // the icon's space in the layout, so the text does not shift.
        if (selectedIndex == cursor.getPosition()) {
            checkView.setVisibility(View.VISIBLE);
        } else {
            checkView.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Skips the full redraw when the index has not changed.
        if (this.selectedIndex == selectedIndex)
            return;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}

/*
 * Holds one album row of a media query: bucket id, display name, cover file path and item count.
 * fromCursor reads it by column position, and Parcelable carries it between components. An album
 * whose id equals ALBUM_ID_ALL stands for every item, and its name comes from a string resource
 * instead of the stored display name.
 */
package com.ralrotia.mediaPicker.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.ralrotia.mediaPicker.R;

/**
 * 相册：一行相册列表游标，"全部"相册的 id 为 ALBUM_ID_ALL
 */
public class Album implements Parcelable {
    /**
     * isAll compares this with equals, so a row counts as the all-items album only when its bucket
     * id is exactly this string.
     */
    public static final String ALBUM_ID_ALL = "-1";
    // _id: the row's number, which CursorAdapter needs
    public static final String[] COLUMNS = {"bucket_id", "bucket_display_name", "_data", "count", "_id"};

    private final String id;
    private final String displayName;
    private final String coverPath;
    private final long count;

    public Album(String id, String displayName, String coverPath, long count) {
        this.id = id;
        this.displayName = displayName;
        this.coverPath = coverPath;
        this.count = count;
    }

    /**
     * Reads by index, so the cursor's projection must start with the first four COLUMNS in this
     * order; the trailing _id is never read here.
     */
    public static Album fromCursor(Cursor cursor) {
        return new Album(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3));
    }

    public String getId() {
        return id;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public String getDisplayName(Context context) {
        return isAll() ? context.getString(R.string.picker_album_all) : displayName;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            // Must read in the order writeToParcel writes: three strings, then the long.
            // Reordering either side swaps the fields without any error.
            return new Album(source.readString(), source.readString(), source.readString(), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(coverPath);
        dest.writeLong(count);
    }
}

/*
 * Holds one image or video entry, built from a MediaStore-style cursor row or from a file Uri. It
 * is passed between screens as a Parcelable. Width and height come from the row when known; for
 * images with a missing dimension, the constructor reads them from the file. Equality and hashing
 * use only path, so entries for the same file count as one in sets and lists.
 */
package com.ralrotia.mediaPicker.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import androidx.annotation.Nullable;

import com.ralrotia.commonutils.FileUtils;
import com.ralrotia.mediaPicker.utils.BitmapSizes;
import com.ralrotia.mediaPicker.utils.MediaTypes;

/**
 * 图片对象实体
 */

public class AlbumMedia implements Parcelable {
    public final long id;
    public final String mimeType;
    public final String displayName;
    public final String path;
    public final long size;
    public final long dateAdded;
    public final long duration;
    public final int width;
    public final int height;
    /**
     * Row index of the cursor at creation time; 0 for Uri-built entries.
     */
    public final int position;

    /**
     * Not final, because selection changes while browsing; it is kept when parcelled.
     */
    private boolean selected;

    /**
     * Never set in this class; it is written to and read from the parcel only to keep the layout
     * in sync.
     */
    private byte[] payload;

    /**
     * Uses id 0, the current time in milliseconds as dateAdded, and 0 for duration and size. The
     * zero width and height make the constructor read the real size if mimeType is an image.
     */
    public static AlbumMedia fromUri(Uri uri, String mimeType) {
        return new AlbumMedia(
                0,
                mimeType,
                uri.getLastPathSegment(),
                uri.getPath(),
                FileUtils.getFileSize(uri.getPath()),
                System.currentTimeMillis(),
                0,
                0,
                0,
                0);
    }

    /**
     * Image rows have no duration column, so duration is passed as 0.
     */
    public static AlbumMedia fromImageCursor(Cursor cursor) {
        return new AlbumMedia(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("mime_type")),
                cursor.getString(cursor.getColumnIndex("_display_name")),
                cursor.getString(cursor.getColumnIndex("_data")),
                cursor.getLong(cursor.getColumnIndex("_size")),
                cursor.getLong(cursor.getColumnIndex("date_added")),
                0,
                cursor.getInt(cursor.getColumnIndex("width")),
                cursor.getInt(cursor.getColumnIndex("height")),
                cursor.getPosition());
    }

    /**
     * Takes milliseconds and returns [h:]m:ss; minutes are not zero-padded. For example, 3725000
     * ms is 3725 s, so hour 1, minute 2, second 5, giving "1:2:05". 65000 ms gives "1:05".
     */
    public static String formatDuration(long duration) {
        String lengthString = "";

        int second = (int) (duration / 1000) % 60;
        int hour = (int) (duration / 1000) / 3600;
        int minute = (int) (duration / 1000) / 60 % 60;

        if (hour > 0) {
            lengthString += hour + ":";
        }

        lengthString += minute + ":";
        // Seconds 0–9 get a leading zero, so 5 becomes "05".
        lengthString += second > 9 ? second : "0" + second;

        return lengthString;
    }

    /**
     * Same as fromImageCursor, but also reads the duration column in milliseconds.
     */
    public static AlbumMedia fromVideoCursor(Cursor cursor) {
        return new AlbumMedia(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("mime_type")),
                cursor.getString(cursor.getColumnIndex("_display_name")),
                cursor.getString(cursor.getColumnIndex("_data")),
                cursor.getLong(cursor.getColumnIndex("_size")),
                cursor.getLong(cursor.getColumnIndex("date_added")),
                cursor.getLong(cursor.getColumnIndex("duration")),
                cursor.getInt(cursor.getColumnIndex("width")),
                cursor.getInt(cursor.getColumnIndex("height")),
                cursor.getPosition());
    }

    public int getPosition() {
        return position;
    }

    private AlbumMedia(
            long id,
            String mimeType,
            String displayName,
            String path,
            long size,
            long dateAdded,
            long duration,
            int width,
            int height,
            int position
    ) {
        this.id = id;
        this.mimeType = mimeType;
        this.displayName = displayName;
        this.path = path;
        this.size = size;
        this.dateAdded = dateAdded;
        this.duration = duration;
        // The file size is checked only for images and only when either dimension is 0. Videos
        // keep whatever the row gave, zeros included.
        if ((width == 0 || height == 0) && isImage()) {
            Size size1 = BitmapSizes.getImageSize(path);
            width = size1.getWidth();
            height = size1.getHeight();
        }
        this.width = width;
        this.height = height;
        this.position = position;
    }

    /**
     * Compares only path, matching hashCode. path must not be null here, or this throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AlbumMedia)) {
            return false;
        }
        AlbumMedia other = (AlbumMedia) obj;
        return path.equals(other.path);
    }

    public boolean isImage() {
        return MediaTypes.isImage(mimeType);
    }

    public boolean isVideo() {
        return MediaTypes.isVideo(mimeType);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<AlbumMedia> CREATOR = new Creator<AlbumMedia>() {
        @Nullable
        @Override
        public AlbumMedia createFromParcel(Parcel source) {
            return new AlbumMedia(source);
        }

        @Override
        public AlbumMedia[] newArray(int size) {
            return new AlbumMedia[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must exactly match the read order in the Parcel constructor; reordering
     * either side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.mimeType);
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.selected ? 1 : 0);
        dest.writeByteArray(this.payload);
        dest.writeInt(this.position);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    /**
     * It does not call the main constructor, so no file size check runs. width and height stay
     * exactly as they were parcelled.
     */
    private AlbumMedia(Parcel source) {
        this.id = source.readLong();
        this.mimeType = source.readString();
        this.displayName = source.readString();
        this.path = source.readString();
        this.size = source.readLong();
        this.dateAdded = source.readLong();
        this.duration = source.readLong();
        this.width = source.readInt();
        this.height = source.readInt();
        this.selected = source.readInt() == 1;
        this.payload = source.createByteArray();
        this.position = source.readInt();
    }
}

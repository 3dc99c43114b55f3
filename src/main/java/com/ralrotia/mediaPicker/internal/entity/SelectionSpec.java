/*
 * Holds the picker settings: selection mode and limit, grid columns, preview and ordering flags,
 * MIME include/exclude sets, and size and duration limits. It is Parcelable so it can travel in an
 * Intent. writeToParcel and the Parcel constructor must list the fields in the same order; that
 * order differs from the declaration order.
 */
package com.ralrotia.mediaPicker.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

/**
 * 参数
 */
public class SelectionSpec implements Parcelable {
    public boolean singleChoice = false;
    public int maxSelectable;
    public int spanCount;
    public boolean showPreview = true;
    public boolean orderedSelection = false;
    /**
     * Defaults to empty sets; after unparcelling they hold whatever set was written.
     */
    public HashSet<String> mimeTypes = new HashSet<>();
    public HashSet<String> excludedMimeTypes = new HashSet<>();
    public boolean showSingleMediaType = false;
    // 大小(字节)与时长(毫秒)限制，0为不限
    public long minSize;
    /**
     * Upper byte limit; 0 means no limit, as the comment above states.
     */
    public long maxSize;
    public long minDuration;
    public long maxDuration;

    public SelectionSpec() {
    }

    public static final Creator<SelectionSpec> CREATOR = new Creator<SelectionSpec>() {
        @Override
        public SelectionSpec createFromParcel(Parcel in) {
            return new SelectionSpec(in);
        }

        @Override
        public SelectionSpec[] newArray(int size) {
            return new SelectionSpec[size];
        }
    };

    /**
     * The field initializers run first and the parcel values then replace them. The unchecked
     * casts assume the Serializable values written were HashSet<String>.
     */
    private SelectionSpec(Parcel source) {
        this.singleChoice = source.readInt() == 1;
        this.showPreview = source.readInt() == 1;
        this.orderedSelection = source.readInt() == 1;
        this.mimeTypes = (HashSet<String>) source.readSerializable();
        this.excludedMimeTypes = (HashSet<String>) source.readSerializable();
        this.maxSelectable = source.readInt();
        this.spanCount = source.readInt();
        this.showSingleMediaType = source.readInt() == 1;
        this.minSize = source.readLong();
        this.maxSize = source.readLong();
        this.minDuration = source.readLong();
        this.maxDuration = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.singleChoice ? 1 : 0);
        dest.writeInt(this.showPreview ? 1 : 0);
        dest.writeInt(this.orderedSelection ? 1 : 0);
        // Java serialization writes the sets whole, so their element type must stay Serializable.
        dest.writeSerializable(this.mimeTypes);
        dest.writeSerializable(this.excludedMimeTypes);
        dest.writeInt(this.maxSelectable);
        dest.writeInt(this.spanCount);
        dest.writeInt(this.showSingleMediaType ? 1 : 0);
        dest.writeLong(this.minSize);
        dest.writeLong(this.maxSize);
        dest.writeLong(this.minDuration);
        dest.writeLong(this.maxDuration);
    }
}

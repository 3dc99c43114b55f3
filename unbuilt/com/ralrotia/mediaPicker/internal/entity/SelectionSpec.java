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
    public HashSet<String> mimeTypes = new HashSet<>();
    public HashSet<String> excludedMimeTypes = new HashSet<>();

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

    private SelectionSpec(Parcel source) {
        this.singleChoice = source.readInt() == 1;
        this.showPreview = source.readInt() == 1;
        this.orderedSelection = source.readInt() == 1;
        this.mimeTypes = (HashSet<String>) source.readSerializable();
        this.excludedMimeTypes = (HashSet<String>) source.readSerializable();
        this.maxSelectable = source.readInt();
        this.spanCount = source.readInt();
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
        dest.writeSerializable(this.mimeTypes);
        dest.writeSerializable(this.excludedMimeTypes);
        dest.writeInt(this.maxSelectable);
        dest.writeInt(this.spanCount);
    }
}

/*
 * Wraps Bitmap resources as BitmapDrawable resources through the e interface, using the Resources
 * given at construction. The constructor passes resources to j_2.d before storing them. a
 * delegates to com.bumptech.glide.load.q.d.v.d and ignores options.
 */
package com.bumptech.glide.load.q.i;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.o.v;

import f.a.a.u.j_2;

public class b implements e<Bitmap, BitmapDrawable> {
    private final Resources a;

    public b(@NonNull Resources resources) {
        j_2.d(resources);
        this.a = resources;
    }

    @Override
    @Nullable
    public v<BitmapDrawable> a(@NonNull v<Bitmap> resource, @NonNull i_2 options) {
        return com.bumptech.glide.load.q.d.v.d(this.a, resource);
    }
}

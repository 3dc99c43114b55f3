/*
 * Adapts f.a.a.o.a objects to Bitmap resources under the k_2 contract. b ignores width, height and
 * options and hands decoder.a() and the constructor's pool to com.bumptech.glide.load.q.d.e.d. a
 * reports every input as handled.
 */
package com.bumptech.glide.load.q.h;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.k_2;
import com.bumptech.glide.load.o.v;

public final class h_2 implements k_2<f.a.a.o.a, Bitmap> {
    private final com.bumptech.glide.load.o.a0.e a;

    public h_2(com.bumptech.glide.load.o.a0.e bitmapPool) {
        this.a = bitmapPool;
    }

    @Override
    public v<Bitmap> b(@NonNull f.a.a.o.a decoder, int width, int height, @NonNull com.bumptech.glide.load.i_2 options) {
        return com.bumptech.glide.load.q.d.e.d(decoder.a(), this.a);
    }

    @Override
    public boolean a(@NonNull f.a.a.o.a decoder, @NonNull com.bumptech.glide.load.i_2 options) {
        return true;
    }
}

/*
 * Turns a v of q.h.c into a byte-array v. The held object's c() result goes through f.a.a.u.a.d
 * into a new q.e.b, and options are ignored.
 */
package com.bumptech.glide.load.q.i;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.i_2;
import com.bumptech.glide.load.o.v;

public class d implements e<com.bumptech.glide.load.q.h.c, byte[]> {
    @Override
    @Nullable
    public v<byte[]> a(@NonNull v<com.bumptech.glide.load.q.h.c> resource, @NonNull i_2 options) {
        return new com.bumptech.glide.load.q.e.b(f.a.a.u.a.d(resource.get().c()));
    }
}

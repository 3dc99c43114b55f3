/*
 * Runs the album query through the activity's LoaderManager and forwards the result cursor to a
 * MediaQueryCallbacks listener. onCreate must run before load, because load uses the LoaderManager
 * it stores. load restarts loader 1 with the spec in a Bundle; onCreateLoader reads the spec back
 * and asks AlbumMediaLoaderFactory for the album loader. onLoadFinished or onLoaderReset then
 * hands the outcome on, and onDestroy removes the loader and drops the listener.
 */
package com.ralrotia.mediaPicker.cache;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ralrotia.mediaPicker.data.loader.AlbumMediaLoaderFactory;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;

import java.lang.ref.WeakReference;

/**
 * 相册列表查询：把 LoaderManager 的相册游标交给 MediaQueryCallbacks
 */
public class MediaQueryLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    private WeakReference<Context> contextRef;
    private LoaderManager loaderManager;
    private MediaQueryCallbacks callbacks;

    public void onCreate(@NonNull FragmentActivity activity, @NonNull MediaQueryCallbacks callbacks) {
        contextRef = new WeakReference<>(activity);
        loaderManager = LoaderManager.getInstance(activity);
        this.callbacks = callbacks;
    }

    public void load(SelectionSpec spec) {
        Bundle args = new Bundle();
        args.putParcelable("args_spec", spec);
        // restartLoader discards any running or finished load for id 1, so calling load again
        // produces a fresh query for the new spec.
        loaderManager.restartLoader(1, args, this);
    }

    public void onDestroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
        }
        callbacks = null;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        SelectionSpec spec = args.getParcelable("args_spec");
        return AlbumMediaLoaderFactory.newAlbumInstance(contextRef.get(), spec);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Nothing is delivered once the activity has been collected or onDestroy has cleared
        // callbacks.
        if (contextRef.get() != null && callbacks != null) {
            callbacks.onAlbumLoad(cursor);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (contextRef.get() != null && callbacks != null) {
            callbacks.onAlbumReset();
        }
    }

    public interface MediaQueryCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}

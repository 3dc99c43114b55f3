/*
 * Loads one album's media as a Cursor through the AndroidX LoaderManager and hands the results to
 * an AlbumMediaCallback. A caller first calls bind with an activity and a callback, then
 * loadAlbumMedia for each album. The loader callbacks build the cursor loader from the album and
 * spec stored in the args Bundle, then forward load and reset events to the callback. release
 * destroys the loader and drops the callback. The activity is held only weakly, so the callbacks
 * do nothing once it has been collected.
 */
package com.ralrotia.mediaPicker.cache;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ralrotia.mediaPicker.data.loader.AlbumMediaLoaderFactory;
import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;

import java.lang.ref.WeakReference;

public class AlbumMediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Weak so this object does not keep the activity alive; every loader callback checks it before
     * doing anything.
     */
    private WeakReference<Context> contextRef;
    private LoaderManager loaderManager;
    private AlbumMediaCallback callback;

    private boolean loaderStarted;

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Context context = contextRef.get();

        if (context == null) {
            return;
        }

        callback.onAlbumMediaLoad(cursor);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }

        // The keys read here must match the ones written in loadAlbumMedia, or the loader is never
        // built.
        Album album = args.getParcelable("args_album");
        if (album == null) {
            return null;
        }

        SelectionSpec spec = args.getParcelable("args_spec");
        if (spec == null) {
            return null;
        }

        return AlbumMediaLoaderFactory.newInstance(context, album, spec);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        callback.onAlbumMediaReset();
    }

    public void loadAlbumMedia(@Nullable Album album, SelectionSpec spec) {
        if (album == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putParcelable("args_album", album);
        args.putParcelable("args_spec", spec);

        // initLoader reuses an existing loader together with its old args, so every later call
        // restarts it instead, which makes the new album and spec take effect. The same id 2 is
        // used here and in release.
        if (loaderStarted) {
            loaderManager.restartLoader(2, args, this);
        } else {
            loaderStarted = true;
            loaderManager.initLoader(2, args, this);
        }
    }

    public void bind(@NonNull FragmentActivity activity, @NonNull AlbumMediaCallback callback) {
        contextRef = new WeakReference<>(activity);
        // bind must run before loadAlbumMedia, which calls this manager.
        loaderManager = LoaderManager.getInstance(activity);
        this.callback = callback;
    }

    public void release() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(2);
        }
        callback = null;
    }

    public interface AlbumMediaCallback {

        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }

}

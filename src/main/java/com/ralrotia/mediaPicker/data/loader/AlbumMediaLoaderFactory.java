/*
 * Builds MediaStore queries over the external Files table for the picker. It offers a loader for
 * the media of one album, a loader that folds every matching media row into one row per album, and
 * a one-shot lookup of a single media. Both loaders share one projection, newest-first order and a
 * selection built from the SelectionSpec. That selection comes with a list of bound arguments that
 * must stay in the same order as its placeholders.
 */
package com.ralrotia.mediaPicker.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ralrotia.mediaPicker.internal.entity.Album;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 媒体库查询：相册列表、相册内媒体、单个媒体
 */
public class AlbumMediaLoaderFactory {
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Column order matters: the album loader reads _data, bucket_id and bucket_display_name by
     * index 3, 9 and 10.
     */
    private static final String[] PROJECTION = {"_id", "mime_type", "_display_name", "_data", "_size",
            "date_added", "duration", "width", "height", "bucket_id", "bucket_display_name"};
    private static final String ORDER = "date_added DESC";

    /**
     * Media of one album, newest first; the "all" album takes every bucket.
     */
    public static Loader<Cursor> newInstance(Context context, Album album, SelectionSpec spec) {
        List<String> args = new ArrayList<>();
        String selection = selection(spec, args);
        if (!album.isAll()) {
            // Appended after selection has added its own arguments, so the album id lands last,
            // matching the last ?.
            selection += " AND bucket_id=?";
            args.add(album.getId());
        }
        return new CursorLoader(context, QUERY_URI, PROJECTION, selection, args.toArray(new String[0]), ORDER);
    }

    /**
     * Album rows (Album.COLUMNS): first "all" with the newest cover and the total, then each bucket.
     */
    public static Loader<Cursor> newAlbumInstance(Context context, SelectionSpec spec) {
        List<String> args = new ArrayList<>();
        String selection = selection(spec, args);
        return new CursorLoader(context, QUERY_URI, PROJECTION, selection, args.toArray(new String[0]), ORDER) {
            @Override
            public Cursor loadInBackground() {
                Cursor media = super.loadInBackground();
                MatrixCursor albums = new MatrixCursor(Album.COLUMNS);
                if (media == null) {
                    return albums;
                }
                Map<String, Object[]> buckets = new LinkedHashMap<>();
                String cover = null;
                // Rows arrive newest first, so the first path seen overall becomes the all-album
                // cover and each bucket's first path becomes its cover. Example: buckets A, B, A
                // give A count 2 at position 1, B count 1 at position 2, and the all row count 3
                // at position 0.
                while (media.moveToNext()) {
                    String path = media.getString(3);
                    if (cover == null) {
                        cover = path;
                    }
                    String bucket = media.getString(9);
                    Object[] row = buckets.get(bucket);
                    if (row == null) {
                        // Values are positional in Album.COLUMNS order. The count starts as a Long
                        // so the cast when incrementing holds, and rows with a null bucket_id form
                        // one group keyed by null.
                        buckets.put(bucket, new Object[]{bucket, media.getString(10), path, 1L, buckets.size() + 1});
                    } else {
                        row[3] = (Long) row[3] + 1;
                    }
                }
                // Added after the loop yet before the bucket rows, so it is still the first row;
                // with no media there is no all row and the result is empty.
                if (media.getCount() > 0) {
                    albums.addRow(new Object[]{Album.ALBUM_ID_ALL, null, cover, (long) media.getCount(), 0});
                }
                // The media cursor is closed here because only the album cursor is returned.
                media.close();
                for (Object[] row : buckets.values()) {
                    albums.addRow(row);
                }
                return albums;
            }
        };
    }

    private static String selection(SelectionSpec spec, List<String> args) {
        StringBuilder sb = new StringBuilder();
        // With no MIME types given, only images match; otherwise there is one ? per type, e.g. two
        // types give mime_type IN (?,?) and two arguments.
        if (spec.mimeTypes == null || spec.mimeTypes.isEmpty()) {
            sb.append("media_type=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        } else {
            sb.append("mime_type IN (").append(TextUtils.join(",", Collections.nCopies(spec.mimeTypes.size(), "?"))).append(')');
            args.addAll(spec.mimeTypes);
        }
        if (spec.excludedMimeTypes != null && !spec.excludedMimeTypes.isEmpty()) {
            sb.append(" AND mime_type NOT IN (").append(TextUtils.join(",", Collections.nCopies(spec.excludedMimeTypes.size(), "?"))).append(')');
            args.addAll(spec.excludedMimeTypes);
        }
        sb.append(limit(args, "_size", spec.minSize, spec.maxSize));
        String duration = limit(args, "duration", spec.minDuration, spec.maxDuration);
        // In the clause built here, the leading 1 lets the limit text, which starts with AND,
        // follow directly: media that is not video passes, while video must meet the duration
        // bounds.
        if (!duration.isEmpty()) {
            // 时长限制只作用于视频
            sb.append(" AND (media_type!=").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    .append(" OR (1").append(duration).append("))");
        }
        // Every row must have a positive size; since the selection always starts with a clause,
        // each later part can begin with AND.
        return sb.append(" AND _size>0").toString();
    }

    /**
     * " AND column>=? AND column<=?" for the limits that are set (0 sets none).
     */
    private static String limit(List<String> args, String column, long min, long max) {
        StringBuilder sb = new StringBuilder();
        // A value of 0 or less leaves that bound out; e.g. min 1024 and max 0 add only column>=?
        // with the argument 1024.
        if (min > 0) {
            sb.append(" AND ").append(column).append(">=?");
            args.add(String.valueOf(min));
        }
        if (max > 0) {
            sb.append(" AND ").append(column).append("<=?");
            args.add(String.valueOf(max));
        }
        return sb.toString();
    }

    /**
     * One media: a media store uri is queried, a file uri is read from the file; null when missing.
     */
    public static AlbumMedia loadMedia(Context context, Uri uri, boolean fromMediaStore) {
        if (uri == null) {
            return null;
        }
        if (fromMediaStore) {
            try (Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? AlbumMedia.fromVideoCursor(cursor) : null;
            }
        }
        File file = new File(uri.getPath());
        if (!file.isFile()) {
            return null;
        }
        int dot = file.getName().lastIndexOf('.');
        // Takes the text after the last dot, so photo.tar.gz gives gz; a name with no dot gives an
        // empty extension.
        String extension = dot >= 0 ? file.getName().substring(dot + 1) : "";
        return AlbumMedia.fromUri(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
    }
}

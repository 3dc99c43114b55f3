/*
 * Runs the media picker end to end over a small in-memory media store. setUp fills the store with
 * three PNG rows, sends toasts into a list, grants every permission, and builds a host activity.
 * startPicker launches the picker from the host, builds the grid activity from the intent it
 * started, and waits for the expected number of cells. The tests then select in the grid. One
 * picks several items up to the limit. The other picks one item that goes through CropActivity,
 * whose result is handed back to the grid. The result callback adds each returned list to results.
 */
package com.ralrotia.mediaPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.core_lib.callback.ToastCallbacks;
import com.ralrotia.croper.NBCropImageLayout;
import com.ralrotia.mediaPicker.cache.SelectionManager;
import com.ralrotia.mediaPicker.croper.CropActivity;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.TestBackend;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    /**
     * Every toast message shown during the test, in order.
     */
    private final List<String> toasts = new ArrayList<>();
    /**
     * Each list of items the picker returns, one per completed pick.
     */
    private final List<ArrayList<AlbumMedia>> results = new ArrayList<>();
    private FragmentActivity host;

    /** The media store: one table, the columns the picker queries. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The provider's database, made in onCreate when Robolectric sets the provider up.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider starts empty.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, mime_type TEXT, _display_name TEXT, _data TEXT,"
                    + " _size INTEGER, date_added INTEGER, duration INTEGER, width INTEGER, height INTEGER,"
                    + " bucket_id TEXT, bucket_display_name TEXT, media_type INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI is ignored: every query reads the one table, with the picker's projection,
            // selection, arguments and sort order passed through.
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the URI with the new row id appended. db.insert gives -1 on failure, and
            // that value is appended unchanged.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The selection manager is a process-wide singleton, so it is cleared before each test.
        SelectionManager.getInstance().reset();
        MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (int i = 1; i <= 3; i++) {
            // Each image is a blank 100 px PNG in the files directory, and its row's _data holds
            // that path.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "img" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put("mime_type", "image/png");
            values.put("_display_name", file.getName());
            values.put("_data", file.getPath());
            values.put("_size", file.length() + 1);
            // date_added is 1, 2 and 3, so img3 is the newest.
            values.put("date_added", i);
            values.put("width", 100);
            values.put("height", 100);
            values.put("bucket_id", "b");
            values.put("bucket_display_name", "Camera");
            // media_type 1 marks the rows as images, as in the platform media store.
            values.put("media_type", 1);
            provider.insert(Uri.parse("content://media/external/file"), values);
        }
        // Toasts go into the list instead of onto the screen. The lambda returns Unit because the
        // callback is a Kotlin function type.
        ToastCallbacks.setToastCallback(msg -> {
            toasts.add(msg);
            return Unit.INSTANCE;
        });
        // Every permission request is granted at once.
        PermissionRequester.INSTANCE.setPermissionHandler((activity, callback, permissions) -> callback.invoke(true));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ToastCallbacks.setToastCallback(null);
        // Both hooks are global, so they are cleared after each test.
        PermissionRequester.INSTANCE.setPermissionHandler(null);
    }

    /**
     * Starts the picker and returns its grid once it shows the given number of cells.
     */
    private ImageGridActivity startPicker(MediaPickerOptions options, int cells) {
        // The callback expects result code 1 and records the items. Any other code fails the test.
        MediaPicker.of(host).options(options).extras(new Bundle()).resultCallback((code, items, original) -> {
            assertEquals(1, code);
            results.add(items);
        }).startPicker();
        // The picker only starts an activity on the host, so the grid is built here from that
        // intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Cells are filled asynchronously, so this waits until the list has the expected number.
        TestBackend.await(() -> list.getChildCount() == cells);
        assertEquals(cells, list.getChildCount());
        return grid;
    }

    @Test
    public void multiSelectStopsAtMaxCountAndReturnsTheSelection() {
        MediaPickerOptions options = new MediaPickerOptions();
        options.multiSelect = true;
        options.maxSelectCount = 2;
        // the take-picture cell comes first
        ImageGridActivity grid = startPicker(options, 4);
        RecyclerView list = grid.findViewById(R.id.recyclerView);

        // Clicks the check area of the three image cells, skipping the camera cell at position 0.
        // The third click goes past the limit of 2.
        for (int i = 1; i <= 3; i++) {
            list.getChildAt(i).findViewById(R.id.check_area).performClick();
        }
        assertEquals(2, SelectionManager.getInstance().getCount());
        // Only the click past the limit shows a toast, and it names the limit.
        assertEquals(List.of("You can select up to 2 items"), toasts);

        // Apply sends the selection through the result callback.
        grid.findViewById(R.id.buttonApply).performClick();
        TestBackend.await(() -> !results.isEmpty());
        // A single pick gives a single callback, holding the two selected items.
        assertEquals(1, results.size());
        assertEquals(2, results.get(0).size());
        // newest first: the rows added last come first in the grid
        assertTrue(results.get(0).get(0).path.endsWith("img3.png"));
    }

    @Test
    public void singleSelectWithCropReturnsTheCroppedImage() {
        MediaPickerOptions options = new MediaPickerOptions();
        // Without the camera cell, the grid holds only the three images.
        options.showCamera = false;
        options.enableCrop = true;
        ImageGridActivity grid = startPicker(options, 3);
        RecyclerView list = grid.findViewById(R.id.recyclerView);

        // In single select with crop on, tapping a thumbnail starts CropActivity for a result
        // instead of returning at once.
        list.getChildAt(0).findViewById(R.id.media_thumbnail).performClick();
        ShadowActivity.IntentForResult forCrop = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), forCrop.intent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, forCrop.intent).setup().get();
        NBCropImageLayout cropView = crop.findViewById(R.id.crop);
        // The crop is ready only once the image has loaded into the crop view.
        TestBackend.await(() -> cropView.getCroppedBitmap() != null);
        crop.findViewById(R.id.tvCropOk).performClick();
        // Confirming finishes the crop activity with a result.
        TestBackend.await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

        // The crop result is handed to the grid by hand, as on return from the crop activity.
        shadowOf(grid).receiveResult(forCrop.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        TestBackend.await(() -> !results.isEmpty());
        File cropped = new File(results.get(0).get(0).path);
        // The returned item is a new crop_ file with content, not the source image.
        assertTrue(cropped.getName().startsWith("crop_"));
        assertTrue(cropped.length() > 0);
    }
}

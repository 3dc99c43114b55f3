/*
 * Launches either the grid picker activity or the camera activity and sends the chosen media back
 * through a one-shot broadcast. Callers obtain an instance with of(), set options, extras and a
 * callback through the chained setters, then call startPicker() or startCamera(). Either start
 * method fills in default options (and, for the grid, a default Glide engine), puts them on the
 * Intent and starts the activity. It then registers a receiver that turns the result broadcast
 * into a ResultCallback call and unregisters itself.
 */
package com.ralrotia.mediaPicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.ralrotia.mediaPicker.engine.ImageEngine;
import com.ralrotia.mediaPicker.engine.glide.GlideImageEngine;
import com.ralrotia.mediaPicker.internal.entity.AlbumMedia;
import com.ralrotia.mediaPicker.ui.ImageGridActivity;
import com.ralrotia.mediaPicker.ui.ImageTakeActivity;

import java.util.ArrayList;

/**
 * 图片选择器
 */

public class MediaPicker {

    private Context context;
    private MediaPickerOptions options;
    /**
     * Read inside the receivers when the broadcast arrives, so a callback set after start but
     * before the result still gets the result.
     */
    private ResultCallback resultCallback;
    /**
     * Only ever filled with the Glide default in startPicker, then sent to the grid activity as a
     * Serializable extra.
     */
    private ImageEngine imageEngine;
    private Bundle extras;
    /**
     * Sent as the grid's preselection only when non-null.
     */
    private ArrayList<String> selectedPaths;

    private MediaPicker(Context context) {
        this.context = context;
    }

    /**
     * Only entry point because the constructor is private; a null context makes both start methods
     * do nothing.
     */
    public static MediaPicker of(Context context) {
        return new MediaPicker(context);
    }

    public MediaPicker extras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public MediaPicker resultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public MediaPicker options(MediaPickerOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Starts the grid screen and waits for the broadcast with action "ACTION_SHOW_PICKER". Every
     * call registers a new receiver.
     */
    public void startPicker() {
        if (context != null) {
            Intent intent = new Intent(context, ImageGridActivity.class);

            // The default is stored in the field, so later start calls on the same instance reuse
            // it.
            if (options == null) {
                options = new MediaPickerOptions();
            }
            intent.putExtra("extra_options", options);

            if (imageEngine == null) {
                imageEngine = new GlideImageEngine();
            }
            intent.putExtra("extra_image_engine", imageEngine);

            if (selectedPaths != null) {
                intent.putExtra("selected_image_paths", selectedPaths);
            }

            if (extras != null) {
                intent.putExtra("extra_ext_bundle", extras);
            }
            // The activity is started before the receiver is registered; registration happens in
            // this same call, before control returns to the caller.
            context.startActivity(intent);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (resultCallback != null) {
                        ArrayList<AlbumMedia> items = intent.getParcelableArrayListExtra("extra_image_items");
                        // Falls back to 0 when the broadcast carries no code.
                        int code = intent.getIntExtra("extra_code",0);
                        boolean isOrigin = intent.getBooleanExtra("selected_origin", false);

                        resultCallback.onResult(code, items, isOrigin);
                    }
                    // Unregistering after the first broadcast makes each receiver fire once.
                    // Without it, every earlier start call would deliver the result again to its
                    // callback. The receiver is unregistered even when resultCallback is null.
                    context.unregisterReceiver(this);
                }
            };
            IntentFilter filter = new IntentFilter("ACTION_SHOW_PICKER");
            registerResultReceiver(context, receiver, filter);
        }
    }

    //照相
    public void startCamera() {
        if (context != null) {
            Intent intent = new Intent(context, ImageTakeActivity.class);

            if (options == null) {
                options = new MediaPickerOptions();
            }
            intent.putExtra("extra_options", options);

            if (extras != null) {
                intent.putExtra("extra_ext_bundle", extras);
            }
            context.startActivity(intent);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (resultCallback != null) {
                        ArrayList<AlbumMedia> items = intent.getParcelableArrayListExtra("extra_image_items");
                        int code = intent.getIntExtra("extra_code",0);
                        // A camera result is always reported as original, whatever the broadcast
                        // contains.
                        boolean isOrigin = true;
                        resultCallback.onResult(code, items, isOrigin);
                    }
                    context.unregisterReceiver(this);
                }
            };
            IntentFilter filter = new IntentFilter("ACTION_TAKE_PICTURE");
            registerResultReceiver(context, receiver, filter);
        }
    }

    /**
     * From API 33 the receiver is registered as not exported, so only broadcasts from this app
     * reach it. Older versions use the two-argument form, which has no such flag.
     */
    private static void registerResultReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Receives the result code, the chosen items (null if the extra is missing) and whether
     * original quality was picked.
     */
    public interface ResultCallback {
        void onResult(int code, ArrayList<AlbumMedia> items, boolean isOrigin);
    }

}

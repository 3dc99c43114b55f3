/*
 * Every activity built on this class sets up the window's status bar once in onCreate and forwards
 * four lifecycle callbacks to empty hooks that subclasses override. onResume and onPause map
 * straight to onShow and onHide for the single page. onStart and onStop move one counter held in a
 * static field, so the foreground and background hooks fire across all such activities in the
 * process rather than per page.
 */
package com.ralrotia.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base: lays the page under a transparent status bar when {@link #isStatusBarFullScreen()},
 * and tells subclasses when the page shows or hides and when the app goes to the foreground or
 * background (the first activity started, the last one stopped).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Counts activities that are started but not yet stopped; if A starts, B starts, A stops and
     * then B stops, it reads 1, 2, 1, 0, so onForeground runs on A and onBackground runs on B.
     */
    private static int startedCount = 0;

    /**
     * @return true to draw the page under a transparent status bar
     */
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, so both flags are set before either color call below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (isStatusBarFullScreen()) {
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets the layout sees the same as the bars change.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(Color.WHITE);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (startedCount++ == 0) {
            onForeground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onHide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedCount == 0) {
            onBackground();
        }
    }

    /** The page became visible. */
    public void onShow() {
    }

    /** The page was covered or left. */
    public void onHide() {
    }

    /** The app came to the foreground with this page. */
    public void onForeground() {
    }

    /** The app went to the background from this page. */
    public void onBackground() {
    }
}

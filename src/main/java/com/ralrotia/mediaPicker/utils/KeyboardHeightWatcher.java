/*
 * Detects the soft keyboard opening and closing by listening to the global layout passes of a view
 * and comparing the view's size with the window's visible display frame. The static attach methods
 * create a watcher and register it on the view tree. A listener set through setListener then
 * receives onKeyboardShown and onKeyboardHidden only when the state flips, not on every layout
 * pass. The navigation bar height from ScreenUtils serves as the threshold for deciding which
 * state applies.
 */
package com.ralrotia.mediaPicker.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘显示关闭的检测工具类
 */
public class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Receives state changes; the first argument carries the orientation mode the watcher was
     * built with, not a size difference.
     */
    public interface HeightChangeListener {
        void onKeyboardShown(int changed, int keyboardHeight);

        void onKeyboardHidden(int changed);
    }

    private HeightChangeListener listener;
    private View view;
    /**
     * Last reported state, so each callback fires once per transition rather than on every layout
     * pass.
     */
    private boolean keyboardShown = false;
    private Rect visibleFrame; //可见区域的距离
    private int mode; //当前屏幕方向

    public KeyboardHeightWatcher(View view, int mode) {
        this.view = view;
        this.mode = mode;
        this.visibleFrame = new Rect();
    }

    /**
     * 默认按竖屏计算
     */
    public static KeyboardHeightWatcher attachDefault(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        KeyboardHeightWatcher keyboardHeightWatcher = attachToView(rootView, Configuration.ORIENTATION_PORTRAIT);
        return keyboardHeightWatcher;
    }

    /**
     * 根据指定的屏幕方向
     */
    public static KeyboardHeightWatcher attachWithMode(Activity activity, int mode) {
        View rootView = activity.findViewById(android.R.id.content);
        KeyboardHeightWatcher keyboardHeightWatcher = attachToView(rootView, mode);
        return keyboardHeightWatcher;
    }

    public static KeyboardHeightWatcher attachToView(View view, int mode) {
        KeyboardHeightWatcher keyboardHeightWatcher = new KeyboardHeightWatcher(view, mode);
        // Registration happens here, and this class never removes itself from the view tree, so
        // removal is up to the caller.
        view.getViewTreeObserver().addOnGlobalLayoutListener(keyboardHeightWatcher);
        return keyboardHeightWatcher;
    }

    public void setListener(HeightChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int keyboardHeight = 0;
        // Cleared first because the same Rect is reused on every layout pass.
        visibleFrame.setEmpty();
        view.getWindowVisibleDisplayFrame(visibleFrame);

        switch (mode) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Portrait: the hidden height is the view height minus the visible frame height,
                // e.g. a 2000 px view with a 1200 px visible frame gives 800.
                keyboardHeight = view.getHeight() - (visibleFrame.bottom - visibleFrame.top);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Landscape compares widths instead; any other mode value leaves the height at 0.
                keyboardHeight = view.getWidth() - (visibleFrame.right - visibleFrame.left);
                break;
        }
        // The bar height counts only when ScreenUtils detects a navigation bar; otherwise the
        // threshold is 0.
        int navigationBarHeight = ScreenUtils.hasNavigationBar(view.getContext()) ? ScreenUtils.getNavigationBarHeight(view.getContext()) : 0;
        // Shown when the gap is at least the bar height and below twice it, e.g. with a 100 px
        // bar, gaps of 100 to 199 px; anything outside that range takes the hidden branch.
        if (keyboardHeight >= navigationBarHeight && keyboardHeight < 2 * navigationBarHeight) {
            if (!keyboardShown && null != listener) {
                listener.onKeyboardShown(mode, keyboardHeight);
            }
            keyboardShown = true;
        } else {
            // Hidden is reported only after a shown state, so repeated layouts with the keyboard
            // closed stay silent.
            if (keyboardShown && null != listener) {
                listener.onKeyboardHidden(mode);
            }
            keyboardShown = false;
        }

    }
}

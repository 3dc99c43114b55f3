/*
 * Popup showing a full-width list of albums anchored to the bottom of its parent. The caller
 * supplies the list adapter, then sets the click and visibility listeners and the offsets.
 * showAtLocation forces bottom gravity and adds the offsets to the given position. Both showing
 * and dismissing notify the visibility listener.
 */
package com.ralrotia.mediaPicker.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 相册切换弹窗：贴底显示的相册列表
 */
public class AlbumPopupWindow extends PopupWindow {

    private final ListView listView;
    private int horizontalOffset;
    private int verticalOffset;
    private int bottomOffset;
    private OnPopupVisibilityListener visibilityListener;

    public AlbumPopupWindow(Context context, ListAdapter adapter) {
        super(context);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, together with focusable and outside-touchable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnAlbumItemClickListener(OnAlbumItemClickListener listener) {
        // Adapts the popup's own listener interface to ListView's, so callers receive the same
        // four arguments.
        listView.setOnItemClickListener(listener::onItemClick);
    }

    public void setOnPopupVisibilityListener(OnPopupVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setListHeight(int height) {
        // Replaces the WRAP_CONTENT height set in the constructor; if the popup is already
        // showing, the change applies the next time it is shown.
        setHeight(height);
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /**
     * Space kept free below the list, e.g. for a bottom bar.
     */
    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void setSelection(int position) {
        listView.setSelection(position);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Bottom gravity is always ORed in, so y counts up from the bottom edge: y 0,
        // verticalOffset 10 and bottomOffset 120 place the list 130 pixels above it.
        super.showAtLocation(parent, gravity | Gravity.BOTTOM, x + horizontalOffset, y + verticalOffset + bottomOffset);
        if (visibilityListener != null) {
            // Runs after the popup is on screen; dismiss mirrors this once the popup is hidden.
            visibilityListener.onPopupShow();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (visibilityListener != null) {
            visibilityListener.onPopupDismiss();
        }
    }

    public interface OnAlbumItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnPopupVisibilityListener {
        void onPopupShow();

        void onPopupDismiss();
    }
}

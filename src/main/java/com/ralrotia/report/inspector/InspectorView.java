/*
 * Floating debug panel that lists InspectorItem entries and can be dragged around the screen. show
 * attaches it either as an overlay window through WindowManager or to the top activity's content
 * frame. It sizes the view as a toolbar panel with a list or, when expanded is true, as a 50 dp
 * bubble showing the count, and a double tap flips expanded and calls show again. The view manager
 * and layout parameters chosen there are cached in fields and reused by drag moves, keyboard
 * handling and dismiss, so show must run before those. Tapping an item covers the list with an
 * InspectorDetailView inside this view.
 */
package com.ralrotia.report.inspector;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.commonutils.ActionHelper;
import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.DisplayUtils;
import com.ralrotia.report.R;

import java.util.ArrayList;
import java.util.List;

public class InspectorView extends FrameLayout {

    /**
     * Created once and reused for every item shown.
     */
    private InspectorDetailView detailView;
    /**
     * The same list instance the adapter displays, so clearing it and notifying the adapter
     * empties the list on screen.
     */
    private List<InspectorItem> items;
    private InspectorAdapter adapter;
    private RecyclerView recyclerView;
    private Button clearButton;
    private Button callbackButton;
    private Button closeButton;
    private EditText inputView;
    private TextView countView;
    private LinearLayout toolbarLayout;
    private FrameLayout.LayoutParams frameParams;
    /**
     * Created lazily by getSysWindowParams; once it is set, the keyboard methods treat the view as
     * an overlay window and update its flags.
     */
    private WindowManager.LayoutParams sysWindowParams;
    /**
     * Set by each show call and read by getViewParams, getViewManager and the drag handling.
     */
    private boolean systemWindowMode;
    /**
     * Either the WindowManager or the top activity's content frame, cached once resolved.
     */
    private ViewManager viewManager;

    /**
     * When true, show lays the view out as the bubble; otherwise it uses the full panel.
     */
    private boolean expanded;
    /**
     * firstClickTime opens a 500 ms window in which clickCount counts touch-downs to detect a
     * double tap.
     */
    private long firstClickTime;
    private int clickCount = 0;
    private long lastTouchTime;
    /**
     * The finger's offset inside the view at touch-down, kept through a drag so the touched point
     * stays under the finger.
     */
    private float touchDownX;
    private float touchDownY;
    private float rawDownX;
    private float rawDownY;
    private InspectorCallback callback;

    public InspectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InspectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with no root, so the layout's root parameters are not applied, and it is added
        // as the only child.
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.inspector_view, null);
        // 两个状态
        toolbarLayout = contentView.findViewById(R.id.inspector_toolbar);
        countView = contentView.findViewById(R.id.inspector_count);

        // toolbar
        inputView = contentView.findViewById(R.id.inspector_input);
        // Losing focus also hides the keyboard.
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The whole field text becomes the adapter filter whenever an editor action fires,
                // whatever its actionId.
                String keyword = inputView.getText().toString();
                adapter.setFilter(keyword);
                hideKeyboard(v);
                return true;
            }
        });

        // 吃掉touch
        inputView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event keeps the field's own touch handling from
                // running, so the keyboard comes up only here, on finger up, through showKeyboard.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    showKeyboard(inputView);
                }
                return true;
            }
        });

        callbackButton = contentView.findViewById(R.id.inspector_callback);
        callbackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallbackAction();
                }
            }
        });

        clearButton = contentView.findViewById(R.id.inspector_clear);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                clearItems();
            }
        });

        closeButton = contentView.findViewById(R.id.inspector_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback hears about the close before the view is removed.
                if (callback != null) {
                    callback.onCloseAction();
                }
                dismiss();
            }
        });

        recyclerView = contentView.findViewById(R.id.inspector_list);
        detailView = new InspectorDetailView(getContext());

        items = new ArrayList<>();
        adapter = new InspectorAdapter(items);
        adapter.setOnItemClickListener(new InspectorAdapter.ItemClickListener() {
            @Override
            public void onItemClick(InspectorItem item) {
                // The keyboard is hidden first, then the detail panel covers the list inside this
                // view.
                hideKeyboard(InspectorView.this);
                showDetail(item);
            }
        });

        recyclerView.setAdapter(adapter);
        // A one-span grid lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));

        addView(contentView);
    }

    private WindowManager.LayoutParams getSysWindowParams() {
        // Built once; later calls return the same object, whose position, size and flags the show
        // and touch code change in place.
        if (null == sysWindowParams) {
            sysWindowParams = new WindowManager.LayoutParams();
            sysWindowParams.flags = 82344;
            sysWindowParams.format = PixelFormat.RGBA_8888;
            // Start and top gravity make x and y offsets from the screen's top-left corner, which
            // the centering and drag code rely on.
            sysWindowParams.gravity = Gravity.START | Gravity.TOP;

            // The window type depends on the API level: application overlay from O, phone type
            // from LOLLIPOP_MR1, and a raw constant below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sysWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                sysWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            else {
                sysWindowParams.type = 3001;
            }
        }
        return sysWindowParams;
    }

    private int dpToPx(float dp) {
        // Example: at a display density of 3, 50 dp gives 150 px; the cast drops any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
        return px;
    }

    private void hideDetail() {
        detailView.removeFromParent();
    }

    private void hideKeyboard(View view) {
        // In overlay mode the flags go back to the value getSysWindowParams starts with, undoing
        // showKeyboard, and the window is relaid out; viewManager must already be set.
        if (sysWindowParams != null) {
            sysWindowParams.flags = 82344;
            viewManager.updateViewLayout(this, sysWindowParams);
        }
        // Clears focus from this view's subtree before the input method is asked to hide.
        clearFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showDetail(InspectorItem item) {
        detailView.show(this, item);
    }

    private void showKeyboard(final View target) {
        if (sysWindowParams != null) {
            // 去掉不可获取焦点的标志，以便弹出键盘
            sysWindowParams.flags = 82336;
            viewManager.updateViewLayout(this, sysWindowParams);
        }

        // 延迟请求焦点并弹出键盘
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.requestFocus();
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    public void clearItems() {
        // The count label is refreshed as well, so it reads 0 afterwards.
        items.clear();
        adapter.notifyDataSetChanged();
        int count = items.size();
        countView.setText(count+"");
    }

    public List<InspectorItem> getItems() {
        // Returns the live list, not a copy; adding to it does not refresh the adapter by itself.
        return items;
    }

    public ViewManager getViewManager() {
        // The choice between WindowManager and content frame is made only on first resolution;
        // show's content-frame path resets the field to null first so the current top activity is
        // used.
        if (viewManager == null) {
            if (systemWindowMode) {
                viewManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            else {
                viewManager = (ViewManager) AppContextHolder.getTopActivity().findViewById(android.R.id.content);
            }
        }
        return viewManager;
    }

    public ViewGroup.LayoutParams getViewParams() {
        // Overlay mode returns the WindowManager parameters; otherwise it returns a wrap-content
        // FrameLayout params object created once. show overwrites the width and height of either.
        if (systemWindowMode) {
            return getSysWindowParams();
        }
        else {
            if (frameParams == null) {
                frameParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            return frameParams;
        }
    }

    public void dismiss() {
        // Does nothing if no manager was ever resolved.
        if (viewManager == null) {
            return;
        }
        setVisibility(GONE);
        // Any exception from the removal is printed and ignored.
        try {
            viewManager.removeView(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(boolean sysWindowMode) {
        // The detail panel is removed first, which also makes the list children visible again.
        hideDetail();
        setVisibility(VISIBLE);
        this.systemWindowMode = sysWindowMode;
        if (expanded) {
            toolbarLayout.setVisibility(GONE);
            countView.setVisibility(VISIBLE);

            // getViewParams also creates the params object on first use, and the margin code below
            // depends on that.
            getViewParams().width = dpToPx(50);
            getViewParams().height = dpToPx(50);
            setBackgroundResource(R.drawable.inspector_bubble_bg);
        }
        else {
            toolbarLayout.setVisibility(VISIBLE);
            countView.setVisibility(GONE);

            // Example: on a 1080 x 1920 screen the panel is 810 x 640 px.
            getViewParams().width = DisplayUtils.getScreenWidth() * 3 / 4;
            getViewParams().height = DisplayUtils.getScreenHeight() / 3;
            setBackgroundResource(R.drawable.inspector_panel_bg);
        }

        // 移动到中间
        int marginLeft = (DisplayUtils.getScreenWidth() - getViewParams().width) / 2;
        int marginTop = (DisplayUtils.getScreenHeight() - getViewParams().height) / 2;
        if (sysWindowMode) {
            sysWindowParams.x = marginLeft;
            sysWindowParams.y = marginTop;
        }
        else {
            frameParams.setMargins(marginLeft, marginTop, 0, 0);
        }

        if (!sysWindowMode) {
            // A view left in another activity's content frame is taken out so it can be added
            // to the current top activity.
            View frame = AppContextHolder.getTopActivity().findViewById(android.R.id.content);
            if (getParent() instanceof ViewGroup && getParent() != frame) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        // A detached view is added; one that is already attached is only relaid out with the new
        // size and position.
        if (getParent() == null) {
            if (sysWindowMode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Added at once when overlay permission is already granted.
                    if (Settings.canDrawOverlays(getContext())) {
                        try {
                            getViewManager().addView(this, getViewParams());
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // 申请悬浮窗权限，授权后再添加
                        ActionHelper.startAction("android.settings.action.MANAGE_OVERLAY_PERMISSION", new ActionHelper.ActionCallback() {
                            @Override
                            public void onResult(int requestCode, Intent responseData) {
                                // Permission is checked again in the result callback; if it is
                                // still missing, the view stays detached.
                                if (Settings.canDrawOverlays(getContext())) {
                                    try {
                                        getViewManager().addView(InspectorView.this, getViewParams());
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }
            else {
                // Cleared so getViewManager picks the current top activity's content frame.
                viewManager = null;
                getViewManager().addView(InspectorView.this, getViewParams());
            }
        }
        else {
            getViewManager().updateViewLayout(InspectorView.this, getViewParams());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 失去焦点
                hideKeyboard(InspectorView.this);

                // A touch-down more than 500 ms after firstClickTime starts a new window with the
                // count at zero, so downs at 0 and 300 ms give a count of 2.
                long nowTime = System.currentTimeMillis();
                lastTouchTime = nowTime;
                if (nowTime - firstClickTime > 500) {
                    firstClickTime = nowTime;
                    clickCount = 0;
                }
                ++clickCount;

                // Positions inside the view and on screen at touch-down; the raw values are
                // updated on every move.
                touchDownX = event.getX();
                touchDownY = event.getY();
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                rawDownX = event.getRawX();
                rawDownY = event.getRawY();

                // The new top-left is the finger's screen position minus the touch-down offset: a
                // finger at 600,900 that pressed 50,40 into the view gives 550,860.
                int marginLeft = (int) (rawDownX - touchDownX);
                int marginTop = (int) (rawDownY - touchDownY);
                if (systemWindowMode) {
                    sysWindowParams.x = marginLeft;
                    sysWindowParams.y = marginTop;
                }
                else {
                    // Margins are relative to the content frame, so its screen position is
                    // subtracted; overlay x and y are used as screen offsets directly.
                    int[] frameLocation = new int[2];
                    ((View) getParent()).getLocationOnScreen(frameLocation);
                    frameParams.setMargins(marginLeft - frameLocation[0], marginTop - frameLocation[1], 0, 0);
                }
                getViewManager().updateViewLayout(InspectorView.this, getViewParams());
                break;

            case MotionEvent.ACTION_UP:
                // 双击切换展示状态
                if (clickCount == 2) {
                    lastTouchTime = System.currentTimeMillis();

                    long interval = lastTouchTime - firstClickTime;
                    if (interval <= 500) {
                        expanded = !expanded;
                        show(systemWindowMode);
                    }
                    clickCount = 0;
                }
                break;
        }

        // Consuming every event keeps the move and up events of a drag coming to this view.
        return true;
    }

    public void setCallback(InspectorCallback callback) {
        this.callback = callback;
    }

    /**
     * onCloseAction fires on the close button before dismiss; onCallbackAction fires on the
     * callback button.
     */
    public interface InspectorCallback {
        void onCloseAction();
        void onCallbackAction();
    }
}

/*
 * Shows one centered confirmation dialog with an optional icon, title, message, custom view and
 * one or two buttons, and reports button taps to a Callback. showSpan inflates the layout, shows
 * the dialog, stores it in the static mDialog and fills its views from Params. One touch listener
 * on both buttons swaps their pressed backgrounds; on release it calls the callback, then either
 * dismisses the dialog or, if it stays open, re-enables confirm or replaces its text with a
 * spinning loading drawable. reset restores the confirm button after loading, and the static
 * helpers act only on mDialog.
 */
package com.ralrotia.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.ResourceUtils;
import com.ralrotia.ui.ColorIds;
import com.ralrotia.ui.DrawableIds;
import com.ralrotia.ui.LayoutIds;
import com.ralrotia.ui.StyleIds;
import com.ralrotia.ui.ViewIds;

public class StandardDialog extends Dialog {
    /**
     * Invoked on release of the cancel or confirm button, before any dismissal, so an
     * implementation may still use or clear mDialog.
     */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Filled by the caller and read once by showSpan; message and cancelText must not be null
     * because showSpan calls length() on them, and an empty cancelText gives a single-button
     * dialog.
     */
    public static class Params {
        public Drawable icon;
        public String title;
        public String message;
        public String cancelText;
        public String confirmText;
        public boolean dismiss;
        public View customView;
        public boolean isLoading;
    }

    /**
     * At most one dialog is tracked: showSpan dismisses the previous one, and hideDialog, a
     * dismissing button tap or the tracked dialog leaving its window clears this to null.
     */
    public static StandardDialog mDialog;
    public Callback callback;
    /**
     * When true, either button closes the dialog after its callback; when false, the dialog stays
     * open and confirm goes down the loading or re-enable path.
     */
    public boolean dismiss;
    /**
     * Set by showSpan when there is no cancel button; it selects the single-button confirm
     * backgrounds during touches.
     */
    public boolean singleButton = false;
    /**
     * Consulted only when dismiss is false: true shows the loading drawable after confirm, and
     * false re-enables confirm at once.
     */
    public boolean isLoading = true;
    public TextView cancel;
    public TextView confirm;

    public StandardDialog(Context context, View layout, int theme) {
        super(context, theme);

        // Taps outside the dialog do not close it; only the buttons or the static helpers end it.
        setCanceledOnTouchOutside(false);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * Clears mDialog when the tracked dialog leaves its window by any route; the identity check
     * keeps a newer dialog tracked when an older one detaches.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (StandardDialog.mDialog == this) {
            StandardDialog.mDialog = null;
        }
    }

    /**
     * Reads the buttons from mDialog rather than from this instance. Returning true on ACTION_DOWN
     * makes the view receive the matching ACTION_UP, while the UP branch and all other actions
     * return false.
     */
    private boolean handleTouch(View button, MotionEvent motionEvent) {
        if (null == StandardDialog.mDialog) {
            return true;
        }
        //更换背景颜色
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (button == StandardDialog.mDialog.cancel) {
                StandardDialog.mDialog.cancel.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.cancelBackground));
            } else if (button == StandardDialog.mDialog.confirm) {
                if (StandardDialog.mDialog.singleButton) {
                    StandardDialog.mDialog.confirm.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.singleConfirmPressedBackground));
                } else {
                    StandardDialog.mDialog.confirm.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.confirmBackground));
                }
            }
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (button == StandardDialog.mDialog.cancel) {
                StandardDialog.mDialog.cancel.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.cancelBackground));
            } else if (button == StandardDialog.mDialog.confirm) {
                if (StandardDialog.mDialog.singleButton) {
                    StandardDialog.mDialog.confirm.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.singleConfirmBackground));
                } else {
                    StandardDialog.mDialog.confirm.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.confirmBackground));
                }
            }
            if (button == StandardDialog.mDialog.cancel) {
                if (StandardDialog.mDialog.callback != null) {
                    StandardDialog.mDialog.callback.onCancel();
                }
                // The callback may clear mDialog, for example through hideDialog, so mDialog is
                // checked again before use.
                if (null == StandardDialog.mDialog) return true;
                if (StandardDialog.mDialog.dismiss) {
                    StandardDialog.mDialog.dismiss();
                    StandardDialog.mDialog = null;
                }
            } else if (button == StandardDialog.mDialog.confirm) {
                if (StandardDialog.mDialog.callback != null) {
                    StandardDialog.mDialog.callback.onConfirm();
                }
                if (null == StandardDialog.mDialog) return true;
                // Disabled before dismissal or loading so that a second tap cannot fire onConfirm
                // again; only the non-loading branch turns it back on.
                StandardDialog.mDialog.confirm.setEnabled(false);
                if (StandardDialog.mDialog.dismiss) {
                    StandardDialog.mDialog.dismiss();
                    StandardDialog.mDialog = null;
                } else {
                    // Uses isLoading of the instance that owns this listener, which is the dialog
                    // showSpan attached it to.
                    if (!isLoading) {
                        StandardDialog.mDialog.confirm.setEnabled(true);
                        StandardDialog.mDialog.confirm.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.confirmEnabledBackground));
                        return true;
                    } else {
                        //加载图片
                        StandardDialog.mDialog.confirm.setText("");
                        Drawable drawable = AppContextHolder.getAppContext().getResources().getDrawable(DrawableIds.loadingAnimation);
                        //drawable的大小
                        Resources resources = AppContextHolder.getAppContext().getResources();
                        float scale = resources.getDisplayMetrics().density;
                        int x = (int) ((24 * scale) + 0.5f);
                        int y = (int) ((24 * scale) + 0.5f);
                        //图片显示的位置，x轴与y轴的起始位置即宽度和高度
                        drawable.setBounds(0, 0, x, y);
                        //设置图片位置左上右下
                        StandardDialog.mDialog.confirm.setCompoundDrawables(drawable, null, null, null);
                        // The loading drawable must implement Animatable, or this cast throws
                        // ClassCastException.
                        final Animatable animatable = (Animatable) drawable;
                        // An animation that is already running is stopped rather than restarted.
                        if (!animatable.isRunning()) {
                            animatable.start();
                        } else {
                            animatable.stop();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each instance has one listener, shared by both buttons; handleTouch tells the buttons apart
     * by identity.
     */
    private View.OnTouchListener touchListener = (view, motionEvent) -> {
        return StandardDialog.this.handleTouch(view, motionEvent);
    };

    /**
     * Does nothing when no dialog is tracked.
     */
    public static void hideDialog() {
        if (StandardDialog.mDialog != null) {
            StandardDialog.mDialog.dismiss();
            StandardDialog.mDialog = null;
        }
    }

    /**
     * Affects only the dialog shown last, so it has to be called after show.
     */
    public static void setWarnConfirm() {
        if (StandardDialog.mDialog != null && StandardDialog.mDialog.confirm != null) {
            StandardDialog.mDialog.confirm.setTextColor(ResourceUtils.getColor(ColorIds.warn));
        }
    }

    /**
     * A null Params is ignored here; showSpan does not check for it itself.
     */
    public static void show(Context context, Params params, Callback callback) {
        if (params == null) {
            return;
        }
        StandardDialog.showSpan(context, params, callback);
    }

    public static void showSpan(Context context, Params params, Callback callback) {
        // A finishing activity gets no new dialog.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Keeps at most one tracked dialog by closing the previous one before the new one replaces
        // it.
        if (null != StandardDialog.mDialog) {
            if (StandardDialog.mDialog.isShowing()) {
                StandardDialog.mDialog.dismiss();
            }
            StandardDialog.mDialog = null;
        }
        View view = View.inflate(context, LayoutIds.standardDialog, null);
        StandardDialog standardDialog = new StandardDialog(context, view, StyleIds.standardDialog);

        // The dialog is shown before its fields and views are filled, so the window attributes
        // below change a window that is already showing.
        standardDialog.show();
        StandardDialog.mDialog = standardDialog;
        StandardDialog.mDialog.callback = callback;
        StandardDialog.mDialog.dismiss = params.dismiss;
        StandardDialog.mDialog.singleButton = false;
        StandardDialog.mDialog.isLoading = params.isLoading;

        //获取屏幕宽度
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        //设置dialog的宽度为屏幕宽度的0.8
        WindowManager.LayoutParams p = standardDialog.getWindow().getAttributes();
        // For a screen 1080px wide, this gives 864px.
        p.width = (int) (width * 0.8);
        standardDialog.getWindow().setAttributes(p);

        //设置标题
        TextView title = (TextView) view.findViewById(ViewIds.title);

        if (TextUtils.isEmpty(params.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(params.title);
        }


        //设置消息
        TextView msg = (TextView) view.findViewById(ViewIds.message);
        // A null message throws here, unlike a null title; LinkMovementMethod lets links in the
        // message respond to taps.
        if (params.message.length() != 0) {
            msg.setText(params.message);
            msg.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            msg.setVisibility(View.GONE);
        }
        TextView rightButton = (TextView) view.findViewById(ViewIds.confirm);
        StandardDialog.mDialog.confirm = rightButton;
        rightButton.setText(params.confirmText);
        TextView leftButton = (TextView) view.findViewById(ViewIds.cancel);
        StandardDialog.mDialog.cancel = leftButton;
        leftButton.setText(params.cancelText);
        //只显示一个按钮时隐藏左边并变色
        if (params.cancelText.length() <= 0) {
            leftButton.setVisibility(View.GONE);
            View vertical = (View) view.findViewById(ViewIds.divider);
            vertical.setVisibility(View.GONE);
            StandardDialog.mDialog.singleButton = true;
            rightButton.setBackground(AppContextHolder.getAppContext().getDrawable(DrawableIds.singleConfirmBackground));
        }
        ImageView icon = (ImageView) view.findViewById(ViewIds.icon);
        if (params.icon != null) {
            Glide.with(context).load(params.icon).into(icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        FrameLayout customPanel = (FrameLayout) view.findViewById(ViewIds.customPanel);
        if (params.customView == null) {
            customPanel.setVisibility(View.GONE);
        } else {
            LinearLayout.LayoutParams customParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A custom view that already has a parent makes addView throw IllegalStateException.
            customPanel.addView(params.customView, customParam);
            customPanel.setVisibility(View.VISIBLE);
        }

        // Listeners are attached last, after mDialog.cancel and mDialog.confirm are set, because
        // handleTouch compares the touched view against those fields.
        leftButton.setOnTouchListener(StandardDialog.mDialog.touchListener);
        rightButton.setOnTouchListener(StandardDialog.mDialog.touchListener);
    }

    /**
     * Undoes the loading state by restoring the text, removing the drawable and re-enabling
     * confirm. It works on mDialog, not necessarily this instance, and needs mDialog to be
     * non-null.
     */
    public void reset(String text) {
        if (StandardDialog.mDialog.confirm == null) {
            return;
        }
        StandardDialog.mDialog.confirm.setText(text);
        //设置图片位置左上右下
        StandardDialog.mDialog.confirm.setCompoundDrawables(null, null, null, null);
        StandardDialog.mDialog.confirm.setEnabled(true);
    }
}

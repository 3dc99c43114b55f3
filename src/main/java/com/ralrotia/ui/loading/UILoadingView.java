/*
 * Shows one centered loading dialog with optional text and keeps it in the static loadingView.
 * show closes any earlier dialog, inflates the given layout, shows it at 80% of the screen width
 * and sets its text through updateText. dismissLoading closes the dialog and clears the reference,
 * and it is the only place that sets loadingView to null.
 */
package com.ralrotia.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrotia.commonutils.log.Logger;
import com.ralrotia.ui.LayoutIds;
import com.ralrotia.ui.StyleIds;
import com.ralrotia.ui.ViewIds;

public class UILoadingView extends Dialog {
    public static UILoadingView loadingView;

    public UILoadingView(Context context, View view, int themeResId) {
        super(context, themeResId);

        setCanceledOnTouchOutside(false);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public static void dismissLoading() {
        if (loadingView == null) {
            return;
        }
        // If dismiss throws, the exception is logged and loadingView stays set, because the null
        // assignment comes after dismiss.
        try {
            loadingView.dismiss();
            loadingView = null;
        } catch (Exception e) {
            Logger.d("UILoadingView", e.getMessage());
        }
    }

    public static boolean isLoading() {
        // Reflects only the stored reference, not whether the window is still showing.
        return loadingView != null;
    }

    public static void show(Context context, String text) {
        show(context, text, LayoutIds.loadingView);
    }

    public static void updateText(String text) {
        if (loadingView == null) {
            return;
        }
        // The layout given to show must contain a TextView with ViewIds.loadingText, or this
        // lookup returns null.
        TextView textView = (TextView) loadingView.findViewById(ViewIds.loadingText);
        // Null or empty text hides the label instead of showing an empty line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public static void show(Context context, String text, int layout) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // Closing first means a second show never leaves an earlier dialog behind.
        dismissLoading();
        View view = View.inflate(context, layout, null);
        UILoadingView popWindow = new UILoadingView(context, view, StyleIds.loadingDialog);
        popWindow.show();
        loadingView = popWindow;
        //获取屏幕宽度
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        //设置dialog的宽度为屏幕宽度的0.8
        WindowManager.LayoutParams p = popWindow.getWindow().getAttributes();
        // For example, a screen 1080px wide gives 864px.
        p.width = (int) (width * 0.8);
        popWindow.getWindow().setAttributes(p);

        updateText(text);
    }
}

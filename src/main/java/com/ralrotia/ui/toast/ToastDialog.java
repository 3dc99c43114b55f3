/*
 * Builds its view entirely in code in the private constructor: a padded frame with a background
 * drawable and a centered, black-tinted spinner. It then ties the spinner's rotation to the
 * dialog's life: show() starts the endless rotation and pins the window to the top center, and
 * dismiss() clears it. The icon field connects the constructor, which creates the icon, to the two
 * animation helpers.
 */
package com.ralrotia.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralrotia.commonutils.DisplayUtils;
import com.ralrotia.commonutils.ResourceUtils;
import com.ralrotia.ui.DrawableIds;
import com.ralrotia.ui.StyleIds;

/**
 * Loading dialog with a spinning icon at top center; touching outside does not cancel it.
 */
class ToastDialog extends Dialog {

    /**
     * Assigned in the constructor, so it is already set when show and dismiss call the animation
     * helpers.
     */
    ImageView iconView;
    private void startAnimation(){
        // Pivot at half the icon's own size spins it about its center, one turn per 800 ms,
        // repeating until cleared.
        RotateAnimation animation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        iconView.startAnimation(animation);
    }

    private void stopAnimation(){
        iconView.clearAnimation();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing here ends the infinite repeat started in show.
        stopAnimation();
    }

    @Override
    public void show() {
        super.show();
        startAnimation();
        // Applied after super.show(); with TOP gravity, y places the dialog 38 dp below the top.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        attributes.y = DisplayUtils.dpToPx(38);
        getWindow().setAttributes(attributes);
    }

    private ToastDialog(Context context){
        super(context, StyleIds.dialogTheme);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setBackground(ResourceUtils.getDrawable(DrawableIds.loadingBackground));
        // 60 dp side and 30 dp vertical padding around the icon, at least 80 dp wide.
        layout.setPadding(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(30), DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(30));
        layout.setMinimumWidth(DisplayUtils.dpToPx(80));
        // WRAP_CONTENT in both directions makes the frame's size come from the icon plus padding,
        // with the minimum width as the floor.
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView = new ImageView(context);
        // Tints the icon black whatever the drawable's own colors.
        iconView.setColorFilter(Color.BLACK);
        iconView.setImageResource(DrawableIds.loadingIcon);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        layout.addView(iconView, params);
        // The content is set here rather than in show, so the icon view exists before the first
        // show starts animating it.
        setContentView(layout);
        // Only outside touches are blocked; nothing here calls setCancelable, so the back key
        // keeps Dialog's default behavior.
        setCanceledOnTouchOutside(false);
    }
}

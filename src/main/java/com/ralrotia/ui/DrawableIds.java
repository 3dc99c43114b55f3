/*
 * Collects the drawables the dialogs and the loading view use for button backgrounds and loading
 * feedback, under names that do not depend on resource file names. Code takes them from here, so
 * renaming a resource means updating only this class.
 */
package com.ralrotia.ui;

import androidx.annotation.DrawableRes;

import com.tencent.bamboo.R;

public final class DrawableIds {
    @DrawableRes
    public static final int cancelBackground = R.drawable.bg_ui_dialog_cancel;

    @DrawableRes
    public static final int confirmBackground = R.drawable.bg_ui_dialog_confirm;

    /** Confirm again tappable after a tap that neither dismisses nor loads. */
    @DrawableRes
    public static final int confirmEnabledBackground = R.drawable.bg_ui_dialog_confirm_enabled;

    @DrawableRes
    public static final int singleConfirmBackground = R.drawable.bg_ui_dialog_single_confirm;

    @DrawableRes
    public static final int singleConfirmPressedBackground = R.drawable.bg_ui_dialog_single_confirm_pressed;

    /** Must be Animatable: StandardDialog starts it on confirm. */
    @DrawableRes
    public static final int loadingAnimation = R.drawable.ic_ui_loading_animation;

    @DrawableRes
    public static final int loadingBackground = R.drawable.bg_ui_loading;

    @DrawableRes
    public static final int loadingIcon = R.drawable.ic_ui_loading;
}

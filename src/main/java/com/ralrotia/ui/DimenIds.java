/*
 * Both constants resolve to the same dimension resource; giving one of them its own value means
 * pointing it at another resource.
 */
package com.ralrotia.ui;

import androidx.annotation.DimenRes;

import com.tencent.bamboo.R;

/**
 * The layouts' radius and the text view's corner radius share one default.
 */
public final class DimenIds {
    @DimenRes
    public static final int defaultRadius = R.dimen.ui_default_radius;

    @DimenRes
    public static final int defaultCornerRadius = R.dimen.ui_default_radius;
}

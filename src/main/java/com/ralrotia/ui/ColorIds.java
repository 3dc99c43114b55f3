/*
 * Exposes the library's warning color resource for use outside it.
 */
package com.ralrotia.ui;

import androidx.annotation.ColorRes;

import com.tencent.bamboo.R;

public final class ColorIds {
    @ColorRes
    public static final int warn = R.color.ui_warn;
}

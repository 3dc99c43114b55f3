/*
 * All three constants point at one style resource, so editing that style changes every dialog.
 * Giving one dialog its own look means pointing its constant at a different style.
 */
package com.ralrotia.ui;

import androidx.annotation.StyleRes;

import com.tencent.bamboo.R;

/**
 * The dialogs share the app's floating dialog style: no title, transparent window.
 */
public final class StyleIds {
    @StyleRes
    public static final int standardDialog = R.style.dialogstyle;

    @StyleRes
    public static final int loadingDialog = R.style.dialogstyle;

    @StyleRes
    public static final int dialogTheme = R.style.dialogstyle;
}

package com.ralrotia.ui;

import androidx.annotation.LayoutRes;

import com.tencent.bamboo.R;

public final class LayoutIds {
    @LayoutRes
    public static final int standardDialog = R.layout.ui_standard_dialog;

    /** The app's loading layout; its message is the loading text. */
    @LayoutRes
    public static final int loadingView = R.layout.layout_loading;
}

/*
 * View ids the library's code looks up, re-exported under fixed names; loadingText maps to the id
 * named loading_message.
 */
package com.ralrotia.ui;

import androidx.annotation.IdRes;

import com.tencent.bamboo.R;

public final class ViewIds {
    @IdRes
    public static final int title = R.id.title;

    @IdRes
    public static final int message = R.id.message;

    @IdRes
    public static final int icon = R.id.icon;

    @IdRes
    public static final int customPanel = R.id.customPanel;

    @IdRes
    public static final int divider = R.id.divider;

    @IdRes
    public static final int cancel = R.id.cancel;

    @IdRes
    public static final int confirm = R.id.confirm;

    @IdRes
    public static final int loadingText = R.id.loading_message;
}

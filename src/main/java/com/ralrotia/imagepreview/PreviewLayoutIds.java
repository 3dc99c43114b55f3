/*
 * Fixed layout resource ids for the preview activity, each preview item and the preview toolbar.
 * They are marked @LayoutRes so lint checks that they are used as layouts.
 */
package com.ralrotia.imagepreview;

import androidx.annotation.LayoutRes;

public final class PreviewLayoutIds {
    @LayoutRes
    public static final int previewActivityLayout = 2131492895;

    @LayoutRes
    public static final int previewItemLayout = 2131492899;

    @LayoutRes
    public static final int previewToolbarLayout = 2131492959;
}

/*
 * Holds the layout resource id of the verity input layout, which the mapper uses as the key in
 * both of its lookups.
 */
package com.ralrotia.groupx.usermodule;

import androidx.annotation.LayoutRes;
import com.tencent.bamboo.R;

public final class LayoutIds {
    @LayoutRes
    public static final int layoutLoginVerity = R.layout.layout_login_verity;
}

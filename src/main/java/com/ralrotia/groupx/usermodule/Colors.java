/*
 * Color resource ids for the verity cell background. The binding uses colorHighlight while input
 * is enabled and colorNormal otherwise.
 */
package com.ralrotia.groupx.usermodule;

import androidx.annotation.ColorRes;
import com.tencent.bamboo.R;

public final class Colors {
    @ColorRes
    public static final int colorNormal = R.color.verity_cell_normal;
    @ColorRes
    public static final int colorHighlight = R.color.verity_cell_highlight;
}

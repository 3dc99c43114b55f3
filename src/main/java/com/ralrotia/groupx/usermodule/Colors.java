package com.ralrotia.groupx.usermodule;

import androidx.annotation.ColorRes;

public final class Colors {
    /**
     * executeBindings uses colorHighlight when isEnable is true and colorNormal otherwise.
     */
    @ColorRes
    public static final int colorNormal = 2131099846;
    @ColorRes
    public static final int colorHighlight = 2131099849;
}

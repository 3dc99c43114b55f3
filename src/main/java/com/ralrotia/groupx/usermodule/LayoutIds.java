package com.ralrotia.groupx.usermodule;

import androidx.annotation.LayoutRes;

public final class LayoutIds {
    /**
     * This is the key in both lookup tables of DataBinderMapperImpl, paired with tag
     * layout/layout_login_verity_0.
     */
    @LayoutRes
    public static final int layoutLoginVerity = 2131493033;
}

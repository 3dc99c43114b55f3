package com.ralrotia.groupx.usermodule;

import androidx.annotation.IdRes;

public final class ViewIds {
    /**
     * A compile-time constant is inlined, so callers keep the old value until they are rebuilt.
     */
    @IdRes
    public static final int loginVerityView = 2131296535;
}

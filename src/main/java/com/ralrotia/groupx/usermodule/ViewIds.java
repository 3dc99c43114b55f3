/*
 * Holds the view resource id of the login verity view as a typed @IdRes constant.
 */
package com.ralrotia.groupx.usermodule;

import androidx.annotation.IdRes;
import com.tencent.bamboo.R;

public final class ViewIds {
    @IdRes
    public static final int loginVerityView = R.id.login_verity_view;
}

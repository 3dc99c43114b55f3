/*
 * Fixed resource ids for one preview string and one preview style. Their annotations let lint
 * check that each is passed where that resource type is expected.
 */
package com.ralrotia.imagepreview;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class PreviewResIds {
  @StringRes
  public static final int previewString = 2131755008;

  @StyleRes
  public static final int previewStyle = 2131755509;
}

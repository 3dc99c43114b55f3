/*
 * Collects the picker's colour resource ids from the R class in one place, so other code can refer
 * to them through these constants.
 */
package com.ralrotia.mediaPicker;

import com.tencent.bamboo.R;

/**
 * 资源ID容器
 */
public final class ResourceIds {
    public static final int emptyStateText = R.color.picker_empty_text;

    public static final int errorStateText = R.color.picker_error_text;

    public static final int primaryColor = R.color.picker_primary;

    public static final int accentColor = R.color.picker_accent;
}

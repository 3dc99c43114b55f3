/*
 * Despite the class name, every constant here is a drawable id from R.drawable, copied as an int
 * for the picker's images.
 */
package com.ralrotia.mediaPicker;

/**
 * 图标ID容器
 */
public final class Dimens {
    public static final int placeholder = R.drawable.picker_placeholder;
    public static final int backIcon = R.drawable.picker_ic_back;
    public static final int checkNormal = R.drawable.picker_check_normal;
    public static final int originalChecked = R.drawable.picker_original_checked;
    public static final int originalUnchecked = R.drawable.picker_original_unchecked;
}

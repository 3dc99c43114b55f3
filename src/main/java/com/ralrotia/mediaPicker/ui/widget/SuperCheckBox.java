/*
 * Plain compat check box with only the inflation constructor, so it can be built only with an
 * attribute set, as XML does.
 */
package com.ralrotia.mediaPicker.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 原图勾选框
 */
public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

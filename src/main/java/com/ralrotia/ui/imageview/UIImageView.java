/*
 * Adds no behavior of its own: both constructors pass straight to AppCompatImageView, and the
 * AttributeSet one is the constructor that layout inflation calls.
 */
package com.ralrotia.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The UI library's image view, as the share card's layout places it.
 */
public class UIImageView extends AppCompatImageView {

    public UIImageView(Context context) {
        super(context);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

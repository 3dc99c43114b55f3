/*
 * Re-exports the view library's styleable arrays and attribute indices under fixed names, so views
 * read their attributes through this class instead of the generated R class. Each array goes with
 * the indices that follow it, and an index is valid only in a TypedArray obtained with that array.
 */
package com.ralrotia.ui;

import com.tencent.bamboo.R;

/**
 * Styleables of the UI library's views and their indices; UITextView's indices go without prefix.
 */
public final class AttrIds {
    /**
     * Pass this to obtainStyledAttributes, then read the returned TypedArray with the
     * UILinearLayout_ indices.
     */
    public static final int[] UILinearLayout = R.styleable.UILinearLayout;
    public static final int UILinearLayout_radius = R.styleable.UILinearLayout_radius;
    public static final int UILinearLayout_borderWidth = R.styleable.UILinearLayout_borderWidth;
    public static final int UILinearLayout_borderOffset = R.styleable.UILinearLayout_borderOffset;
    public static final int UILinearLayout_borderColor = R.styleable.UILinearLayout_borderColor;
    public static final int UILinearLayout_borderGradientColor = R.styleable.UILinearLayout_borderGradientColor;
    public static final int UILinearLayout_backgroundColor = R.styleable.UILinearLayout_backgroundColor;
    public static final int UILinearLayout_gradientBackgroundColor = R.styleable.UILinearLayout_gradientBackgroundColor;
    public static final int UILinearLayout_orientation = R.styleable.UILinearLayout_orientation;

    /**
     * Has the same indices as UILinearLayout except borderGradientColor, which it lacks.
     */
    public static final int[] UIRelativeLayout = R.styleable.UIRelativeLayout;
    public static final int UIRelativeLayout_radius = R.styleable.UIRelativeLayout_radius;
    public static final int UIRelativeLayout_borderWidth = R.styleable.UIRelativeLayout_borderWidth;
    public static final int UIRelativeLayout_borderOffset = R.styleable.UIRelativeLayout_borderOffset;
    public static final int UIRelativeLayout_borderColor = R.styleable.UIRelativeLayout_borderColor;
    public static final int UIRelativeLayout_backgroundColor = R.styleable.UIRelativeLayout_backgroundColor;
    public static final int UIRelativeLayout_gradientBackgroundColor = R.styleable.UIRelativeLayout_gradientBackgroundColor;
    public static final int UIRelativeLayout_orientation = R.styleable.UIRelativeLayout_orientation;

    /**
     * Unlike the other arrays, this name carries a Styleable suffix, while its indices drop the
     * prefix; names such as backgroundColor and gradientColor therefore apply to this array only.
     */
    public static final int[] UITextViewStyleable = R.styleable.UITextView;
    public static final int cornerRadius = R.styleable.UITextView_cornerRadius;
    public static final int shadowOffsetX = R.styleable.UITextView_shadowOffsetX;
    public static final int shadowOffsetY = R.styleable.UITextView_shadowOffsetY;
    public static final int shadowColor = R.styleable.UITextView_shadowColor;
    public static final int backgroundColor = R.styleable.UITextView_backgroundColor;
    public static final int gradientColor = R.styleable.UITextView_gradientColor;
    /**
     * Holds the text view's orientation index under the name defaultAttr.
     */
    public static final int defaultAttr = R.styleable.UITextView_orientation;
}

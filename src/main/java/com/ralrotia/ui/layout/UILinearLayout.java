/*
 * Draws a rounded, optionally two-color background and border behind a LinearLayout's children,
 * using values read from XML attributes or set through the setters. The constructor reads the
 * radius, border and color attributes once. onDraw hands them to UIView's drawing helpers, and
 * onMeasure passes the measured size through UIView.adjustSize with the border width and offset.
 * Each color or radius setter calls invalidate so that the next onDraw uses the new values.
 */
package com.ralrotia.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ralrotia.ui.AttrIds;
import com.ralrotia.ui.DimenIds;
import com.ralrotia.ui.UIView;

public class UILinearLayout extends LinearLayout {
    public float getRadius() {
        return radius;
    }

    private float radius;

    private float borderWidth;
    private float borderOffset;
    private int borderColor;
    /**
     * Defaults to borderColor when the attribute is absent, so the border keeps one color unless a
     * second one is given.
     */
    private int borderGradientColor;

    private int backgroundColor;
    /**
     * Defaults to backgroundColor, so the fill stays a single color until a second color is
     * supplied.
     */
    private int gradientBackgroundColor;

    public UILinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttrIds.UILinearLayout, defStyleAttr, 0);
        // Dimensions come back in pixels; the radius falls back to the DimenIds.defaultRadius
        // resource, and the border width and offset fall back to 0.
        radius = a.getDimension(AttrIds.UILinearLayout_radius, getResources().getDimension(DimenIds.defaultRadius));
        borderWidth = a.getDimension(AttrIds.UILinearLayout_borderWidth, 0.f);
        borderOffset = a.getDimension(AttrIds.UILinearLayout_borderOffset, 0.f);
        borderColor = a.getColor(AttrIds.UILinearLayout_borderColor, 0x0);
        borderGradientColor = a.getColor(AttrIds.UILinearLayout_borderGradientColor, borderColor);

        backgroundColor = a.getColor(AttrIds.UILinearLayout_backgroundColor, 0x0);
        gradientBackgroundColor = a.getColor(AttrIds.UILinearLayout_gradientBackgroundColor, backgroundColor);

        a.getInt(AttrIds.UILinearLayout_orientation, 1);

        a.recycle();

        // ViewGroups skip onDraw by default; without this call the custom background and border
        // would never be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the background and border sit beneath
        // them; the border comes second so the fill does not cover it.
        UIView.drawBackground(canvas, UIView.computeBorderRect(canvas, borderWidth, borderOffset), backgroundColor, gradientBackgroundColor, radius);
        UIView.drawGradientBorder(canvas, radius, borderWidth, borderOffset, borderColor, borderGradientColor);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size can only be read and adjusted after the parent measure has set it.
        setMeasuredDimension(UIView.adjustSize(getMeasuredWidth(), borderWidth, borderOffset),
                UIView.adjustSize(getMeasuredHeight(), borderWidth, borderOffset));
    }

    @Override
    public void setBackground(Drawable background) {
        // Only a ColorDrawable is taken; its color replaces backgroundColor,
        // gradientBackgroundColor is kept, and any other drawable is ignored.
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Both ends get one color, so a gradient set earlier is lost; call
        // setGradient_backgroundColor afterwards for a two-color fill.
        gradientBackgroundColor = color;
        backgroundColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        // Both border colors are overwritten, so setBorderGradientColor has to be called after
        // this to keep a two-color border.
        borderGradientColor = color;
        borderColor = color;
        invalidate();
    }

    public void setBorderGradientColor(int color) {
        borderGradientColor = color;
        invalidate();
    }

    public void setGradient_backgroundColor(int color) {
        gradientBackgroundColor = color;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}

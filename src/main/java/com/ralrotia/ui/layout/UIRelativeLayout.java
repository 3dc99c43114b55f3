/*
 * Draws a rounded, optionally two-color background and a single-color border behind a
 * RelativeLayout's children. The values come from XML attributes read once in the constructor.
 * onDraw passes them to UIView.drawBackground and UIView.drawBorder, and onMeasure adjusts the
 * measured size by the border width and offset. The setters for border color and gradient
 * background accept Drawables and use only their ColorDrawable color.
 */
package com.ralrotia.ui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ralrotia.ui.AttrIds;
import com.ralrotia.ui.DimenIds;
import com.ralrotia.ui.UIView;

public class UIRelativeLayout extends RelativeLayout {
    public float getRadius() {
        return radius;
    }

    private float radius;

    private float borderWidth;
    private float borderOffset;
    private int borderColor;

    private int backgroundColor;
    /**
     * Defaults to backgroundColor, so the fill stays a single color until another color is set.
     */
    private int gradientBackgroundColor;

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttrIds.UIRelativeLayout, defStyleAttr, 0);
        // Dimensions are in pixels; the radius falls back to DimenIds.defaultRadius, and the
        // border width and offset fall back to 0.
        radius = a.getDimension(AttrIds.UIRelativeLayout_radius, getResources().getDimension(DimenIds.defaultRadius));
        borderWidth = a.getDimension(AttrIds.UIRelativeLayout_borderWidth, 0.f);
        borderOffset = a.getDimension(AttrIds.UIRelativeLayout_borderOffset, 0.f);
        borderColor = a.getColor(AttrIds.UIRelativeLayout_borderColor, 0x0);

        backgroundColor = a.getColor(AttrIds.UIRelativeLayout_backgroundColor, 0x0);
        gradientBackgroundColor = a.getColor(AttrIds.UIRelativeLayout_gradientBackgroundColor, backgroundColor);

        a.getInt(AttrIds.UIRelativeLayout_orientation, 1);

        a.recycle();

        // Without this, the ViewGroup would skip onDraw and no background or border would appear.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background and border are painted before the children, so they stay underneath; the
        // border comes after the fill so it is not covered.
        UIView.drawBackground(canvas, UIView.computeBorderRect(canvas, borderWidth, borderOffset), backgroundColor, gradientBackgroundColor, radius);
        UIView.drawBorder(canvas, radius, borderWidth, borderOffset, borderColor);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Reads the size the parent measure just set and replaces it with the size adjusted for
        // the border.
        setMeasuredDimension(UIView.adjustSize(getMeasuredWidth(), borderWidth, borderOffset),
                UIView.adjustSize(getMeasuredHeight(), borderWidth, borderOffset));
    }

    @Override
    public void setBackground(Drawable background) {
        // Only a ColorDrawable changes backgroundColor; gradientBackgroundColor is untouched and
        // other drawables are ignored.
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) background).getColor();
        }
    }

    public void setBorderColor(Drawable borderColor) {
        // Input that is not a ColorDrawable is ignored and triggers no redraw.
        if (borderColor instanceof ColorDrawable) {
            this.borderColor = ((ColorDrawable) borderColor).getColor();
            invalidate();
        }
    }

    public void setBorderWidth(int borderWidth) {
        // Only stores the value; it is used by the next onMeasure and onDraw, and this setter
        // triggers neither.
        this.borderWidth = borderWidth;
    }

    public void setGradientBackground(Drawable gradientBackground) {
        // Changes only the second fill color; backgroundColor stays as it was.
        if (gradientBackground instanceof ColorDrawable) {
            this.gradientBackgroundColor = ((ColorDrawable) gradientBackground).getColor();
            invalidate();
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}

/*
 * Shows text over a background built from two colors and a corner radius, plus a shadow built from
 * offsets and a color. The style values are read once from XML attributes in the constructor.
 * onMeasure enlarges the size the superclass computes through UIView helpers. onDraw paints the
 * background and shadow before the superclass draws the text, and the color setters change the
 * fields onDraw reads.
 */
package com.ralrotia.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrotia.ui.AttrIds;
import com.ralrotia.ui.DimenIds;
import com.ralrotia.ui.UIView;

public class UITextView extends TextView {

    private float cornerRadius;
    private float shadowOffsetY;
    private float shadowOffsetX;

    private int shadowColor;
    private int backgroundColor;
    private int gradientColor;

    /**
     * Passes a defStyleAttr of 0, so no theme default style applies.
     */
    public UITextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        TypedArray typedArray = getContext().
                getTheme().
                obtainStyledAttributes(attrs, AttrIds.UITextViewStyleable, defStyleAttr, 0);
        // When the attribute is absent, the radius falls back to a dimension resource rather than
        // 0.
        cornerRadius = typedArray.getDimension(AttrIds.cornerRadius, getResources().getDimension(DimenIds.defaultCornerRadius));
        shadowOffsetX = typedArray.getDimension(AttrIds.shadowOffsetX, 0);
        shadowOffsetY = typedArray.getDimension(AttrIds.shadowOffsetY, 0);
        shadowColor = typedArray.getColor(AttrIds.shadowColor, Color.TRANSPARENT);

        backgroundColor = typedArray.getColor(AttrIds.backgroundColor, Color.TRANSPARENT);
        // When no gradient color is given, it equals the background color, so both ends of the
        // background are the same color.
        gradientColor = typedArray.getColor(AttrIds.gradientColor, backgroundColor);

        // read but not used
        typedArray.getInt(AttrIds.defaultAttr, 1);

        // All reads must come before recycle, since the array is returned for reuse.
        typedArray.recycle();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = UIView.computeContentRect(canvas, shadowOffsetX, shadowOffsetY);
        UIView.drawBackground(canvas, rectF, backgroundColor, gradientColor, cornerRadius);
        UIView.drawShadow(canvas, cornerRadius, shadowOffsetX, shadowOffsetY, shadowColor);
        // Runs last so the text is drawn on top of the background and shadow.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first so getMeasuredWidth and getMeasuredHeight hold the superclass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width gains the radius cut to an int: a measured 100 with radius 8.5 becomes 108 before
        // the shadow adjustment.
        int with = UIView.measureWithShadow(getMeasuredWidth() + (int) cornerRadius, shadowOffsetX, shadowOffsetY);
        int height = UIView.measureWithShadow(getMeasuredHeight(), shadowOffsetX, shadowOffsetY);
        setMeasuredDimension(with, height);
    }

    @Override
    public void setBackground(Drawable background) {
        // Only a ColorDrawable's color is kept; any other drawable leaves backgroundColor
        // unchanged.
        if (background instanceof ColorDrawable) {
            int backgroundColor = ((ColorDrawable) background).getColor();
            this.backgroundColor = backgroundColor;
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }


    public void setGradientBackgroundColor(int gradientColor) {
        this.gradientColor = gradientColor;
        invalidate();
    }
}

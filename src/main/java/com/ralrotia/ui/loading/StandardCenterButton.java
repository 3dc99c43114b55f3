/*
 * Shifts the whole text view's drawing to the right when a left compound drawable is set, so an
 * icon 24dp wide ends up horizontally centered in the button.
 */
package com.ralrotia.ui.loading;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrotia.commonutils.AppContextHolder;

public class StandardCenterButton extends TextView {
    public StandardCenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StandardCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // getCompoundDrawables holds left, top, right and bottom, so index 0 is the left drawable.
        if (compoundDrawables != null) {
            if (compoundDrawables[0] != null) {
                Resources resources = AppContextHolder.getAppContext().getResources();
                float scale = resources.getDisplayMetrics().density;
                // 24dp in pixels plus 0.5, kept as a float; for example, density 3 gives 72.5.
                float size = (float) ((24 * scale) + 0.5f);
                float contentWidth = getWidth();
                // Half of the spare width: a 300px-wide button at density 3 is translated by (300
                // − 72.5) / 2 = 113.75px.
                float startElasticity = (contentWidth - size) / 2;
                canvas.translate(startElasticity, 0);
            }
        }
        super.onDraw(canvas);
    }
}

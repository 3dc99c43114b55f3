/*
 * Static helpers for the library's bordered and shadowed views. The measure methods add room for a
 * border or shadow, the compute methods give the rectangles to draw in, and the draw methods paint
 * background, border and shadow in a solid color or a horizontal gradient. A view measures with
 * adjustSize or measureWithShadow, then at draw time passes the same border or shadow values to
 * the rect and draw methods so that the pieces line up.
 */
package com.ralrotia.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Measuring and drawing helpers of the UI library's views. The border sits along the canvas
 * edge, the background inside it past the offset; a shadow falls on the side its offsets point.
 */
public final class UIView {

    /** The size with room for the border and its offset on both sides. */
    public static int adjustSize(int size, float borderWidth, float borderOffset) {
        // Both sides count: size 100, border 2 and offset 3 give 110. The fraction is cut off, so
        // border 2.25 with offset 0 gives 104.
        return size + (int) (2 * (borderWidth + borderOffset));
    }

    /** The size with room for the larger of the shadow offsets. */
    public static int measureWithShadow(int size, float shadowOffsetX, float shadowOffsetY) {
        // Only the larger offset is added, once, with its sign ignored: offsets 4 and -6 add 6.
        return size + (int) Math.max(Math.abs(shadowOffsetX), Math.abs(shadowOffsetY));
    }

    /** The canvas less the border and its offset: where the background goes. */
    public static RectF computeBorderRect(Canvas canvas, float borderWidth, float borderOffset) {
        float inset = borderWidth + borderOffset;
        return new RectF(inset, inset, canvas.getWidth() - inset, canvas.getHeight() - inset);
    }

    /** The canvas less the shadow's offsets, taken on the side the shadow falls. */
    public static RectF computeContentRect(Canvas canvas, float shadowOffsetX, float shadowOffsetY) {
        // A positive offset trims the far side and a negative one the near side: on a 100x100
        // canvas, offsets 5 and -3 give the rect from 0,3 to 95,100.
        return new RectF(Math.max(0, -shadowOffsetX), Math.max(0, -shadowOffsetY),
                canvas.getWidth() - Math.max(0, shadowOffsetX), canvas.getHeight() - Math.max(0, shadowOffsetY));
    }

    /** Fills the rounded rect, left to right from color to gradientColor; solid when both are equal. */
    public static void drawBackground(Canvas canvas, RectF rect, int color, int gradientColor, float radius) {
        canvas.drawRoundRect(rect, radius, radius, paint(rect, color, gradientColor));
    }

    public static void drawBorder(Canvas canvas, float radius, float borderWidth, float borderOffset, int color) {
        drawGradientBorder(canvas, radius, borderWidth, borderOffset, color, color);
    }

    /** A stroke of borderWidth along the canvas edge, its corners round about the background's. */
    public static void drawGradientBorder(Canvas canvas, float radius, float borderWidth, float borderOffset,
                                          int color, int gradientColor) {
        if (borderWidth <= 0) {
            return;
        }
        // A stroke is centred on its path, so insetting by half the width keeps it on the canvas:
        // width 4 on a 100-wide canvas puts the path from 2 to 98 and the paint from 0 to 100.
        float half = borderWidth / 2;
        RectF rect = new RectF(half, half, canvas.getWidth() - half, canvas.getHeight() - half);
        Paint paint = paint(rect, color, gradientColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // The stroke's centre lies half a stroke plus the offset outside the background rect, so
        // growing the radius by that much keeps the corners concentric with the background's.
        float outer = radius + borderOffset + half;
        canvas.drawRoundRect(rect, outer, outer, paint);
    }

    /** The content's rounded rect moved by the offsets, painted only where the content is not. */
    public static void drawShadow(Canvas canvas, float radius, float shadowOffsetX, float shadowOffsetY, int color) {
        RectF content = computeContentRect(canvas, shadowOffsetX, shadowOffsetY);
        Path contentPath = new Path();
        contentPath.addRoundRect(content, radius, radius, Path.Direction.CW);
        RectF shadow = new RectF(content);
        shadow.offset(shadowOffsetX, shadowOffsetY);
        // Save and restore confine the clip to the shadow; without restore, the caller's later
        // drawing would also be clipped out of the content area.
        canvas.save();
        canvas.clipPath(contentPath, Region.Op.DIFFERENCE);
        canvas.drawRoundRect(shadow, radius, radius, paint(shadow, color, color));
        canvas.restore();
    }

    private static Paint paint(RectF rect, int color, int gradientColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A shader overrides the paint color, so equal colors use a plain fill. A gradient runs
        // along x only, from the rect's left to its right, and is clamped beyond them.
        if (color == gradientColor) {
            paint.setColor(color);
        } else {
            paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, color, gradientColor, Shader.TileMode.CLAMP));
        }
        return paint;
    }
}

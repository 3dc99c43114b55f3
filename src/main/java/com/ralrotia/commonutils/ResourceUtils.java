/*
 * Looks up colors, drawables and strings through the application context in AppContextHolder. When
 * no context is set, these return 0, null and "" respectively. It also renders a View into PNG
 * bytes.
 */
package com.ralrotia.commonutils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class ResourceUtils {

	/**
	 * 获取资源中指定ID对应颜色
	 */
	public static int getColor(int id) {
		if (AppContextHolder.getAppContext() != null) {
			// This uses the theme-less Resources lookup; an id that is not found throws
			// Resources.NotFoundException.
			return AppContextHolder.getAppContext().getResources().getColor(id);
		}
		return 0;
	}

	/**
	 * 获取资源中指定ID对应Drawable
	 */
	public static Drawable getDrawable(int id) {
		if (AppContextHolder.getAppContext() != null) {
			return AppContextHolder.getAppContext().getResources().getDrawable(id);
		}
		return null;
	}


	/**
	 * 获取资源中指定ID对应字符串
	 */

	public static String getString(int id) {
		if (AppContextHolder.getAppContext() != null) {
			// When no context is set, it returns "" rather than null, so callers cannot tell that
			// case apart from an empty resource.
			return AppContextHolder.getAppContext().getString(id);
		}
		return "";
	}

	public static String getFormattedString(int id, Object... args) {
		if (AppContextHolder.getAppContext() != null) {
			// The args fill the format specifiers of the string resource; for example, "%1$d
			// items" with 3 gives "3 items".
			return AppContextHolder.getAppContext().getString(id, args);
		}
		return "";
	}


	/**
	 * 绘制view内容成图片内容
	 */

	public static byte[] captureView(View view, int quality) {
		// Returns null for a null view or a view of zero size.
		if (view == null) {
			return null;
		}
		// These calls set drawing-cache options on the view. The image itself is drawn into a new
		// bitmap by drawViewToBitmap.
		view.setDrawingCacheEnabled(true);
		view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		Bitmap screenShotBitmap = drawViewToBitmap(view, Color.TRANSPARENT);
		if (screenShotBitmap == null) {
			return null;
		}

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so Bitmap.compress ignores quality for this format.
		screenShotBitmap.compress(Bitmap.CompressFormat.PNG, quality, output);

		return output.toByteArray();
	}


	private static Bitmap drawViewToBitmap(View view, int backgroundColor) {
		int width = view.getWidth();
		int height = view.getHeight();
		// A view that has not been laid out has size 0. Returning null here avoids createBitmap,
		// which rejects a zero width or height.
		if (width == 0 || height == 0) {
			return null;
		}
		// ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view allocates 8,294,400 bytes.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(backgroundColor);
		// Lays the view out at its current size and position before drawing.
		view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
		// Draws the view over the background color filled just above.
		view.draw(canvas);
		return bitmap;
	}

}

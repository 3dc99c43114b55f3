/*
 * Converts dp to pixels using a display density that is cached on first use. It also caches the
 * screen width and height read from the default display of the application context. Both sizes are
 * loaded together by the first width or height call that finds a cached value of zero or less.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DisplayUtils {
	private static int screenWidth;

	private static int screenHeight;

	private static float density;

	public static int dpToPx(final int dp) {
		if (density == 0 && AppContextHolder.getAppContext() != null && AppContextHolder.getAppContext().getResources() != null && AppContextHolder.getAppContext().getResources().getDisplayMetrics() != null) {
			density = (float) AppContextHolder.getAppContext().getResources().getDisplayMetrics().density;
		}
		// With no context, density stays 0 and the result is 0. For example, density 2.75 and dp
		// 10 give 27.5 + 0.5 = 28. A cast to int truncates toward zero, so -10 dp at density 2
		// gives -19.
		return (int) (dp * density + 0.5f);
	}


	/**
	 * 获取屏幕可以使用显示的高度（屏幕高度减去底部虚拟按钮的高度）
	 */
	public static int getScreenHeight() {
		if (screenHeight <= 0) {
			initScreenSize();
		}
		return screenHeight;
	}

	private static void initScreenSize() {
		// Requires an app context; if none is set, this call fails with a NullPointerException.
		WindowManager windowManager = (WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		Point screeenSizePoint = new Point();
		//下面这句需要API>=17，结果未被使用
		windowManager.getDefaultDisplay().getRealSize(screeenSizePoint);

	}

	/**
	 * 获取屏幕可以使用显示的宽度
	 */
	public static int getScreenWidth() {
		if (screenWidth <= 0) {
			initScreenSize();
		}
		return screenWidth;
	}

}

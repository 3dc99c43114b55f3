/*
 * Holds a shared Handler statically. getMainHandler returns null until setMainHandler stores one.
 */
package com.ralrotia.commonutils;

import android.os.Handler;

public class MainHandler extends Handler {

	private static Handler mainHandler;

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static void setMainHandler(Handler mainHandler) {
		MainHandler.mainHandler = mainHandler;
	}
}

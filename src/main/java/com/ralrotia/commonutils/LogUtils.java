/*
 * Exposes one static log method that takes a flag and a query string; its body uses neither.
 */
package com.ralrotia.commonutils;

public class LogUtils {

	/**
	 * 空实现
	 */
	public static void log(boolean enabled, String sql) {
	}
}

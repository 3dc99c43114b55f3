/*
 * Provides one lazily created instance whose getSharedPreferences opens the private "curUser"
 * preferences file through the application context on every call, so setAppContext must run first.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息存储
 */
public class UserPrefs {
	public static UserPrefs getInstance() {
		// Locking on the class object means only one instance is created, even when several
		// threads call at once.
		synchronized (UserPrefs.class) {
			if (instance == null) {
				instance = new UserPrefs();
			}
			return instance;
		}
	}

	private static UserPrefs instance;

	public SharedPreferences getSharedPreferences() {
		Context context = AppContextHolder.getAppContext();
		SharedPreferences sharedPreferences = context.getSharedPreferences("curUser", Context.MODE_PRIVATE);
		return sharedPreferences;
	}

}

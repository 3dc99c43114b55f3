/*
 * Stand-in for the upgrade SDK's storage (not served): the app's shared preferences.
 */
package com.tencent.upgrade.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private static final PreferencesManager INSTANCE = new PreferencesManager();
    private SharedPreferences preferences;

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("upgrade_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

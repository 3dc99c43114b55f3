/*
 * Stand-in for the upgrade SDK's persisted value (not served): one value kept as JSON under its
 * key in PreferencesManager, read once and then held in memory. get() gives the default while no
 * value is set; set(null) clears it.
 */
package com.tencent.upgrade.storage;

import com.google.gson.Gson;

public class PersistenceObject<T> {
    private static final Gson GSON = new Gson();
    private final String key;
    private final T defaultValue;
    private T value;
    private boolean loaded;

    public PersistenceObject(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (!loaded) {
            String json = PreferencesManager.getInstance().getString(key);
            value = json == null ? null : (T) GSON.fromJson(json, defaultValue.getClass());
            loaded = true;
        }
        return value == null ? defaultValue : value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        loaded = true;
        PreferencesManager.getInstance().putString(key, newValue == null ? null : GSON.toJson(newValue));
    }

    @Override
    public String toString() {
        return key + "=" + get();
    }
}

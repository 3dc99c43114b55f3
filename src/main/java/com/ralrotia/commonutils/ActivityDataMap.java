package com.ralrotia.commonutils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys are strong references; ActivityDataCleaner removes an entry on ON_DESTROY.
 */
public class ActivityDataMap {
	// 生命周期监听对象持有Activity的HashMap
	static Map<Activity, Object> activityData = new HashMap<>();
}

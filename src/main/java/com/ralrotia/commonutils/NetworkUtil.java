/*
 * Sorts the active connection into one of the int constants below. It reads ConnectivityManager's
 * active network and, for mobile networks only, its subtype.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	public static final int NETWORK_NONE = 0;
	public static final int NETWORK_WIFI = 1;
	public static final int NETWORK_2G = 2;
	public static final int NETWORK_3G = 3;
	public static final int NETWORK_4G = 4;
	public static final int NETWORK_OTHER = 5;

	public static boolean isConnected(Context context) {
		return getNetworkType(context) != NETWORK_NONE;
	}

	/**
	 * 当前网络类型：0 无网络，1 WIFI，2/3/4 移动网络的代数，5 其他
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// No manager, no active network, or a network not yet connected all count as NETWORK_NONE,
		// which is the one value isConnected tests against.
		if (info == null || !info.isConnected()) {
			return NETWORK_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NETWORK_WIFI;
		}
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return NETWORK_OTHER;
		}
		// Only the listed 2G subtypes and LTE are matched. NR is reported as NETWORK_OTHER, and
		// every other subtype, including unknown ones, falls to NETWORK_3G.
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return NETWORK_2G;
			case TelephonyManager.NETWORK_TYPE_LTE:
				return NETWORK_4G;
			case TelephonyManager.NETWORK_TYPE_NR:
				return NETWORK_OTHER;
			default:
				return NETWORK_3G;
		}
	}
}

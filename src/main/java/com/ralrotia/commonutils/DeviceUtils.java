/*
 * Reads device properties: Android ID, model, serial, OS and SDK versions, screen size and a root
 * hint. Several of these are cached in static fields. Android ID, model and serial are also stored
 * in the "base_device" SharedPreferences file, which is read before the system is queried. Those
 * three and the sanitized model return "" while enabled is false, so setEnabled(true) must be
 * called first. The IMEI, OAID and UDID getters only return their fields, or "" when a field is
 * null.
 */
package com.ralrotia.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ralrotia.commonutils.log.Logger;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtils {
	private static final String FILE_NAME = "base_device";
	private static String androidId;
	/**
	 * Three states: -1 means not checked yet, 1 means rooted, 0 means not rooted.
	 */
	private static int rootState = -1;
	private static String sanitizedModel;
	private static String model;
	private static String serial;

	private static String imei;

	private static String oaid;

	private static String udid;

	/**
	 * Starts as false, which blocks every lookup that is gated on it until setEnabled(true) is
	 * called.
	 */
	private static boolean enabled;

	public static String getSdkVersion() {
		return Build.VERSION.SDK_INT + "";
	}

	/**
	 * get androidId by device
	 */
	public static synchronized String getAndroidId(Context context) {
		// A value cached by an earlier system read is returned even if enabled is later set back
		// to false.
		if (androidId != null) {
			return androidId;
		}
		if (!enabled) {
			return "";
		}
		if (context == null) {
			return "";
		}
		// A value found in preferences is returned without being cached, so every call rereads the
		// file until a system read fills androidId.
		String androidId2 = readPref(context, "base_android_id");
		if (androidId2 != null) {
			return androidId2;
		}
		try {
			Logger.info("DeviceUtils", "get androidId");
			// Settings can return null. savePref skips a null value, and the method then returns
			// "".
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

			savePref(context, "base_android_id", androidId);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return androidId == null ? "" : androidId;
	}

	/**
	 * get brand by device
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * get cpu type
	 */
	public static String getCpuAbi() {
		return Build.CPU_ABI;
	}

	/**
	 * get screen height
	 */
	public static int getScreenHeight(Context context) {
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Any exception, such as the one raised by a null context, gives 0.
			return windowManager.getDefaultDisplay().getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static synchronized String getSanitizedModel() {
		if (sanitizedModel != null) {
			return sanitizedModel;
		}
		if (!enabled) {
			return "";
		}
		// The character class removes spaces, '|', '/', '_' and '&'; for example, "Pixel 7_Pro"
		// becomes "Pixel7Pro".
		final String model = "" + getModel().replaceAll("[ |\\/|\\_|\\&|\\|]", "");
		String result = "";
		try {
			// Removes CJK ideographs in the range U+4E00 to U+9FA5.
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
			Matcher m = p.matcher(model);
			String stripped = m.replaceAll("");
			// Decoding the UTF-8 bytes as ISO-8859-1 maps each byte to one char. ASCII text is
			// unchanged, but any other remaining character becomes several chars.
			result = new String(stripped.getBytes("UTF-8"), "ISO8859-1");
		} catch (Exception e) {

		}
		// If an exception occurs, result stays "", and that empty value is cached for all later
		// calls.
		sanitizedModel = result;
		return result;
	}

	/**
	 * get screen width
	 */
	public static int getScreenWidth(Context context) {
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			return windowManager.getDefaultDisplay().getWidth();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * get imei by device
	 */
	public static String getImei(Context context) {
		return imei != null ? imei : "";
	}

	public static String getOaid(Context context) {
		return oaid != null ? oaid : "";
	}

	public static String getUdid(Context context) {
		return udid != null ? udid : "";
	}

	/**
	 * get whether the device is rooted
	 */
	public static boolean isRooted(Context context) {
		// isRootByFile runs once; after that the cached state answers every call.
		if (rootState != -1) {
			return rootState == 1;
		} else {
			boolean rooted = isRootByFile();
			if (rooted) {
				rootState = 1;
			} else {
				rootState = 0;
			}
			return rooted;
		}
	}

	/**
	 * judge whether the device is rooted by file
	 */
	public static boolean isRootByFile() {
		Logger.log("DeviceUtils", "getIsRootByFile");
		try {
			// Looks for an "su" file in each of five directories and returns true on the first one
			// found. An exception during the search gives false.
			final String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
			for (String path : paths) {
				final File file = new File(path + "su");
				if (file.exists()) {
					Logger.log("DeviceUtils", path);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * get device model
	 */
	public synchronized static String getModel() {
		if (model == null) {
			if (!enabled) {
				return "";
			}
			// Reads through the AppContextHolder context, so setAppContext must have been called.
			// readPref dereferences the context.
			String result = readPref(AppContextHolder.getAppContext(), "base_model");
			if (result != null) {
				model = result;
				return model;
			}
			Logger.info("DeviceUtils", "get model");
			model = Build.MODEL;
			savePref(AppContextHolder.getAppContext(), "base_model", model);
		}
		return model;
	}

	/**
	 * Applies the same CJK removal and byte re-decoding as getSanitizedModel, but the result is
	 * not cached. On failure it returns "".
	 */
	public static String getOsVersion() {
		String osVersion = "";
		String release = Build.VERSION.RELEASE;
		try {
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
			Matcher m = p.matcher(release);
			String stripped = m.replaceAll("");
			osVersion = new String(stripped.getBytes("UTF-8"), "ISO8859-1");
		} catch (Exception e) {
		}
		return osVersion;
	}

	public static String getPackageName(Context context) {
		return context.getApplicationInfo().packageName;
	}

	/**
	 * get device serial
	 */
	public synchronized static String getSerial() {
		if (serial == null) {
			if (!enabled) {
				return "";
			}
			// Follows the same steps as getModel: use the cached field, then the stored
			// preference, then Build.SERIAL, which is saved when it is not null.
			String result = readPref(AppContextHolder.getAppContext(), "base_serial");
			if (result != null) {
				serial = result;
				return serial;
			}
			Logger.info("DeviceUtils", "get serial");

			serial = Build.SERIAL;

			savePref(AppContextHolder.getAppContext(), "base_serial", serial);
		}
		return serial;
	}

	/**
	 * read preferences
	 */
	@Nullable
	private static String readPref(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// Returns null when the key is absent, which callers take to mean the value is not stored
		// yet.
		String result = preferences.getString(key, null);
		return result;
	}

	private static void savePref(Context context, String key, String value) {
		if (value == null) {
			Logger.warn("DeviceUtils", "save but value is null key is " + key);
			return;
		}
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public static void setEnabled(boolean enabled) {
		DeviceUtils.enabled = enabled;
	}
}

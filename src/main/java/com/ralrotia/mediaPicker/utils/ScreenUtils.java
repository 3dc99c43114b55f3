/*
 * Static helpers for display measurements and device checks used by the picker: pixel conversion,
 * grid column width, navigation and status bar heights, camera and external storage availability,
 * and timestamped names for new media files. Each method is independent and keeps no state.
 * KeyboardHeightWatcher combines hasNavigationBar and getNavigationBarHeight to set its threshold.
 */
package com.ralrotia.mediaPicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * 创建文件夹和文件
     *
     * @param folder          文件夹路径
     * @param fileNamePrefix  文件名前缀
     * @param fileNameSuffix  文件名后缀
     * @return 文件
     */
    public static File createTimestampedFile(File folder, String fileNamePrefix, String fileNameSuffix) {
        // 创建文件夹
        if (!folder.exists() || !folder.isDirectory()) {
            // Only the folder is created here; the returned File itself is not created on disk.
            folder.mkdirs();
        }
        // 创建指定图片名称
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        // The stamp has a fixed 15-character pattern with one-second resolution, so two calls in
        // the same second with the same prefix and suffix give the same name.
        String time = dateFormat.format(new Date(System.currentTimeMillis()));
        // For example, prefix "IMG_" and suffix ".jpg" give IMG_ followed by the stamp and then
        // .jpg.
        String imageFileName = fileNamePrefix + time + fileNameSuffix;
        File file = new File(folder, imageFileName);
        // 返回文件
        return file;
    }

    /**
     * dp转化成像素
     *
     * @param context context
     * @param dpValue dpValue
     * @return int int
     */
    public static int dpToPx(Context context, float dpValue) {
        // The cast truncates, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 判断SD卡是否存在
     *
     * @return boolean boolean
     */
    public static boolean isExternalStorageMounted() {
        // True only when the state is exactly MEDIA_MOUNTED, so a read-only mount counts as
        // unavailable.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    public static int calculateColumnWidth(Activity activity,int columnCount){
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenDensity = activity.getResources().getDisplayMetrics().densityDpi;
        // The gap between columns is 2 dp, truncated to whole pixels.
        int spaceWidth = (int) (activity.getResources().getDisplayMetrics().density * 2);
        // columnCount must be at least 1. Example: a 1080 px wide screen at density 3 with 3
        // columns gives a gap of 6, and (1080 - 12) / 3 = 356 px per column.
        return (screenWidth - spaceWidth * (columnCount-1)) / columnCount;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; if it is absent the id is 0 and the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取手机外部宽和高
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity){
        // Uses getMetrics, the same usable size that hasNavigationBar compares against the real
        // size.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 获取状态栏高度，失败时返回-1
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            // Reads the status_bar_height id by reflection on the platform's internal resource
            // class; any failure along the way lands in the catch and leaves -1.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * 相机是否可用
     */
    public static boolean hasCamera(Context context) {
        // Uses the application context's package manager to check the FEATURE_CAMERA system
        // feature.
        return context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasMenuKey = false;
        boolean hasBackKey = false;
        // API 17 and above: a bar is assumed when the real display size exceeds the usable size in
        // either dimension, e.g. a real height of 2340 against a usable 2214 gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            // 实际尺寸大于可用尺寸时说明有导航栏
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Below API 14 the answer is always true.
            return true;
        } else {
            // API 14 to 16: a bar is assumed only when the device has neither a permanent menu key
            // nor a back key.
            hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        }
        return !(hasMenuKey || hasBackKey);
    }
}

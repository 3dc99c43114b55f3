/*
 * Clears the app's notifications; if the notification service is missing, the call does nothing
 * instead of failing.
 */
package com.ralrotia.push;

import android.app.NotificationManager;
import android.content.Context;

public class PushUtils {

    /**
     * 清除本应用发出的全部通知
     */
    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

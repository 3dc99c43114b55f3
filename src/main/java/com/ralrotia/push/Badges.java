/*
 * Resets the launcher icon badge by broadcasting a badge-update intent with a count of zero,
 * naming this app's package and, when known, its launch activity. One lazily created instance is
 * shared through getInstance.
 */
package com.ralrotia.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：通过启动器的角标广播设置数字
 */
public class Badges {
    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private static class SingletonHolder {
        /**
         * Created on the first getInstance call through holder-class initialization, which the JVM
         * performs once and thread-safely.
         */
        private static final Badges INSTANCE = new Badges();
    }

    public static Badges getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void resetBadgeCount(Context context) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent or component, the class-name extra is left out and the broadcast
        // carries only the count and the package.
        ComponentName component = launcher == null ? null : launcher.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }
}

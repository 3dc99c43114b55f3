/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped, using Application lifecycle callbacks that the singleton registers once. When the count
 * rises to one, the background flag is cleared and every AppStateListener gets onAppEnter. When it
 * falls to zero, the flag is set and each listener gets onAppLeave. Listeners may be added or
 * removed at any time, since notification loops over a copy-on-write list.
 */
package com.tencent.upgrade.monitor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.tencent.upgrade.util.LogUtil;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 *         <p/>
 *         监听Activity声明周期
 */
public final class ActivityLifeCycleMonitor {
    private static final String TAG = "ActLifeCycleMonitor";
    /**
     * Copy-on-write lets a listener add or remove listeners during notification without a
     * ConcurrentModificationException, because each loop walks the list as it was when the loop
     * began.
     */
    private CopyOnWriteArrayList<AppStateListener> appStateListeners
            = new CopyOnWriteArrayList<AppStateListener>();
    /**
     * Set before the API level and context checks, so any later call returns at once even if this
     * one registered nothing.
     */
    private volatile boolean isRegistered;
    /**
     * Stays false until a stop brings the count to zero, so it reads false before any activity
     * callback has arrived.
     */
    private boolean isAppBackground;
    private boolean isRegSuccess;

    private ActivityLifeCycleMonitor() {
    }

    public static ActivityLifeCycleMonitor getInstance() {
        return Holder.INSTANCE;
    }

    public void addListener(AppStateListener listener) {
        appStateListeners.add(listener);
    }

    public void removeListener(AppStateListener listener) {
        appStateListeners.remove(listener);
    }

    private void notifyAppEnter() {
        LogUtil.d(TAG, "notifyAppEnter");
        for (AppStateListener listener : appStateListeners) {
            listener.onAppEnter();
        }
    }

    private void notifyAppLeave() {
        LogUtil.d(TAG, "notifyAppLeave");
        for (AppStateListener listener : appStateListeners) {
            listener.onAppLeave();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleListener(Context context) {
        if(isRegistered){
            return;
        }
        isRegistered = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        Application app = null;
        // Only an Activity or an Application yields an Application here; any other Context leaves
        // app null, and nothing is registered.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            app = activity.getApplication();
        } else if (context instanceof Application) {
            app = (Application) context;
        }
        if (app == null) {
            return;
        }
        try {
            app.registerActivityLifecycleCallbacks(new CustomLifeCycleListener());
            isRegSuccess = true;
        } catch (Exception ex) {
            LogUtil.e(TAG, "CustomLifeCycleListener register exception " + Log.getStackTraceString(ex));
            isRegSuccess = false;
        }
        if(isRegSuccess){
            LogUtil.d(TAG, "CustomLifeCycleListener register success");
        }
    }

    public boolean isAppBackground() {
        return isAppBackground;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private class CustomLifeCycleListener implements Application.ActivityLifecycleCallbacks {
        /**
         * Starts minus stops. If activity A starts B, the count goes to 1 when A starts, 2 when B
         * starts, then back to 1 when A stops, so the switch fires no leave event. Leave fires
         * only when the last started activity stops.
         */
        private int activityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // running status
            activityCount += 1;
            LogUtil.d(TAG, "onActivityStarted activityCount = " + activityCount);
            // Only the change from zero to one notifies, so further activity starts stay silent.
            if (activityCount == 1) {
                isAppBackground = false;
                notifyAppEnter();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // running status over
            activityCount -= 1;
            LogUtil.d(TAG, "onActivityStopped activityCount = " + activityCount);
            if (activityCount == 0) {
                isAppBackground = true;
                notifyAppLeave();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * The holder defers creating the instance until getInstance first runs, and class
     * initialization creates it only once.
     */
    private static class Holder {
        private static final ActivityLifeCycleMonitor INSTANCE = new ActivityLifeCycleMonitor();
    }

    public interface AppStateListener {
        void onAppEnter();

        void onAppLeave();
    }
}

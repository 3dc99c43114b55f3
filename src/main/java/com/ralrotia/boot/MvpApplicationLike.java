/*
 * Base for the application delegate built on DefaultRFixApplicationLike. It stores the application
 * context, installs itself as the default uncaught-exception handler, and sets up the main-thread
 * handler and MultiDex when the base context is attached. It then hands startup to the subclass's
 * onAppCreate between two Profiler checkpoints. Crashes go first to a crash reporter reached by
 * reflection, unless the subclass disables it, and then to the handler that was installed before
 * this one.
 */
package com.ralrotia.boot;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.ralrotia.boot.profile.Profiler;
import com.ralrotia.commonutils.AppContextHolder;
import com.ralrotia.commonutils.MainHandler;
import com.tencent.rfix.entry.DefaultRFixApplicationLike;
import com.tencent.rfix.loader.entity.RFixLoadResult;

import java.lang.reflect.Method;

public abstract class MvpApplicationLike extends DefaultRFixApplicationLike implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "MvpApplicationLike";

    public MvpApplicationLike(Application application, RFixLoadResult loadResult) {
        super(application, loadResult);
        AppContextHolder.setAppContext(application);
        // The previous default handler is saved before being replaced, so uncaughtException can
        // chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MainHandler.setMainHandler(new Handler(Looper.getMainLooper()));
        Profiler.getInstance("appLaunch").addCheckpoint("MvpApplicationLike attachBaseContext");
        // MultiDex is installed on the base context here, before onCreate, so classes in secondary
        // dex files are loadable during the rest of startup.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        Profiler.getInstance("appLaunch").addCheckpoint("MvpApplicationLike onCreate begin");
        super.onCreate();
        onAppCreate();
        Profiler.getInstance("appLaunch").addCheckpoint("MvpApplicationLike onCreate end");
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    /**
     * When this returns true, the crash reporter is skipped, but the previous handler is still
     * called.
     */
    public abstract boolean disableUncaught();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Report the crash through RQDManager, looked up by reflection.
        try {
            if(!disableUncaught()){
                Class mClazz = Class.forName("com.ralrotia.boot.rqd.RQDManager");
                if (mClazz == null) {
                    return;
                }
                Method mtd = mClazz.getDeclaredMethod("uncaughtFastCrash", Context.class, Thread.class, Throwable.class);
                if (mtd == null) {
                    return;
                }
                mtd.invoke(null, getApplication(), t, e);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // TimeoutExceptions are not passed on to the previous default handler.
        boolean isOkHttpTimeoutException = false;
        try {
            if (e != null) {
                // The match is on the text of toString(), so a wrapper exception created with a
                // TimeoutException as its cause, whose message then holds that class name, also
                // matches.
                isOkHttpTimeoutException = e.toString().contains("java.util.concurrent.TimeoutException");
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }

        if (defaultHandler != null && !isOkHttpTimeoutException) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public abstract void onAppCreate();

    Thread.UncaughtExceptionHandler defaultHandler;
}

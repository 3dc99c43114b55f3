/*
 * Stand-in for the hot-fix SDK's application delegate (not served): it serves its application's
 * start; no patch loader runs before it here.
 */
package com.tencent.rfix.entry;

import android.app.Application;
import android.content.Context;

import com.tencent.rfix.loader.entity.RFixLoadResult;

public abstract class DefaultRFixApplicationLike {
    private final Application application;

    public DefaultRFixApplicationLike(Application application, RFixLoadResult loadResult) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }
}

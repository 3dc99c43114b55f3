/*
 * Base Application that builds the singleton component on demand and injects the application from
 * it. The component manager holds a supplier that builds DaggerApplicationComponent around an
 * ApplicationContextModule wrapping this application. generatedComponent() delegates to that
 * manager.
 */
package com.ralrotia.bamboo.base;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HiltProxyApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            DaggerApplicationComponent.ApplicationComponentBuilder builder = DaggerApplicationComponent.builder();
            builder.applicationContextModule(new ApplicationContextModule(Hilt_HiltProxyApplication.this));
            return builder.build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((HiltProxyApplication) UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }
}

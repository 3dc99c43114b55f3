/*
 * Injects an activity as an ARGuideActivity through ARGuideActivityEntryPoint at the start of
 * onCreate. It uses an activity component manager that is created on first use and cached behind a
 * lock, and view models come from Hilt's activity factory.
 */
package com.ralrotia.bamboo.unity.ar;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ARGuideActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked check in componentManager never sees a half-built manager.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    protected void inject() {
        // The flag keeps injection to one pass even if a subclass also calls inject; the cast
        // needs the instance to be an ARGuideActivity.
        if (!this.injected) {
            this.injected = true;
            ((ARGuideActivityEntryPoint) this.generatedComponent()).injectActivity((ARGuideActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects before super.onCreate so injected fields are already set when the superclass's
        // onCreate, and anything it starts, runs.
        this.inject();
        super.onCreate(savedInstanceState);
    }
}

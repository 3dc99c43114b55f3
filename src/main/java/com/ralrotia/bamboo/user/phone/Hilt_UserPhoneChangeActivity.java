/*
 * Gives the activity its Hilt activity component and injects it once, at the start of onCreate.
 * componentManager lazily builds one ActivityComponentManager under a lock. generatedComponent
 * asks that manager for the component, and inject casts the component to
 * UserPhoneChangeActivityEntryPoint to fill the subclass's fields.
 */
package com.ralrotia.bamboo.user.phone;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserPhoneChangeActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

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

    /**
     * The injected flag turns every call after the first into a no-op.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((UserPhoneChangeActivityEntryPoint)this.generatedComponent()).inject((UserPhoneChangeActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set when the
        // superclass's onCreate runs.
        this.inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager exists, the volatile read skips the lock. The
        // second check inside the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }
}

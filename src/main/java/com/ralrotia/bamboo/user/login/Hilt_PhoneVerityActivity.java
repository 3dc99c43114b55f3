/*
 * Base activity that gives PhoneVerityActivity Hilt field injection. onCreate calls inject before
 * super.onCreate. inject gets the generated component from an activity component manager that is
 * built lazily under a lock, then hands this activity to the PhoneVerityActivityInjector entry
 * point. The injected flag makes later calls to inject do nothing.
 */
package com.ralrotia.bamboo.user.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneVerityActivity extends CoreBaseFragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published inside the synchronized block is fully seen by threads
     * that read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Starts false in the constructor and becomes true on the first inject call.
     */
    private boolean injected;

    public Hilt_PhoneVerityActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    protected void inject() {
        // The flag is set before the injector call, so a nested or repeated call will not inject
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((PhoneVerityActivityInjector) generatedComponent()).injectPhoneVerityActivity((PhoneVerityActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first, so fields are set before any code in the superclass's onCreate
        // runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's activity factory, so Hilt view models are created from the component.
        return DefaultViewModelFactories.getActivityFactory(this);
    }
}

/*
 * Connects ZZBaseFragmentActivity to Hilt. onCreate calls inject before the base class runs.
 * inject builds the activity component manager lazily through componentManager and passes the
 * activity to TransactionPasswordActivityInjector. The injected flag makes any later inject call
 * do nothing, and getDefaultViewModelProviderFactory hands view-model creation to Hilt's activity
 * factory.
 */
package com.ralrotia.bamboo.wallet.transaction;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TransactionPasswordActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager never exposes a manager that
     * is only partly built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
         // Injection has to come before super.onCreate so that injected fields are already set
         // when the base class's onCreate, and anything it starts, reads them.
         inject();
        super.onCreate(bundle);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first null test skips locking once the manager exists; the second, inside the lock,
        // keeps racing threads from creating two.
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

    @Override
    public final Object generatedComponent() {
       return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    protected void inject() {
        // Only the first call injects; the cast assumes this object is a
        // TransactionPasswordActivity.
        if (!injected){
            injected = true;
            ((TransactionPasswordActivityInjector)generatedComponent()).injectActivity((TransactionPasswordActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}

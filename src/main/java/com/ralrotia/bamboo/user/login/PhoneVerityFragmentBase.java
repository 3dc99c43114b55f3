/*
 * Base fragment, built on BaseLoginFragment, that gives PhoneVerityFragment Hilt field injection
 * when it first attaches. Either onAttach overload runs initContextWrapper, which wraps the host
 * context through FragmentComponentManager and then calls inject. inject gets the generated
 * component from a lazily built component manager and passes this fragment to the
 * PhoneVerityFragmentInjector entry point, at most once. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so code that uses them reaches the fragment's component.
 */
package com.ralrotia.bamboo.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PhoneVerityFragmentBase extends BaseLoginFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the first attach, so getContext returns null before then; it also guards
     * wrapping and injection so they run only once.
     */
    private ContextWrapper contextWrapper;
    /**
     * volatile so that a manager built inside the lock is fully visible to threads that read it
     * without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public PhoneVerityFragmentBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        // Both onAttach overloads reach this method, so the null check turns the second call into
        // a no-op.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant call to inject will not
            // inject again.
            this.injected = true;
            ((PhoneVerityFragmentInjector) generatedComponent()).injectPhoneVerityFragment((PhoneVerityFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This passes on the first attach or on re-attach to the same activity; any other activity
        // makes checkState throw IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    public Context getContext() {
        return this.contextWrapper;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater returned by super, so views inflated from it see a context tied to
        // this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager componentManager() {
        // The unlocked check avoids locking once the manager exists; the check under the lock
        // stops two racing threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned, so Hilt view models get their dependencies from the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }
}

/*
 * Keeps one lazily built FragmentComponentManager per instance and exposes its component through
 * generatedComponent. inject passes the instance, as an IdentityVerifiedFragment, to
 * injectWalletFragment; this depends on the fragment component implementing that injector
 * interface. getContext returns the attach-time wrapper, and onGetLayoutInflater wraps the
 * inflater as well.
 */
package com.ralrotia.bamboo.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ReportablePage;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for a wallet-package fragment. It wraps the host context on attach and injects once through
 * IdentityVerifiedFragment_GeneratedInjector.
 */
public abstract class Hilt_IdentityVerifiedFragment extends ReportablePage
        implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private ContextWrapper contextWrapper;


    /**
     * Both onAttach overloads call this. The first one to run wraps super.getContext() and
     * injects, and the other returns at once. The wrapper is never cleared, so a re-attach keeps
     * it.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two racing threads from
        // each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // Null until the first onAttach, because this returns the wrapper field and not
        // super.getContext().
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }


    protected void inject() {
        // The flag is set before the call, so a nested inject does nothing and a throwing
        // injection is not retried. The runtime object must be an IdentityVerifiedFragment for the
        // cast to succeed.
        if (!injected) {
            injected = true;
            ((IdentityVerifiedFragment_GeneratedInjector)
                    generatedComponent()).injectWalletFragment(UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;

        // Passes when no wrapper exists yet or when the existing wrapper's activity is this one. A
        // wrapper built for an earlier activity fails with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
    }

}

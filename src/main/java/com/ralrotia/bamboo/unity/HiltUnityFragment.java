/*
 * Injects a dialog fragment as a UnityShareBottomDialog through UnityFragmentEntryPoint once it
 * attaches. The first attach wraps the host context and then injects, taking the entry point from
 * a fragment component manager that is built on first use and cached. From then on getContext and
 * inflated views see the wrapped context, and reattaching to another activity is rejected.
 */
package com.ralrotia.bamboo.unity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltUnityFragment extends CoreBaseDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null before onAttach, so getContext returns null until the fragment is attached.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (this.contextWrapper == null) {
            // super.getContext gives the host's own context, since this class's getContext returns
            // the wrapper being built here.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read avoids locking after the first call, and the inner recheck keeps a
        // racing thread from replacing a manager that is already built.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set first, so a second call through either onAttach overload is ignored;
            // the runtime object must be a UnityShareBottomDialog or the cast fails.
            this.injected = true;
            ((UnityFragmentEntryPoint) this.generatedComponent()).injectFragment((UnityShareBottomDialog) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper whose activity differs from the new one means the fragment outlived its old
        // host; the check throws with this message instead of keeping the old wrapper.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
    }
}

/*
 * Connects a ReportablePage fragment to Hilt. On attach, initializeContext wraps the host context
 * and then calls inject, which builds the component manager lazily through componentManager and
 * passes this fragment to the ChangePasswordVerifyFragment_GeneratedInjector entry point.
 * getContext returns that wrapper, so it yields null until the first onAttach. The null check on
 * contextWrapper and the injected flag together keep injection to one run, even when both onAttach
 * overloads fire.
 */
package com.ralrotia.bamboo.wallet.transaction;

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

public abstract class Hilt_ChangePasswordVerifyFragment extends ReportablePage implements GeneratedComponentManagerHolder {

    /**
     * Set on the first attach and then returned by getContext. Once it is non-null,
     * onAttach(Activity) checks it against the newly attaching activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so that the double-checked locking in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Runs only while contextWrapper is null. The wrapper is stored before inject, so a second
     * onAttach call skips both steps.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }


    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Hook for subclasses. componentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }



    @Override
    public final Object generatedComponent() {
       return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
       return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds the view models registered by key, such as those in the
        // ViewModelModule classes, with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected void inject() {
        // The flag makes repeat calls do nothing. The cast holds only if this object is really a
        // ChangePasswordVerifyFragment.
        if (!injected){
            injected = true;
            ((ChangePasswordVerifyFragment_GeneratedInjector) generatedComponent()).injectChangePasswordVerifyFragment((ChangePasswordVerifyFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    @CallSuper

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
       // Rewraps the inflater's context with this fragment so that views inflated through it can
       // reach the fragment's component.
       return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching. Attaching to
        // a different activity fails here instead of keeping a component bound to the old one.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }

}

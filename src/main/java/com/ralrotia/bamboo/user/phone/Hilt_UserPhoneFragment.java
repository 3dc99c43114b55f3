/*
 * Attaches a Hilt fragment component to the fragment and injects it when the fragment is first
 * attached. Both onAttach overloads call initContextWrapper, which on its first run wraps the host
 * context and calls inject. inject casts the component from componentManager to
 * PhoneFragmentEntryPoint and injects the instance as a ChangePhoneVerityFragment. getContext and
 * onGetLayoutInflater hand out component-aware wrappers, and ViewModels come from Hilt's fragment
 * factory.
 */
package com.ralrotia.bamboo.user.phone;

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

public abstract class Hilt_UserPhoneFragment extends ReportablePage implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Null until the first onAttach, and getContext returns it, so the fragment reports no context
     * before attach.
     */
    private ContextWrapper contextWrapper;

    public Hilt_UserPhoneFragment() {
    }

    private void initContextWrapper() {
        // The null check makes wrapping and injection happen once, since both onAttach overloads
        // call this method.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.inject();
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking: once the manager is set, the volatile read skips the lock.
            // The recheck inside the lock keeps racing threads from creating two managers.
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PhoneFragmentEntryPoint)this.generatedComponent()).inject((ChangePhoneVerityFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views inflated for this fragment can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching to
        // a different activity, as a retained fragment would, fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
    }
}

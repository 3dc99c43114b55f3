/*
 * Connects a ReportablePage fragment to Hilt for TransactionPasswordFragment. Attaching calls
 * initializeContext, which saves a wrapped host context and then injects through
 * TransactionPasswordFragmentInjector. The fragment component manager is created on first use
 * under a lock. getContext hands back the saved wrapper, which is null until attach. Both the null
 * check on the wrapper and the injected flag make sure injection runs once per instance.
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

public abstract class Hilt_TransactionPasswordFragment extends ReportablePage implements GeneratedComponentManagerHolder {

    /**
     * Returned by getContext. It also lets onAttach(Activity) verify that re-attaches target the
     * same activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the lock-free read in componentManager sees a completely constructed manager.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeContext() {
       // Acts only on the first attach; the wrapper is assigned before inject, so later attaches
       // skip injection here.
       if (contextWrapper == null) {
           contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
           inject();
       }
    }





    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller, or racing first callers, take the lock,
        // and the inner check lets just one of them create the manager.
        if (fragmentComponentManager == null) {
            synchronized (componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Repeat calls do nothing; the cast requires the runtime class to be
        // TransactionPasswordFragment.
        if (!injected){
            injected = true;
            ((TransactionPasswordFragmentInjector) generatedComponent()).injectTransactionPasswordFragment((TransactionPasswordFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // Gives view models created for this fragment their dependencies through Hilt's fragment
       // factory.
       return DefaultViewModelFactories.getFragmentFactory(this);
    }


    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Rewraps the inflater's context with this fragment so inflated views can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle),this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // An existing wrapper must belong to the activity being attached; a different activity
        // fails the check.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }



}

/*
 * Connects a CoreBaseDialogFragment dialog to Hilt. When the dialog attaches, initializeContext
 * stores a wrapper around the host context and then runs inject. inject builds the fragment
 * component manager on first use and hands the dialog to PayPasswordDialog_GeneratedInjector.
 * getContext returns the stored wrapper, so it stays null before attach. Both onAttach overloads
 * route through initializeContext, and the injected flag keeps member injection to a single run.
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

import com.ralrotia.core_lib.CoreBaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PayPasswordDialog extends CoreBaseDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Doubles as the "already initialized" marker: initializeContext acts only while it is null,
     * and onAttach(Activity) compares its activity with the new one.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeContext() {
       // The wrapper is stored before inject is called, so a repeat attach finds it set and
       // neither rewraps nor reinjects.
       if (contextWrapper == null) {
           contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
           inject();
       }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentManagerLock: the first test avoids locking on later
        // calls, and the second prevents a duplicate manager when two threads race.
        if (fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return this.fragmentComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Ensures the injected members are set once; the cast assumes the runtime class is
        // PayPasswordDialog.
        if (!this.injected){
            this.injected = true;
            ((PayPasswordDialog_GeneratedInjector) generatedComponent()).injectPayPasswordDialog((PayPasswordDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null before onAttach, and afterwards the Hilt wrapper rather than the raw host context.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
       // View models requested through the default provider get Hilt's fragment factory, which can
       // inject their dependencies.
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
        // Wraps the inflater's context around this dialog so views it inflates can reach the
        // dialog's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle),this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A wrapper left over from an earlier attach must point at this same activity; attaching
        // to a different activity fails the check.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2)==activity,"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
    }



}

/*
 * Hilt base that joins GoodsRecentPurchaseBottomDialog, a CoreBaseBottomSheetDialog subclass, to
 * the fragment component. The first onAttach wraps the host context around this fragment. It then
 * casts the generated component to GoodsRecentPurchaseBottomDialog_GeneratedInjector and injects.
 * That component comes from a FragmentComponentManager that componentManager builds lazily and
 * keeps. getContext, the layout inflater and the default view model factory all go through this
 * fragment, so views and view models use the same component.
 */
package com.ralrotia.bamboo.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseBottomSheetDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GoodsRecentPurchaseBottomDialog extends CoreBaseBottomSheetDialog implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager first runs, and never reset afterwards.
     */
    private volatile FragmentComponentManager fragmentComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment so the injector runs at most once per instance.
     */
    private boolean injected = false;
    /**
     * Set once in initContext and never cleared. A non-null value means the first attach has
     * happened.
     */
    private ContextWrapper contextWrapper;

    public Hilt_GoodsRecentPurchaseBottomDialog() {
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field publishes the manager built under the lock to
        // other threads.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = this.createComponentManager();
                }
            }
        }

        return this.fragmentComponentManager;
    }

    /**
     * Runs at most once, under the lock. A subclass may override it to supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Returns null until the first onAttach has built the wrapper around the host context.
     */
    public Context getContext() {
        return this.contextWrapper;
    }

    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check in initContext turns the
        // second call into a no-op.
        this.initContext();
    }

    private void initContext() {
        // Runs once per instance. Injection follows the wrapper so that it uses the component
        // reached through the first attach.
        if (this.contextWrapper == null) {
            // super.getContext() is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectFragment();
        }

    }

    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A repeated attach must come from the same activity. A fragment re-attached to a
        // different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so a mismatched activity throws before any wrapping or injection.
        this.initContext();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated by this fragment get a context wrapped with this fragment, not just the
        // activity.
        LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
        return cloneInContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory lets default ViewModelProvider lookups from this fragment build
        // Hilt view models.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected void injectFragment() {
        // The cast to the entry point's parameter type succeeds only when this instance is that
        // class.
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant call during injection
            // returns at once.
            this.injected = true;
            ((GoodsRecentPurchaseBottomDialog_GeneratedInjector)this.generatedComponent()).injectIntoFragment(UnsafeCasts.unsafeCast(this));
        }

    }
}

/*
 * Hilt base that joins GoodsBrandProtectDialog, a CoreBaseBottomSheetDialog subclass, to the
 * fragment component. The first onAttach wraps the host context around this fragment. It then
 * casts the generated component to GoodsBrandProtectDialog_GeneratedInjector and injects. That
 * component comes from a FragmentComponentManager that componentManager builds lazily and keeps.
 * getContext, the layout inflater and the default view model factory all go through this fragment,
 * so views and view models use the same component.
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

public abstract class Hilt_GoodsBrandProtectDialog extends CoreBaseBottomSheetDialog implements GeneratedComponentManagerHolder {

    private final Object componentManagerLock = new Object();

    /**
     * Null until componentManager first runs, and never reset afterwards.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Set once in initContext and never cleared. A non-null value means the first attach has
     * happened.
     */
    private ContextWrapper contextWrapper;

    /**
     * Guards injectFragment so the injector runs at most once per instance.
     */
    private boolean injected = false;

    protected Hilt_GoodsBrandProtectDialog() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field publishes the manager built under the lock to
        // other threads.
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
     * Runs at most once, under the lock. A subclass may override it to supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns null until the first onAttach has built the wrapper around the host context.
     */
    @Override public Context getContext() {
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads may run for one attach. The null check in initContext turns the
        // second call into a no-op.
        initContext();
    }

    private void initContext() {
        // Runs once per instance. Injection follows the wrapper so that it uses the component
        // reached through the first attach.
        if (contextWrapper == null) {
            // super.getContext() is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity. A fragment re-attached to a
        // different activity fails here.
        Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        // Runs after the check, so a mismatched activity throws before any wrapping or injection.
        initContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated by this fragment get a context wrapped with this fragment, not just the
        // activity.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public ViewModelProvider.Factory  getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory lets default ViewModelProvider lookups from this fragment build
        // Hilt view models.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    protected void injectFragment() {
        // The cast to GoodsBrandProtectDialog succeeds only when the concrete subclass is that
        // dialog.
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant call during injection
            // returns at once.
            injected = true;
            ((GoodsBrandProtectDialog_GeneratedInjector) generatedComponent()).injectIntoFragment(UnsafeCasts.<GoodsBrandProtectDialog>unsafeCast(this));
        }
    }
}

/*
 * Gives a fragment page its own Hilt component, which componentManager builds lazily and caches.
 * The first onAttach wraps the host context and injects the instance as a SelfFragment through
 * SelfFragmentEntryPoint. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * made through them reach this fragment's component.
 */
package com.ralrotia.bamboo.user.self;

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

public abstract class HiltSelfFragment
        extends ReportablePage
        implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager cachedComponentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private ContextWrapper contextWrapper;


    /**
     * Both onAttach overloads call this. Whichever runs first wraps super.getContext() and
     * injects, and the other finds the wrapper set and returns. The wrapper is never cleared, so a
     * later attach keeps the first one.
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
        // each calling createComponentManager.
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
        // Null before the first onAttach, since this returns the wrapper field rather than
        // super.getContext().
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }


    protected void inject() {
        // The flag is set before the call, so a nested inject does nothing and an injection that
        // throws is not retried. The cast means the runtime object must be a SelfFragment.
        if (!injected) {
            injected = true;
            ((SelfFragmentEntryPoint)
                    generatedComponent()).injectSelfFragment(UnsafeCasts.unsafeCast(this));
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

        // Passes when no wrapper exists yet or when it belongs to this same activity. A wrapper
        // left from an earlier activity fails the check with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
    }

}

/*
 * Makes CollectHeaderFragment injectable by Hilt. Both onAttach overloads end in
 * attachContextWrapper, which on the first call wraps the host context for this fragment and then
 * runs inject. componentManager lazily creates one FragmentComponentManager, which
 * generatedComponent and inject go through. getContext returns the wrapper rather than the host
 * context, and the Activity overload first checks that any existing wrapper belongs to the same
 * activity.
 */
package com.ralrotia.bamboo.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment that wraps its context and injects itself exactly once, on first attach.
 */
public abstract class Hilt_CollectHeaderFragment extends com.ralrotia.bamboo.base.ReportablePage implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Set once on the first attach and never reset, so it also marks that attach has happened.
   */
  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * Volatile, so the double-checked lock in componentManager never exposes a half-built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  private final Object componentLock = new Object();

  // Wraps the host context once and injects the fragment on first attach.
  private void attachContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext returns the wrapper, which is
      // still null here.
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection runs only after the wrapper exists, once per fragment instance.
      inject();
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Once the manager exists, this reads the volatile field without locking. The second check
    // inside the lock stops two threads from both creating a manager.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call, normally from inject during the first attach, creates the component manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until the first onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is available when the wrapper is built.
    super.onAttach(context);
    attachContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater gets its own wrapper so views inflated here see this fragment's component.
    return android.view.LayoutInflater.from(
        dagger.hilt.android.internal.managers.FragmentComponentManager
            .createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach or on reattach to the same activity; a different activity fails the
    // check.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
  }

  /**
   * Both casts assume this object is a CollectHeaderFragment. Any other subclass throws
   * ClassCastException.
   */
  protected void inject() {
    // The flag is set before injecting, so repeated calls from either onAttach overload do
    // nothing.
    if (!injected) {
      injected = true;
      ((CollectHeaderFragment_GeneratedInjector) generatedComponent()).injectFragment(((CollectHeaderFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}

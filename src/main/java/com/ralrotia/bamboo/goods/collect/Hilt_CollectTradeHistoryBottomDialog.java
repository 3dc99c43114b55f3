/*
 * Gives the bottom-sheet dialog Hilt injection. Either onAttach overload runs initContextWrapper,
 * which on the first attach wraps super.getContext() for this fragment and calls inject. inject
 * asks componentManager for the component, and componentManager builds the
 * FragmentComponentManager lazily under lock. After that, getContext returns the wrapper, and
 * onGetLayoutInflater wraps the inflater's context too, so views inflated here resolve against the
 * same component.
 */
package com.ralrotia.bamboo.goods.collect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of CollectTradeHistoryBottomDialog. inject casts this to that type, so any other subclass
 * throws ClassCastException on attach.
 */
public abstract class Hilt_CollectTradeHistoryBottomDialog extends com.ralrotia.core_lib.CoreBaseBottomSheetDialog
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach. Once set it is kept, so later attaches skip injection and the
   * Activity overload can compare activities.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Flips to true once and is never reset, so a reattached instance keeps its first injection.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    // Only the first attach creates the wrapper and injects; later attaches reuse the wrapper and
    // skip injection.
    if (contextWrapper == null) {
      // super.getContext() is used because this class's getContext returns contextWrapper, which
      // is still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets other threads see the manager once it is
    // published, and the lock keeps two from being built.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a componentManager() instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call, normally from inject during attach, creates the component manager.
    return componentManager().generatedComponent();
  }

  /**
   * {@inheritDoc}
   *
   * <p>Returns the Hilt context wrapper created on attach.
   */
  @Override
  public Context getContext() {
    // Returns null before onAttach, because the wrapper is created there.
    return contextWrapper;
  }

  /**
   * {@inheritDoc}
   *
   * <p>The default implementation returns a Hilt-specific default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  /**
   * Injects this fragment through the generated entry point, only once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant call during injection returns without
      // injecting twice.
      injected = true;
      ((CollectTradeHistoryBottomDialog_GeneratedInjector) generatedComponent())
          .inject(((CollectTradeHistoryBottomDialog) UnsafeCasts.<CollectTradeHistoryBottomDialog>unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The host attach runs first, so super.getContext() is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity would keep the old wrapper; this check
    // throws instead of injecting from a stale activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // After a passing check with an existing wrapper, this call does nothing.
    initContextWrapper();
  }
}

/*
 * Base class for NFTPresentFragment that binds the fragment to a fragment-scoped dependency
 * component and injects it while it attaches. Both onAttach overloads call initContextWrapper.
 * That method wraps the host context around this fragment and then calls inject.
 * generatedComponent and inject both reach the component through componentManager, which builds a
 * FragmentComponentManager on first use. getContext, the layout inflater and the default ViewModel
 * factory all return objects tied to this fragment's component, so they rely on attach having run
 * first.
 */
package com.ralrotia.bamboo.goods.present;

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

/**
 * Fragment base that injects NFTPresentFragment through NFTPresentFragment_GeneratedInjector once, on first
 * attach.
 */
public abstract class Hilt_NFTPresentFragment extends ReportablePage
        implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach. Its non-null state is what stops a second wrap and a second
   * injection.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject on its own, separate from contextWrapper, so a later direct call to inject does
   * nothing.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager, so the component comes from the single manager of
    // this instance.
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking; the volatile field keeps the lazily built manager visible across
   * threads, and only one is created.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, from inside the lock in componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The wrapper is built from the attached context only once. Injection follows it, so it also
   * happens at most once per instance.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is needed here because this class's own getContext returns
      // contextWrapper, which is still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection runs only after the wrapper exists, so members injected here can already see the
      // wrapped context.
      inject();
    }
  }

  /**
   * Returns null until the fragment first attaches, because contextWrapper is only set from
   * onAttach.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      // The flag flips before the injector call. Any further inject call, including one made while
      // injection runs, is then skipped.
      injected = true;
      ((NFTPresentFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Either overload may run, and the other one's check on contextWrapper keeps the wrap and
   * injection to one time.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeated attach is allowed only to the same activity. Attaching to a different one fails
    // the state check.
    ContextWrapper wrappedActivity = contextWrapper;
    // The activity is compared by reference. On a first attach the wrapper is null and the check
    // passes. On a later attach, findActivity unwraps the stored wrapper, and that activity must
    // be this exact instance.
    boolean isContextToWrapExists = wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity;
    Preconditions.checkState(isContextToWrapExists, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The superclass inflater is not returned. It only supplies the base context for the wrapper,
    // and a new inflater is created from that wrapper.
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with this fragment, so views it inflates resolve against the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Replaces the framework default factory with the one from DefaultViewModelFactories for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}

/*
 * Base fragment that gives EditInfoFragment Hilt field injection when it first attaches. Either
 * onAttach overload runs initContextWrapper, which wraps the host context through
 * FragmentComponentManager and then calls inject. inject gets the generated component from a
 * lazily built component manager and passes this fragment to the EditInfoFragmentInjector entry
 * point, at most once. getContext and onGetLayoutInflater hand out wrapped contexts, so code that
 * uses them reaches the fragment's component.
 */
package com.ralrotia.bamboo.user.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditInfoFragmentBase extends CoreBaseFragment implements GeneratedComponentManagerHolder {

  /**
   * Stays null until the first attach, so getContext returns null before then; it also guards
   * wrapping and injection so they run only once.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that a manager built inside the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids locking once the manager exists; the check under the lock stops
    // two racing threads from each building a manager.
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
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
  }

  private void initContextWrapper() {
    // Both onAttach overloads reach this method, so the null check turns the second call into a
    // no-op.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call to inject will not inject a
      // second time.
      injected = true;
      ((EditInfoFragmentInjector) generatedComponent()).injectEditInfoFragment(
          UnsafeCasts.<EditInfoFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // This passes on the first attach or when the fragment is re-attached to the same activity. A
    // different activity makes checkState throw IllegalStateException.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
  }

  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater returned by super, so views inflated from it see a context tied to this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is returned, so Hilt view models get their dependencies from the
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}

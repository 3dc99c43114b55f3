/*
 * Hilt base for GoodsExchangeSuccessDialog, a CoreBaseDialogFragment, that injects it through
 * ExchangeSecondFragmentComponent. The first onAttach wraps the host context around this fragment.
 * Only then does it ask componentManager for the generated component and call its inject.
 * getContext, the layout inflater and the default view model factory all resolve through this
 * fragment. contextWrapper and injected record one-time setup and are never reset.
 */
package com.ralrotia.bamboo.goods.exchange;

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

/**
 * inject() casts this to GoodsExchangeSuccessDialog, so any other subclass fails with
 * ClassCastException on its first attach.
 */
public abstract class Hilt_GoodsExchangeSuccessDialog extends CoreBaseDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Non-null once the first attach has run. ensureContextWrapper tests it to decide whether to set
   * up.
   */
  private ContextWrapper contextWrapper;

  /**
   * False by default, and set in inject just before the component call.
   */
  private boolean injected;

  private final Object lock = new Object();

  private volatile FragmentComponentManager fragmentComponentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Both onAttach overloads call this, and only the first call wraps the context and injects.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() yields the host context, since this class's getContext would return the
      // still-null wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection follows the wrapper, so injected code that calls getContext already gets a
      // non-null context.
      inject();
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked on a volatile field, so createComponentManager runs at most once even across
    // threads.
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Called at most once, from componentManager under the lock. A subclass may override it.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Null until onAttach has run.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, so default ViewModelProvider lookups from this dialog can build
    // Hilt view models.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  protected void inject() {
    // The flag is set before injecting, so a re-entrant or repeated call does nothing.
    if (!injected) {
      injected = true;
      ((ExchangeSecondFragmentComponent) generatedComponent()).inject(UnsafeCasts.<GoodsExchangeSuccessDialog>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach. The second call finds the wrapper set and does
    // nothing.
    ensureContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for the dialog resolve dependencies against this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching again to a different activity throws IllegalStateException rather than keeping the
    // first host's wrapper and bindings.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Comes after the check, so a second activity never gets wrapped or injected.
    ensureContextWrapper();
  }
}

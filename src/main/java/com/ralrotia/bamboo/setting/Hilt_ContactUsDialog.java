/*
 * Base class for ContactUsDialog, a bottom sheet, that ties it to a fragment-scoped dependency
 * component. Both onAttach overloads call ensureContextWrapper. That method wraps the host context
 * around this dialog and then calls inject. generatedComponent and inject get the component
 * through componentManager, which lazily builds one FragmentComponentManager under componentLock.
 * getContext, onGetLayoutInflater and the default ViewModel factory all return objects tied to
 * that component, so they depend on attach having run first.
 */
package com.ralrotia.bamboo.setting;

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

/**
 * Base for ContactUsDialog. It wraps the fragment context and injects the fragment once, on the
 * first attach.
 */
public abstract class Hilt_ContactUsDialog extends CoreBaseBottomSheetDialog implements GeneratedComponentManagerHolder {
  /**
   * Set once, on the first attach. Its non-null value stops any later wrapping and injection.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Guards inject independently of contextWrapper, so a direct extra call has no effect.
   */
  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field gives each fragment exactly one component
    // manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createFragmentComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Called only from inside the lock in componentManager, so at most once per dialog.
   */
  protected FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Uses the manager from componentManager, so all component requests share one instance.
    return componentManager().generatedComponent();
  }

  /**
   * Only the first attach builds the wrapper and injects; later attaches reuse what exists.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() supplies the host context, because this class's getContext would still
      // return null here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection runs after the wrapper is stored, so injected members can use the wrapped
      // context.
      inject();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again to a different activity fails, because the wrapper and the injected objects
    // belong to the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Reached only when the check above passes. A mismatched activity throws first.
    ensureContextWrapper();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the Activity overload already ran, contextWrapper is set and this call does nothing more.
    ensureContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater also gets a Hilt wrapper so views inflated here can reach the fragment
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Null until the first attach, and never the base fragment's own context.
    return contextWrapper;
  }

  protected void inject() {
    // The flag is set before injecting, so each fragment is injected at most once.
    if (!injected) {
      injected = true;
      ((ContactUsDialog_GeneratedInjector) generatedComponent())
              .inject(UnsafeCasts.<ContactUsDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models from this dialog's default provider are created by this factory from
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}

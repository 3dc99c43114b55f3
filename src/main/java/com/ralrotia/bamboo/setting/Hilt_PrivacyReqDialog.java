/*
 * Gives the PrivacyReqDialog fragment its Hilt dependencies. A fragment component manager is
 * created lazily, once. The first onAttach wraps the host context and triggers field injection,
 * and getContext then returns the wrapper. Injection runs at most once per instance and goes
 * through PrivacyReqDialog_GeneratedInjector, cast from the component. View models default to
 * Hilt's fragment factory.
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

import com.ralrotia.bamboo.dialog.ComplianceDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivacyReqDialog extends ComplianceDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * volatile, so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one manager.
        if (componentManagerInstance == null) {
          componentManagerInstance = createFragmentComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createFragmentComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext returns contextWrapper, which is
      // still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Injection follows wrapping, so it happens on the first attach and is skipped on later
      // attaches.
      inject();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching again is allowed only to the same activity. A different activity fails checkState
    // with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each inflater is built on a context newly wrapped around the parent inflater's context for
    // this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach and the wrapper after it, never the raw host context.
    return contextWrapper;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second call does nothing even if the first
      // injection throws.
      injected = true;
      ((PrivacyReqDialog_GeneratedInjector) generatedComponent())
              .inject(UnsafeCasts.<PrivacyReqDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}

/*
 * Gives the SettingFragment page its Hilt dependencies. The fragment component manager is created
 * lazily, once. The first onAttach wraps the host context and injects fields through
 * SettingFragment_GeneratedInjector, and getContext exposes that wrapper instead of the host
 * context. Injection happens at most once per instance. View models default to Hilt's fragment
 * factory.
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

import com.ralrotia.bamboo.base.ReportablePage;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingFragment extends ReportablePage implements GeneratedComponentManagerHolder {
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
        // Checked again inside the lock, so only one manager is ever created even under a race.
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
      // super.getContext is needed here because this class's getContext returns contextWrapper,
      // which is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only together with the first wrapping, so later attaches do not inject again.
      inject();
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach must come from the same activity the wrapper was built for; otherwise
    // checkState fails with the message below.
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
    // Layout inflation uses a context newly wrapped around the parent inflater's context for this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public Context getContext() {
    // Returns null until the first attach, then the wrapper rather than the host context.
    return contextWrapper;
  }

  protected void inject() {
    // The flag is set before injecting, so a second call is a no-op even if the first injection
    // throws.
    if (!injected) {
      injected = true;
      ((SettingFragment_GeneratedInjector) generatedComponent())
              .inject(UnsafeCasts.<SettingFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }
}

/*
 * Lets SettingActivity receive Hilt dependencies. An activity component manager is built lazily,
 * once. onCreate injects fields through SettingActivityEntryPoint before the superclass onCreate
 * runs. View models default to Hilt's activity factory.
 */
package com.ralrotia.bamboo.setting;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity extends CoreBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        // The second check under the lock keeps racing threads from creating two managers.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes first, so injected fields are already set when the superclass onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    if (!injected) {
      // The flag makes repeated calls do nothing, and it is set even if injection then throws.
      injected = true;
      ((SettingActivityEntryPoint) generatedComponent())
              .inject(UnsafeCasts.<SettingActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}

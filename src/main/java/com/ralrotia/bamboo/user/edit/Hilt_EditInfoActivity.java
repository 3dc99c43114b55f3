/*
 * Declares the Hilt entry point that lets the activity component inject fields into
 * EditInfoActivity, installed in ActivityComponent.
 */
package com.ralrotia.bamboo.user.edit;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.core_lib.CoreBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditInfoActivity extends CoreBaseFragmentActivity implements GeneratedComponentManagerHolder {

  /**
   * volatile so that a manager built under the lock is fully visible to readers that skip the
   * lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;
  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking after creation; the second check, under the lock, stops two
    // threads from building two managers.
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
   * Creates the {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting before super.onCreate means fields are already set when the superclass's onCreate
    // code runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((EditInfoActivityInjector) generatedComponent()).injectEditInfoActivity(
          UnsafeCasts.<EditInfoActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity factory, so Hilt view models are built from the component.
    return DefaultViewModelFactories.getActivityFactory(this);
  }
}

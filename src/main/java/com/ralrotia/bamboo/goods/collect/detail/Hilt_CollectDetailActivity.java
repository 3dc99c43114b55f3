/*
 * Abstract ZZBaseActivity whose inject step treats this object as a CollectDetailActivity. It
 * lazily creates one activity component manager and injects fields through
 * CollectDetailActivityInjector in onCreate. It also hands out Hilt's view model factory. Because
 * injection runs before super.onCreate, ZZBaseActivity's onCreate and every later step see the
 * fields filled.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollectDetailActivity extends ZZBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Built once, on first use, by componentManager; volatile so a thread reading it outside the
   * lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the field is set, and the inner
    // check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so repeated calls do nothing; if injection throws, it is not
      // retried.
      injected = true;
      ((CollectDetailActivityInjector) generatedComponent()).inject(UnsafeCasts.<CollectDetailActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}

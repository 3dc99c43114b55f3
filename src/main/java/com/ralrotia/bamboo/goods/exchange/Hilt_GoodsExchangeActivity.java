/*
 * Hilt base for the goods exchange activity: it lazily builds a single activity component manager,
 * injects the activity through GoodsExchangeActivityComponent once, and supplies Hilt's ViewModel
 * factory as the default.
 */
package com.ralrotia.bamboo.goods.exchange;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GoodsExchangeActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked creation in componentManager; the lock object guards only the
   * slow path.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets ViewModels requested without an explicit factory be created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GoodsExchangeActivityComponent) generatedComponent()).inject(UnsafeCasts.<GoodsExchangeActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are already set when the base
    // class's onCreate, and anything it triggers, runs; the injected flag limits injection to one
    // call per instance.
    inject();
    super.onCreate(savedInstanceState);
  }
}

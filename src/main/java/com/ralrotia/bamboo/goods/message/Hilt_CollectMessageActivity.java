/*
 * Injects the collect message activity through its activity component before the activity's own
 * creation runs. inject casts the component from componentManager to
 * CollectMessageActivity_GeneratedInjector and injects this object, and the injected flag limits
 * this to a single time. componentManager creates a single ActivityComponentManager lazily under a
 * lock, and the default view model factory comes from DefaultViewModelFactories.
 */
package com.ralrotia.bamboo.goods.message;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the collect message activity that injects the activity through its Hilt
 * component before it is created.
 */
public abstract class Hilt_CollectMessageActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** Creates the component manager. This method will only be called once. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: only a caller that still finds the field null
    // inside the lock creates the manager.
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
      injected = true;
      ((CollectMessageActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that fields are set before the superclass's
    // creation code can use them.
    inject();
    super.onCreate(savedInstanceState);
  }
}

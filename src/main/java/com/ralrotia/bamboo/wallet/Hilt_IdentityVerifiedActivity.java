/*
 * Base activity that gives its subclass a Hilt activity component and injects it as an
 * IdentityVerifiedActivity through IdentityVerifiedActivityEntryPoint. componentManager builds one
 * ActivityComponentManager on first use and caches it, and both generatedComponent and inject read
 * through it. onCreate injects before the superclass onCreate runs, so fields are set before any
 * base-class setup.
 */
package com.ralrotia.bamboo.wallet;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IdentityVerifiedActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: createComponentManager runs at most once per
    // instance, even with racing threads.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected void inject() {
    // The flag is set before the call, so a nested inject does nothing and a failed one is not
    // retried. The cast fails unless the runtime object is an IdentityVerifiedActivity.
    if (!injected) {
      injected = true;
      ((IdentityVerifiedActivityEntryPoint) generatedComponent()).injectIdentityVerifiedActivity(
              ((IdentityVerifiedActivity) UnsafeCasts.<IdentityVerifiedActivity>unsafeCast(this)));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}

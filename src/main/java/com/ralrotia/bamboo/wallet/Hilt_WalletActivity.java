/*
 * Base activity that gives its subclass a Hilt activity component and injects it as a
 * WalletActivity through WalletActivityEntryPoint. The component comes from one
 * ActivityComponentManager, which is built on first use and cached. onCreate calls inject before
 * super.onCreate, so injected fields are ready for any base-class setup.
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

public abstract class Hilt_WalletActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field means createComponentManager runs at most once
    // per instance.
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
    // The flag is set before the call, so nested calls do nothing and a failed injection is not
    // retried. The cast fails unless the runtime object is a WalletActivity.
    if (!injected) {
      injected = true;
      ((WalletActivityEntryPoint) generatedComponent()).injectWalletActivity(
              ((WalletActivity) UnsafeCasts.<WalletActivity>unsafeCast(this)));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}

/*
 * Base activity that adds Hilt injection to GoodsDetailActivity. componentManager lazily builds a
 * single ActivityComponentManager. Its component is cast to GoodsDetailActivityEntryPoint to
 * inject the activity's fields. onCreate runs that injection before the superclass onCreate, and
 * ViewModels use Hilt's activity factory by default.
 */
package com.ralrotia.bamboo.goods.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GoodsDetailActivity extends ZZBaseFragmentActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_GoodsDetailActivity() {
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * This uses double-checked locking. The volatile field lets the unlocked read see a fully
     * built manager, and the lock makes sure that concurrent first calls create only one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this);
    }

    protected void inject() {
        // The flag makes later calls do nothing, so the fields are injected at most once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((GoodsDetailActivityEntryPoint)this.generatedComponent()).injectGoodsDetailActivity(UnsafeCasts.unsafeCast(this));
        }

    }

    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's onCreate code uses them.
        this.inject();
        super.onCreate(savedInstanceState);
    }
}

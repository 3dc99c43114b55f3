/*
 * Lets a WebViewActivity obtain its Hilt activity component and have its fields injected.
 * componentManager lazily creates one ActivityComponentManager per activity, and
 * generatedComponent reads the component from it. inject casts that component to WebViewInjector.
 * onCreate runs inject before the base class's onCreate, so injected fields are set by then.
 */
package com.ralrotia.bamboo.web;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ralrotia.bamboo.base.ZZBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends ZZBaseActivity implements GeneratedComponentManagerHolder {
	/**
	 * Double-checked locking: volatile makes the instance written inside the lock visible to
	 * threads that read it outside the lock, so concurrent first calls create only one manager.
	 */
	private volatile ActivityComponentManager componentManagerInstance;
	private final Object componentManagerLock = new Object();
	private boolean injected = false;

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final ActivityComponentManager componentManager() {
		if (componentManagerInstance == null) {
			synchronized(componentManagerLock) {
				if (this.componentManagerInstance == null) {
					this.componentManagerInstance = this.createComponentManager();
				}
			}
		}

		return this.componentManagerInstance;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this);
	}

	protected void inject() {
		if (!this.injected) {
			this.injected = true;
			((WebViewInjector)this.generatedComponent()).injectWebViewActivity((WebViewActivity)UnsafeCasts.unsafeCast(this));
		}

	}

	@Override
	@CallSuper
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		this.inject();
		super.onCreate(savedInstanceState);
	}
}

/*
 * Runs a one-time Hilt injection for TopicWebViewActivity before the parent onCreate runs. The
 * injected2 flag matters because Hilt_WebViewActivity.onCreate calls this.inject() again, which
 * dispatches to this override and must then do nothing.
 */
package com.ralrotia.bamboo.web;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopicWebViewActivity extends WebViewActivity {
	private boolean injected2 = false;

	@Override
	protected void inject() {
		if (!this.injected2) {
			this.injected2 = true;
			((TopicWebViewInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTopicWebViewActivity((TopicWebViewActivity)UnsafeCasts.unsafeCast(this));
		}

	}

	@Override
	@CallSuper
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		this.inject();
		super.onCreate(savedInstanceState);
	}
}

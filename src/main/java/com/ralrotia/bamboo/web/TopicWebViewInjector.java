/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * Hilt_TopicWebViewActivity asks that component to inject a TopicWebViewActivity.
 */
package com.ralrotia.bamboo.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
	topLevelClass = TopicWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface TopicWebViewInjector {
	void injectTopicWebViewActivity(TopicWebViewActivity activity);
}

/*
 * Declares the fragment-component entry point whose one method fills a ContactUsDialog's injected
 * members.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets Hilt_ContactUsDialog inject a ContactUsDialog from the fragment component.
 */
@OriginatingElement(
    topLevelClass = ContactUsDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactUsDialog_GeneratedInjector {
  /**
   * Called at most once per dialog, from Hilt_ContactUsDialog.inject, after its injected flag is
   * set.
   */
  void inject(ContactUsDialog contactUsDialog);
}

/*
 * Hilt_PrivacyReqDialog casts its generatedComponent result to this interface, so the fragment
 * component must implement it. OriginatingElement ties the interface to PrivacyReqDialog.
 */
package com.ralrotia.bamboo.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets Hilt_PrivacyReqDialog inject a PrivacyReqDialog from the fragment component.
 */
@OriginatingElement(
    topLevelClass = PrivacyReqDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyReqDialog_GeneratedInjector {
  void inject(PrivacyReqDialog privacyReqDialog);
}

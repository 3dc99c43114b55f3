/*
 * Entry point on the fragment component through which the generated profile fragment base injects
 * OthersProfileFragment's fields.
 */
package com.ralrotia.bamboo.profile;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = OthersProfileFragment.class
)
public interface UserProfileFragmentInjector {

  void injectUserProfileFragment(OthersProfileFragment testFragment);
}

/*
 * Entry point on the activity component through which the generated base class injects fields into
 * UserProfileActivity.
 */
package com.ralrotia.bamboo.profile;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserProfileActivity.class
)
public interface UserProfileActivityInjector {

  void injectUserProfileActivity(UserProfileActivity testActivity);
}

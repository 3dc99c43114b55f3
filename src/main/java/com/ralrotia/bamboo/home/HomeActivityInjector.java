/*
 * Entry point on the activity component through which the generated base class injects fields into
 * HomeActivity.
 */
package com.ralrotia.bamboo.home;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeActivity.class
)
public interface HomeActivityInjector {

  void injectHomeActivity(HomeActivity testActivity);
}

/*
 * The entry point is installed in the fragment component, and Hilt_CollectHeaderFragment calls
 * injectFragment from its first attach only.
 */
package com.ralrotia.bamboo.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CollectHeaderFragment.class
)
public interface CollectHeaderFragment_GeneratedInjector {

  /**
   * The fragment component is cast to this type to inject CollectHeaderFragment's fields.
   */
  void injectFragment(CollectHeaderFragment testFragment);
}

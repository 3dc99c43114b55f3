package com.ralrotia.bamboo.user.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Injector for com.ralrotia.bamboo.user.edit.EditInfoActivity
@OriginatingElement(
    topLevelClass = EditInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditInfoActivityInjector {
  /**
   * Hilt_EditInfoActivity.inject calls this on its own instance cast to EditInfoActivity.
   */
  void injectEditInfoActivity(EditInfoActivity editInfoActivity);
}

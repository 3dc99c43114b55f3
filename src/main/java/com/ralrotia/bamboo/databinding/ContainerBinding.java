/*
 * Abstract binding holding four views of a home container: a main content frame, a bottom
 * LinearLayout, a ConstraintLayout and a center Space. It has no inflate method and no bound
 * variables, so a subclass must pass the concrete views to the constructor.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout llHomeBottom;

  @NonNull
  public final ConstraintLayout rootHome;

  @NonNull
  public final Space spaceHomeCenter;

  /**
   * Parameter order differs from field order: llHomeBottom comes before mainContent.
   */
  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHomeBottom, FrameLayout mainContent, ConstraintLayout root,
      Space spaceHomeCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.llHomeBottom = llHomeBottom;
    // The ConstraintLayout passed as root is stored as rootHome and kept apart from the _root
    // given to the superclass.
    this.rootHome = root;
    this.spaceHomeCenter = spaceHomeCenter;
  }
}

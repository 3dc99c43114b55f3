package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Host layout with a fragment container, a linear container, a root ConstraintLayout and a status
 * bar spacer.
 */
public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Space spaceStatusBar;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, FrameLayout fragmentContainer, ConstraintLayout root,
      Space spaceStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llContainer = llContainer;
    // The ConstraintLayout passed as root is stored as rootContainer and kept apart from the _root
    // given to the superclass.
    this.rootContainer = root;
    this.spaceStatusBar = spaceStatusBar;
  }
}

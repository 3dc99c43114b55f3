/*
 * An abstract binding that takes three text views and stores none of them; only the root held by
 * ViewDataBinding is reachable through it.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

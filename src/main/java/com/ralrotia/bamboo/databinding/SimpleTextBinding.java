/*
 * Abstract binding for a one-line text row: a single TextView and a bindable ActionItemUiBean.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.ActionItemUiBean;

public abstract class SimpleTextBinding extends ViewDataBinding {
  /**
   * No setter or getter is declared here, so only subclasses and this package can reach itemModel.
   */
  @Bindable
  protected ActionItemUiBean itemModel;

  @NonNull
  public final TextView titleText;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}

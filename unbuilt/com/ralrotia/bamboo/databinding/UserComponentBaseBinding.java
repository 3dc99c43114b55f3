/*
 * Abstract base for a user component binding that exposes one info TextView and a VerityInputBean
 * model in mViewModel; subclasses pass the view into the constructor, which stores it once.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.groupx.user.component.VerityInputBean;

public abstract class UserComponentBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @Bindable
  protected VerityInputBean mViewModel;

  protected UserComponentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
  }
}

/*
 * Abstract base for bindings of a self info list item; subclasses bind a SelfTitleItemData model
 * kept in mViewModel, and it declares no views of its own.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfTitleItemData;

public abstract class SelfInfoItemBaseBinding extends ViewDataBinding {
  @Bindable
  protected SelfTitleItemData mViewModel;

  protected SelfInfoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

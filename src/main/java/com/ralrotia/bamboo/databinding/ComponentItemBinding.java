/*
 * Abstract base binding that holds a ListLoadMoreBean as the bindable item property; subclasses
 * supply the views and the binding logic.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.ListLoadMoreBean;

public abstract class ComponentItemBinding extends ViewDataBinding {
  @Bindable
  protected ListLoadMoreBean item;

  protected ComponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }
}

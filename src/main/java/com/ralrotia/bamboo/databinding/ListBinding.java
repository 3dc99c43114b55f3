/*
 * Abstract binding for a layout with a RecyclerView; its constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Base for the empty-list row binding. It holds the tip view and the current item, and leaves
 * setItem to the subclass, which TextFrameBinding implements to schedule the rebind.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.ListEmptyBean;

/**
 * Empty-list row: one tip text inside a frame, driven by a ListEmptyBean.
 */
public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmpty;

  /**
   * Written by the subclass's setItem. getItem returns it unchanged, and it is null until an item
   * is set.
   */
  @Bindable
  protected ListEmptyBean mItem;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
  }

  public abstract void setItem(@Nullable ListEmptyBean item);

  @Nullable
  public ListEmptyBean getItem() {
    return mItem;
  }
}

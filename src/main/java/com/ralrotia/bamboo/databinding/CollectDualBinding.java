/*
 * An abstract binding that holds two nested GoodsCollectBinding children and a bindable
 * CollectItemInfo. Its constructor only stores the two children and passes the rest on to
 * ViewDataBinding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.collect.CollectItemInfo;

public abstract class CollectDualBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns or reads this field; subclasses use it.
   */
  @Bindable
  protected CollectItemInfo mCollectItem;

  @NonNull
  public final GoodsCollectBinding firstView;

  @NonNull
  public final GoodsCollectBinding secondView;

  protected CollectDualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsCollectBinding firstView, GoodsCollectBinding secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
  }
}

/*
 * An abstract binding for a row bound to a GoodsRecentPurchaseUiBean. Its constructor receives
 * five views and keeps only the primary number text, exposed as textView.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.MultiVerticalItemContainer;
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBean;

public abstract class ItemDetailBinding extends ViewDataBinding {
  /**
   * This class never assigns the item; subclasses read and set it.
   */
  @Bindable
  protected GoodsRecentPurchaseUiBean mItem;

  @NonNull
  public final TextView textView;

  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView primaryNumberText, Space containerTopSpace,
      MultiVerticalItemContainer containerView, TextView secondaryNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = primaryNumberText;
  }
}

/*
 * Abstract binding base for a message item row. It holds an icon and three text views, plus the
 * bindable mMessage that GoodsMessageItemBindingImpl reads when it fills them.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.message.CollectMessageViewData;

public abstract class GoodsMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  /**
   * Written by GoodsMessageItemBindingImpl.setMessage and read in its executeBindings. A null
   * value pushes null into all four views.
   */
  @Bindable
  protected CollectMessageViewData mMessage;

  /**
   * Fields follow argument position, so priceText takes the last argument, messagePrice.
   */
  protected GoodsMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, TextView messagePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.priceText = messagePrice;
  }
}

/*
 * Abstract base for the trade history row. A subclass passes in the inflated views, and the static
 * inflate methods build layout_trade_history_item and cast the result. setTradeItem is left to the
 * subclass. It stores the bean in mTradeItem, which getTradeItem reads back.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.TradeHistoryItemUiBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

/**
 * Trade history row for layout_trade_history_item, bound from a TradeHistoryItemUiBean.
 */
public abstract class LayoutTradeHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView tradePrice;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected TradeHistoryItemUiBean mTradeItem;

  /**
   * The guideline comes last in the argument list, after the four text and image views.
   */
  protected LayoutTradeHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, TextView priceText, TextView statusText, TextView timeText,
      Guideline guideline) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    // The view passed as priceText is exposed under the name tradePrice.
    this.tradePrice = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  /**
   * With attachToRoot false the root argument only supplies layout params, and the caller must add
   * the view itself.
   */
  @NonNull
  public static LayoutTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTradeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout's binding is a LayoutTradeHistoryItemBinding.
    return (LayoutTradeHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_trade_history_item, root, attachToRoot, component);
  }

  /**
   * Null is accepted as the trade item.
   */
  public abstract void setTradeItem(@Nullable TradeHistoryItemUiBean tradeItem);

  /**
   * Returns the last bean set, or null before any setTradeItem call.
   */
  @Nullable
  public TradeHistoryItemUiBean getTradeItem() {
    return mTradeItem;
  }
}

/*
 * Holds the avatar layout and name text of a recent purchase row, and the
 * GoodsRecentPurchaseUiBeanV2 a subclass shows in them. Callers inflate through either overload,
 * both of which end in inflateInternal on item_goods_recent_buy_info_v2, then pass the bean to
 * setItem. getItem returns what the subclass stored in item.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.AvatarLayout;
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBeanV2;
import com.tencent.bamboo.R;

/**
 * Recent purchase row for item_goods_recent_buy_info_v2. The GoodsRecentPurchaseUiBeanV2 arrives
 * through setItem.
 */
public abstract class ItemGoodsRecentBuyInfoV2Binding extends ViewDataBinding {
  @NonNull
  public final AvatarLayout avatarLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Nothing here assigns it, and getItem returns it as is.
   */
  @Bindable
  protected GoodsRecentPurchaseUiBeanV2 item;

  /**
   * Five views come in by position, but only avatarLayout and nameText are kept. avatar, badge and
   * guideline cannot be reached from this binding.
   */
  protected ItemGoodsRecentBuyInfoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, AvatarLayout avatarLayout, TextView badge, Guideline guideline,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemGoodsRecentBuyInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsRecentBuyInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout's binding is a ItemGoodsRecentBuyInfoV2Binding.
    return (ItemGoodsRecentBuyInfoV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_recent_buy_info_v2, root, attachToRoot, component);
  }

  /**
   * Null is accepted as the item.
   */
  public abstract void setItem(@Nullable GoodsRecentPurchaseUiBeanV2 item);

  @Nullable
  public GoodsRecentPurchaseUiBeanV2 getItem() {
    return item;
  }
}

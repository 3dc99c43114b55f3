/*
 * Binds an already inflated item_goods_main view to a typed holder. bind passes the view and
 * layout id to ViewDataBinding.bind and casts the result, exposing the root, the image area, an
 * included FeedbackOptionsBinding and the text views as public fields. A GoodsMainImageInfo is
 * attached as the bindable variable through setImageInfo, which a concrete subclass implements,
 * and getImageInfo returns it.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.main.GoodsMainImageInfo;
import com.tencent.bamboo.R;

public abstract class GoodsMainItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flGoodsMainContent;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's own views
   * are reached through this nested binding.
   */
  @NonNull
  public final FeedbackOptionsBinding layoutShield;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tagText;

  @Bindable
  protected GoodsMainImageInfo imageInfo;

  /**
   * Each view parameter is stored in one field: headerBar goes into layoutShield, imageContainer
   * into flGoodsMainContent, and codeText into tagText.
   */
  protected GoodsMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout imageContainer, ImageView imageView,
      FeedbackOptionsBinding headerBar, LinearLayout infoContainer, TextView priceText,
      TextView countText, TextView nameText, TextView brandText, TextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flGoodsMainContent = imageContainer;
    this.imageView = imageView;
    this.layoutShield = headerBar;
    this.infoContainer = infoContainer;
    this.priceText = priceText;
    this.tvGoodsCount = countText;
    this.tvGoodsName = nameText;
    this.tvBrandName = brandText;
    this.tagText = codeText;
  }

  public abstract void setImageInfo(@Nullable GoodsMainImageInfo imageInfo);

  public static GoodsMainItemBinding bind(@NonNull View view) {
    // Delegates with the default component from DataBindingUtil, so the one-argument and
    // two-argument forms bind the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsMainItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the runtime builds for the view, and the cast
    // narrows it to this type.
    return (GoodsMainItemBinding)bind(component, view, R.layout.item_goods_main);
  }

  @Nullable
  public GoodsMainImageInfo getImageInfo() {
    return imageInfo;
  }
}

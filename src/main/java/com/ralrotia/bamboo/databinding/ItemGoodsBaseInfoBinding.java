/*
 * Declares the goods header views as final fields and holds the GoodsBaseInfoBean that a concrete
 * subclass binds through setItemBinder. inflate loads item_goods_base_info with the default
 * binding component and casts the result, so the layout's binding must be a subclass of this type.
 * The constructor takes fourteen views in a fixed order but keeps only ten.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.goods.detail.itembinder.GoodsBaseInfoBean;
import com.tencent.bamboo.R;

/**
 * Goods detail header: the picture or video area with its play icon, the activity banner, the
 * price group, the stock, the level badge and the name. The banner image and text, the price unit
 * and the media container are accepted but not kept.
 */
public abstract class ItemGoodsBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final ShapeableImageView goodsLevel;

  @NonNull
  public final FakeBoldTextView goodsName;

  @NonNull
  public final ShapeableImageView goodsPic;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView play;

  @NonNull
  public final FakeBoldTextView price;

  @NonNull
  public final TextView remainStock;

  @NonNull
  public final View videoClick;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Nothing here assigns it. getItemBinder returns whatever the subclass's setItemBinder stores,
   * or null before that.
   */
  @Bindable
  protected GoodsBaseInfoBean itemBinder;

  /**
   * Arguments are matched by position only. bannerImg, bannerText, priceUnit and resContainer are
   * dropped, so those views cannot be reached through this binding.
   */
  protected ItemGoodsBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout banner, ImageView bannerImg, TextView bannerText,
      ShapeableImageView goodsLevel, FakeBoldTextView goodsName, ShapeableImageView goodsPic,
      Group groupPrice, ImageView play, FakeBoldTextView price, TextView priceUnit,
      TextView remainStock, ConstraintLayout resContainer, View videoClick,
      FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.goodsLevel = goodsLevel;
    this.goodsName = goodsName;
    this.goodsPic = goodsPic;
    this.groupPrice = groupPrice;
    this.play = play;
    this.price = price;
    this.remainStock = remainStock;
    this.videoClick = videoClick;
    this.videoContainer = videoContainer;
  }

  /**
   * Accepts null.
   */
  public abstract void setItemBinder(@Nullable GoodsBaseInfoBean itemBinder);

  @Nullable
  public GoodsBaseInfoBean getItemBinder() {
    return itemBinder;
  }

  @NonNull
  public static ItemGoodsBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if the layout maps to a binding of another type. A root
    // passed with attachToRoot false only supplies layout parameters to the inflated view.
    return (ItemGoodsBaseInfoBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.item_goods_base_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Base binding for the goods exchange success dialog, holding nine views and one bindable
 * GoodsExchangeSuccessViewData. The subclass passes twelve views to the constructor, which keeps
 * nine and drops three. Data goes in through the abstract setExchangeInfo, which a concrete
 * binding implements, and comes back out through getExchangeInfo, which returns the protected
 * field. Both inflate helpers end in inflateInternal with no parent.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData;

import org.libpag.PAGView;

/**
 * Binding for dialog_goods_exchange_success_v2, tied to one GoodsExchangeSuccessViewData.
 */
public abstract class DialogGoodsExchangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout goodsBack;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView descText;

  /**
   * A ConstraintLayout Group, which applies visibility to all of its referenced views at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final PAGView ribbonAnim;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected GoodsExchangeSuccessViewData exchangeInfo;

  /**
   * layoutRoot, adaptiveBottomBarrier and infoContainer are accepted but not kept. Every other
   * view is stored in the field of the same role.
   */
  protected DialogGoodsExchangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ImageView iconView, TextView titleText,
      FrameLayout frameLayout, ShapeableImageView imageView, Barrier adaptiveBottomBarrier,
      TextView descText, Group group, TextView infoContainer, PAGView pagView, TextView priceText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    // Here parameter and field names differ: frameLayout becomes goodsBack, imageView becomes
    // goodsImage and pagView becomes ribbonAnim, so a rename must keep both sides in step.
    this.goodsBack = frameLayout;
    this.goodsImage = imageView;
    this.descText = descText;
    this.group = group;
    this.ribbonAnim = pagView;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Abstract, so every concrete subclass decides how the value reaches the views; the annotation
   * allows null.
   */
  public abstract void setExchangeInfo(@Nullable GoodsExchangeSuccessViewData exchangeInfo);

  @NonNull
  public static DialogGoodsExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the view is always inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodsExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root view's layout_* attributes have no parent
    // to resolve against and are dropped.
    return ViewDataBinding.<DialogGoodsExchangeSuccessBinding>inflateInternal(inflater, R.layout.dialog_goods_exchange_success_v2, null, false, component);
  }

  /**
   * Returns the stored reference as is, which may be null.
   */
  @Nullable
  public GoodsExchangeSuccessViewData getExchangeInfo() {
    return exchangeInfo;
  }
}

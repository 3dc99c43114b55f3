/*
 * Declares the brand row's image, name and description views and the BrandInfoUiBean they show.
 * Subclasses such as GoodsDetailItemBinding store the bean in mViewModel from setBrandInfo and
 * read it when binding. getBrandInfo returns that same field. Both inflate overloads end in
 * inflateInternal on item_goods_brand_info.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoUiBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

/**
 * Base binding for item_goods_brand_info. It shows a brand image, name and description for a
 * BrandInfoUiBean.
 */
public abstract class ItemGoodsBrandInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandDesc;

  /**
   * Read by getBrandInfo and by subclass binding passes. Its name differs from the getter and
   * setter.
   */
  @Bindable
  protected BrandInfoUiBean mViewModel;

  /**
   * The three views are taken by position and kept as given.
   */
  protected ItemGoodsBrandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView brandImage, TextView brandName, TextView brandDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.brandDesc = brandDesc;
  }

  /**
   * Implementations accept null and schedule a rebind.
   */
  public abstract void setBrandInfo(@Nullable BrandInfoUiBean brandInfo);

  @NonNull
  public static ItemGoodsBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsBrandInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_goods_brand_info. The binding mapped to that layout must extend this class.
    return ViewDataBinding.<ItemGoodsBrandInfoBinding>inflateInternal(inflater, R.layout.item_goods_brand_info, root, attachToRoot, component);
  }

  @Nullable
  public BrandInfoUiBean getBrandInfo() {
    // Returns null until a bean is set.
    return mViewModel;
  }
}

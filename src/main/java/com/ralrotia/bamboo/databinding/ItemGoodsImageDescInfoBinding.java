/*
 * Exposes the image and title views of a description row, and inflates item_goods_image_desc_info
 * to create it.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Goods description image row: an optional title over one image.
 */
public abstract class ItemGoodsImageDescInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView title;

  protected ItemGoodsImageDescInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ItemGoodsImageDescInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters until it is
    // added to a parent. The cast needs the layout's binding to extend this class.
    return (ItemGoodsImageDescInfoBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_goods_image_desc_info, null, false, DataBindingUtil.getDefaultComponent());
  }
}

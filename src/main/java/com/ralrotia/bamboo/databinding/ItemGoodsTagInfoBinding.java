/*
 * Keeps only the tag text view of the goods tag row, for callers to fill. inflate loads
 * item_goods_tag_info with the default binding component and casts the result to this class.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Goods detail row with the official tag icon, the tag text and an arrow. The icon and arrow are
 * accepted but not kept.
 */
public abstract class ItemGoodsTagInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagDesc;

  protected ItemGoodsTagInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView officialIcon, TextView tagDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagDesc = tagDesc;
  }

  @NonNull
  public static ItemGoodsTagInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast requires the layout's binding to extend this class; otherwise inflate throws
    // ClassCastException.
    return (ItemGoodsTagInfoBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.item_goods_tag_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

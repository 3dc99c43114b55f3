/*
 * Abstract base binding for the item_goods_detail_info layout. It keeps the
 * MultiVerticalItemContainer as detailList and offers static inflate methods; the subclass
 * supplies the binding logic.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.MultiVerticalItemContainer;
import com.tencent.bamboo.R;

public abstract class ItemGoodsDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final MultiVerticalItemContainer detailList;

  protected ItemGoodsDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiVerticalItemContainer detailList, TextView detailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // detailTitle is received here but not stored, so users of this type reach only the list.
    this.detailList = detailList;
  }

  @NonNull
  public static ItemGoodsDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent(
        ));
  }

  @Deprecated
  @NonNull
  public static ItemGoodsDetailInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; with false, root only supplies layout params
    // and the view is returned unattached.
    return ViewDataBinding.<ItemGoodsDetailInfoBinding>inflateInternal(inflater, R.layout.item_goods_detail_info, root, attachToRoot, component);
  }
}

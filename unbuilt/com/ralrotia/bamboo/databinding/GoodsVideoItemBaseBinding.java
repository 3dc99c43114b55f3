package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Base binding for item_goods_video_desc_info. It exposes the title, icon, divider and the
 * container for description content.
 */
public abstract class GoodsVideoItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTitle;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final View descDivider;

  @NonNull
  public final FrameLayout descContainer;

  /**
   * Parameter names differ from the field names they fill: goodsDesTitle becomes descTitle and
   * detailDesc becomes descContainer. Position decides the mapping.
   */
  protected GoodsVideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsDesTitle, ImageView imgDesIcon, View descDivider, FrameLayout detailDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTitle = goodsDesTitle;
    this.descIcon = imgDesIcon;
    this.descDivider = descDivider;
    this.descContainer = detailDesc;
  }

  @NonNull
  public static GoodsVideoItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsVideoItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding mapped to item_goods_video_desc_info must extend this class.
    return ViewDataBinding.<GoodsVideoItemBaseBinding>inflateInternal(inflater, R.layout.item_goods_video_desc_info, root, attachToRoot, component);
  }
}

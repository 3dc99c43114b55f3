/*
 * Declares the six views of the video description row as final fields, filled once from the
 * constructor. A subclass such as GoodsVideoItemBinding looks the views up and passes them in.
 * Both inflate overloads reach inflateInternal on item_goods_video_desc_info, and the
 * three-argument one supplies DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Base binding for item_goods_video_desc_info. It exposes the title, icon, divider, the video
 * container and its play and pause controls.
 */
public abstract class ItemGoodsVideoDescInfoBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's first view argument, goodsDesTitle.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView descIcon;

  @NonNull
  public final View descDivider;

  /**
   * Filled from detailDesc, the fourth view argument.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View pause;

  @NonNull
  public final ImageView play;

  /**
   * Parameter names differ from the field names they fill: goodsDesTitle becomes header and
   * detailDesc becomes videoContainer. Position decides the mapping.
   */
  protected ItemGoodsVideoDescInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsDesTitle, ImageView imgDesIcon, View descDivider, FrameLayout detailDesc,
      View pause, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = goodsDesTitle;
    this.descIcon = imgDesIcon;
    this.descDivider = descDivider;
    this.videoContainer = detailDesc;
    this.pause = pause;
    this.play = play;
  }

  @NonNull
  public static ItemGoodsVideoDescInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsVideoDescInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding mapped to item_goods_video_desc_info must extend this class.
    return ViewDataBinding.<ItemGoodsVideoDescInfoBinding>inflateInternal(inflater, R.layout.item_goods_video_desc_info, root, attachToRoot, component);
  }
}

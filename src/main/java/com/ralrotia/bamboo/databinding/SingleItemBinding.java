/*
 * Binding for a single-line row with a title, subtitle and image, driven by a
 * SingleLineItemUiBean. inflate loads layout_single_item and uses the default binding component
 * when none is passed. The concrete subclass implements setItem to take the bean.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SingleLineItemUiBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

public abstract class SingleItemBinding extends ViewDataBinding {
  @Bindable
  protected SingleLineItemUiBean mItem;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ShapeableImageView imageView;

  protected SingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ShapeableImageView imageView, Space centerSpace) {
    // Only the title, subtitle and image become fields; the center space is not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  /**
   * Accepts null; the subclass decides what a null item shows.
   */
  public abstract void setItem(@Nullable SingleLineItemUiBean item);

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleItemBinding>inflateInternal(inflater, R.layout.layout_single_item, root, attachToRoot, component);
  }
}

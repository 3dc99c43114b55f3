/*
 * Holds the image and the title bar of fragment_goods_image_detail as public fields, assigned once
 * by a subclass through the constructor, with no bindable variables. The single inflate method
 * fills in the default DataBindingComponent and casts the result of inflateInternal to this type.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.tencent.bamboo.R;

/**
 * Full-screen goods image under a title bar.
 */
public abstract class FragmentGoodsImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SimpleTitleBar titleBar;

  protected FragmentGoodsImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentGoodsImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if the binding mapped to fragment_goods_image_detail does
    // not extend this class.
    return (FragmentGoodsImageDetailBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_goods_image_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

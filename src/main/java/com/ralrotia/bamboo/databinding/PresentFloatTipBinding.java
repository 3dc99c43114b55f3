/*
 * Abstract typed holder for the floating present tip layout, exposing its icon and title views and
 * a bindable PresentFloatTipBean. inflate creates it from the layout resource through
 * ViewDataBinding.inflateInternal, and the concrete subclass that comes back implements
 * setPresentInfo.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;
import com.ralrotia.bamboo.goods.present.PresentFloatTipBean;

public abstract class PresentFloatTipBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PresentFloatTipBean presentInfo;

  protected PresentFloatTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
  }

  public abstract void setPresentInfo(@Nullable PresentFloatTipBean presentInfo);

  @NonNull
  public static PresentFloatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresentFloatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresentFloatTipBinding>inflateInternal(inflater, R.layout.layout_present_float_tip, root, attachToRoot, component);
  }
}

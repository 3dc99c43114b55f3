/*
 * Gives typed access to the title bar's item row and middle title, built from
 * simple_title_bar_layout through inflate.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Title bar content: a row that takes the left and right items, and the middle title over it.
 */
public abstract class SimpleTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearItemRoot;

  @NonNull
  public final TextView middleText;

  protected SimpleTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearItemRoot, TextView middleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearItemRoot = linearItemRoot;
    this.middleText = middleText;
  }

  @NonNull
  public static SimpleTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding made for simple_title_bar_layout, using the global default component.
    // attachToRoot decides whether the inflated views are added to root or root only lends them
    // layout parameters.
    return (SimpleTitleBarLayoutBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.simple_title_bar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

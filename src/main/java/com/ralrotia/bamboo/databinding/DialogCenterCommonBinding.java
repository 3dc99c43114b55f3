/*
 * Exposes the five views of the dialog_center_common layout as final, non-null fields and offers
 * one static way to inflate that layout. A concrete subclass must find the views and pass them
 * through the protected constructor. The inflate method lets the data binding library pick the
 * binding for the layout id and casts the result to this type.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Centered dialog: a title, a content text and two buttons split by a vertical line.
 */
public abstract class DialogCenterCommonBinding extends ViewDataBinding {
  @NonNull
  public final View partingLineTextview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored in parameter order, and four of the five are TextViews, so a caller that
   * swaps two of them still compiles but puts each view under the wrong field.
   */
  protected DialogCenterCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View partingLineTextview, TextView tvContent, TextView tvLeftText, TextView tvRightText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partingLineTextview = partingLineTextview;
    this.tvContent = tvContent;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  /**
   * Always inflates detached, with no parent, attachToRoot false and the default component, so the
   * caller must attach the returned root view itself.
   */
  @NonNull
  public static DialogCenterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogCenterCommonBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_center_common, null, false, DataBindingUtil.getDefaultComponent());
  }
}

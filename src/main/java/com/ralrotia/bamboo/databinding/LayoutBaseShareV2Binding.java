/*
 * Abstract binding base for the layout_base_share_v2 layout. It keeps a dismissArea frame and a
 * nested OperationListBinding for the share content. It inflates R.layout.layout_base_share_v2
 * through ViewDataBinding.inflateInternal, with the three-argument form supplying the default
 * DataBindingComponent.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public abstract class LayoutBaseShareV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dismissArea;

  /**
   * A binding for a nested layout rather than a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final OperationListBinding shareContent;

  protected LayoutBaseShareV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout shareRoot, OperationListBinding shareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // dismissArea takes the shareRoot argument.
    this.dismissArea = shareRoot;
    this.shareContent = shareContent;
  }

  @NonNull
  public static LayoutBaseShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBaseShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. attachToRoot adds the inflated view to root when
    // true.
    return ViewDataBinding.<LayoutBaseShareV2Binding>inflateInternal(inflater, R.layout.layout_base_share_v2, root, attachToRoot, component);
  }
}

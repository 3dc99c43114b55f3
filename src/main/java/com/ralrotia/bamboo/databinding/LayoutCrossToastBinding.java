/*
 * Abstract binding for the cross toast layout that exposes its VerticalTextView. The static
 * inflate overloads inflate R.layout.layout_cross_toast through ViewDataBinding, and the short
 * form fills in the default binding component.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.VerticalTextView;
import com.tencent.bamboo.R;

public abstract class LayoutCrossToastBinding extends ViewDataBinding {

  @NonNull
  public final VerticalTextView toastText;

  /**
   * The VerticalTextView parameter is named text but is stored as toastText.
   */
  protected LayoutCrossToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastText = text;
  }

  @NonNull
  public static LayoutCrossToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCrossToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding tied to it.
    return ViewDataBinding.<LayoutCrossToastBinding>inflateInternal(inflater, R.layout.layout_cross_toast, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for the pay-loading dialog layout that exposes the PAG animation view. Both
 * inflate overloads reach ViewDataBinding.inflateInternal with the caller's parent and attach
 * flag.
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

import com.tencent.bamboo.R;

import org.libpag.PAGView;

public abstract class DialogPayLoadingBinding extends ViewDataBinding {
  @NonNull
  public final PAGView pagView;

  protected DialogPayLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PAGView pagView, TextView payTipsTv) {
    // Passes the local observable slot count through to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.pagView = pagView;
  }

  @NonNull
  public static DialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the root view.
    return (DialogPayLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_loading, root, attachToRoot, component);
  }
}

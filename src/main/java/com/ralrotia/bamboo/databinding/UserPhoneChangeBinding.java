/*
 * Gives typed access to the root frame of fragment_user_phone_change_main and builds the binding
 * through inflate.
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

/**
 * Phone change host: one FrameLayout root that holds the current step's fragment.
 */
public abstract class UserPhoneChangeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChangePhoneRoot;

  protected UserPhoneChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flChangePhoneRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flChangePhoneRoot = flChangePhoneRoot;
  }

  @NonNull
  public static UserPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding made for the layout with the global default component. If attachToRoot
    // is false, root only supplies layout parameters and the caller must add the view.
    return (UserPhoneChangeBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_user_phone_change_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Base binding for fragment_other_profile. A subclass hands it the profile list, the
 * SmartRefreshLayout that wraps it and the title bar, which are kept as public fields, and callers
 * create an instance through inflate. The three-argument inflate is the entry that is not
 * deprecated. It forwards to the deprecated overload that takes an explicit component, so both end
 * in inflateInternal for the same layout.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bamboo.R;

/**
 * Binding for fragment_other_profile: a list, its refresh wrapper and the title bar. It has no
 * variables.
 */
public abstract class FragmentOtherProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerProfile;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  protected FragmentOtherProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The argument named recyclerView is stored as recyclerProfile, and callers must use the field
    // name.
    this.recyclerProfile = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentOtherProfileBinding>inflateInternal(inflater, R.layout.fragment_other_profile, root, attachToRoot, component);
  }
}

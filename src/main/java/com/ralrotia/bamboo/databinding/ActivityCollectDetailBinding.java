/*
 * Abstract binding for the collect-detail activity layout that exposes its operation list, title
 * bar, divider and view pager as final fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller must attach the
 * returned root itself.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.tencent.bamboo.R;

public abstract class ActivityCollectDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView operationList;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityCollectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView operationList, SimpleTitleBar titleBar, View tabLayout, View viewDivide,
      ViewPager2 viewPager) {
    // The local field count tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.operationList = operationList;
    this.titleBar = titleBar;
    this.viewDivide = viewDivide;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCollectDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_collect_detail, null, false, component);
  }
}

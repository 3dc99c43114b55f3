/*
 * Base binding with a background frame, a refreshable list and a title bar, plus one bindable
 * NFTPresentViewModel. setViewModel is left to the subclass, and getViewModel reads mViewModel
 * back. There is no inflate method here, so callers obtain an instance through DataBindingUtil or
 * the generated subclass directly.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.goods.present.NFTPresentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the NFT present fragment layout. The subclass supplies setViewModel.
 */
public abstract class FragmentSelfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBackgroundRoot;

  @NonNull
  public final RecyclerView recyclerSelf;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTitleBar title;

  /**
   * This stays null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected NFTPresentViewModel mViewModel;

  protected FragmentSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackgroundRoot = frameLayout;
    this.recyclerSelf = recyclerView;
    this.refreshLayout = refreshLayout;
    // The titleBar argument is stored in a field named title, and frameLayout in flBackgroundRoot.
    this.title = titleBar;
  }

  /**
   * Null is accepted; the subclass decides what the layout shows without a model.
   */
  public abstract void setViewModel(@Nullable NFTPresentViewModel viewModel);

  @Nullable
  public NFTPresentViewModel getViewModel() {
    return mViewModel;
  }
}

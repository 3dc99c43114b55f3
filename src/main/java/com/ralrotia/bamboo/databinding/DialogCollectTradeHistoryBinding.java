/*
 * Holds the views of the dialog_collect_trade_history layout: a back image, a title text, and a
 * SmartRefreshLayout around a RecyclerView with a header frame and a footer frame. The protected
 * constructor only stores the views a subclass has located. The static inflate asks the data
 * binding library for the binding of that layout id, using the default component. Nothing here
 * binds data, so the code holding the binding must fill the list and texts itself.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bamboo.R;

/**
 * Bottom sheet with a collectible's trade history: a title, a close icon and a refreshable list.
 */
public abstract class DialogCollectTradeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout loadingFooter;

  @NonNull
  public final FrameLayout refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tradeTitle;

  /**
   * Each parameter goes to the field of the same name; loadingFooter and refreshHeader are both
   * FrameLayouts, so swapping their order in a subclass call would still compile.
   */
  protected DialogCollectTradeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView recyclerView, FrameLayout loadingFooter,
      FrameLayout refreshHeader, SmartRefreshLayout refreshLayout, TextView tradeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.loadingFooter = loadingFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tradeTitle = tradeTitle;
  }

  /**
   * Unlike the center dialog, the caller picks the parent and whether to attach; with a null root,
   * LayoutInflater has nothing to attach to, and the view stays detached whatever attachToRoot
   * says.
   */
  @NonNull
  public static DialogCollectTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogCollectTradeHistoryBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.dialog_collect_trade_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding base for the dialog_goods_recent_purchase layout, exposing five views as public
 * final fields. The three-argument inflate supplies the default DataBindingComponent and delegates
 * to the four-argument form. That form calls ViewDataBinding.inflateInternal with the layout id
 * and returns the resulting subclass typed as this class.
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

public abstract class DialogGoodsRecentPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogDismiss;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView purchaseTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPrivacyEnter;

  /**
   * Takes eight views after the root and field count but stores only five. bottomBar, mask and
   * retryText are dropped. Each kept field takes the argument at its position whatever it is
   * called, for example tvPrivacyEnter takes emptyText and dialogDismiss takes dialogClose.
   */
  protected DialogGoodsRecentPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dialogClose, RecyclerView purchaseList, FrameLayout bottomBar,
      TextView dialogTitle, FrameLayout mask, SmartRefreshLayout refreshLayout, TextView emptyText,
      TextView retryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDismiss = dialogClose;
    this.list = purchaseList;
    this.purchaseTitle = dialogTitle;
    this.refreshLayout = refreshLayout;
    this.tvPrivacyEnter = emptyText;
  }

  @NonNull
  public static DialogGoodsRecentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, so this overload and the
    // four-argument one with that component give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoodsRecentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the LayoutInflater meaning: when true, the inflated view is added to root.
    // The type argument fixes the return type to this class.
    return ViewDataBinding.<DialogGoodsRecentPurchaseBinding>inflateInternal(inflater, R.layout.dialog_goods_recent_purchase, root, attachToRoot, component);
  }
}

/*
 * Holds the wallet page's two views as final fields so callers reach them without lookups. A
 * concrete subclass supplies the views and the binding bookkeeping through the protected
 * constructor.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.bamboo.component.SimpleTitleBar;

/**
 * Wallet page: a title bar over the list of the user's chain addresses.
 */
public abstract class FragmentWalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerWallet;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Passes the component, root and observed-field count straight to ViewDataBinding, then stores
   * the views.
   */
  protected FragmentWalletDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerWallet, SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerWallet = recyclerWallet;
    this.titleBar = titleBar;
  }
}

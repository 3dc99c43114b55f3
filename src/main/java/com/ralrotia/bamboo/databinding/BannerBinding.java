/*
 * Base binding for a banner layout that holds the GoodsMainBannerInfo the Impl subclass reads when
 * binding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.main.GoodsMainBannerInfo;

public abstract class BannerBinding extends ViewDataBinding {
  /**
   * Assigned through setBannerInfo in the Impl subclass.
   */
  @Bindable
  protected GoodsMainBannerInfo mBannerInfo;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

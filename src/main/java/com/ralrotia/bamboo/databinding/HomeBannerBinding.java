/*
 * Abstract binding for a banner row that shows one ImageView and holds a bindable HomeTabBean,
 * written by a subclass through setHomeItem and read through getHomeItem.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.home.HomeTabBean;

public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @Bindable
  protected HomeTabBean mHomeItem;

  protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * getHomeItem returns mHomeItem, so it reflects only what an implementation of this method
   * stores there.
   */
  public abstract void setHomeItem(@Nullable HomeTabBean homeItem);

  @Nullable
  public HomeTabBean getHomeItem() {
    return mHomeItem;
  }
}

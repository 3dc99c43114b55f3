/*
 * Abstract base binding for the goods main layout, exposing its root, logo image, goods list and
 * pull-to-refresh container as fields set once in the constructor. Both inflate methods lead to
 * inflateInternal with the goods main layout, which yields the concrete subclass; the
 * three-argument form fills in the default component.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.component.FlingRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bamboo.R;

public abstract class GoodsMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final FlingRecyclerView recyclerGoodsMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected GoodsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView logoImage, FlingRecyclerView goodsList,
      SmartRefreshLayout refreshLayout, FakeBoldTextView tvHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names differ from parameter names: rootLayout becomes constraintRoot, logoImage
    // becomes ivHomeLogo and goodsList becomes recyclerGoodsMain.
    this.constraintRoot = rootLayout;
    this.ivHomeLogo = logoImage;
    this.recyclerGoodsMain = goodsList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static GoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the three-argument form; the component argument may be null.
   */
  @Deprecated
  @NonNull
  public static GoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsMainBinding>inflateInternal(inflater, R.layout.fragment_goods_main, root, attachToRoot, component);
  }
}

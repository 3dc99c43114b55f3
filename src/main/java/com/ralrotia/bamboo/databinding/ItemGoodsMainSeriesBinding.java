/*
 * Abstract binding base for the item_goods_main_series layout. It holds eight series-item fields,
 * including a nested FeedbackOptionsBinding, and the bindable mSeriesInfo exposed by
 * getSeriesInfo. bind attaches to a view that is already inflated instead of inflating one. The
 * one-argument form supplies the default DataBindingComponent, and the two-argument form casts
 * what ViewDataBinding.bind returns for R.layout.item_goods_main_series.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.goods.main.GoodsMainSeriesInfo;
import com.tencent.bamboo.R;

public abstract class ItemGoodsMainSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout seriesRoot;

  @NonNull
  public final FrameLayout flGoodsMainContent;

  @NonNull
  public final ImageView seriesImage;

  /**
   * A binding for a nested layout rather than a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final FeedbackOptionsBinding layoutShield;

  @NonNull
  public final LinearLayout seriesList;

  @NonNull
  public final FakeBoldTextView tvGoodsName;

  @NonNull
  public final FakeBoldTextView seriesButton;

  @NonNull
  public final TextView seriesCount;

  @Bindable
  protected GoodsMainSeriesInfo mSeriesInfo;

  /**
   * Fields follow argument position: tvGoodsName takes seriesTitle, the seventh view argument, and
   * seriesButton takes the sixth, so callers pass the button before the title.
   */
  protected ItemGoodsMainSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout seriesRoot, FrameLayout seriesContainer, ImageView seriesImage,
      FeedbackOptionsBinding seriesPag, LinearLayout seriesList, FakeBoldTextView seriesButton,
      FakeBoldTextView seriesTitle, TextView seriesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesRoot = seriesRoot;
    this.flGoodsMainContent = seriesContainer;
    this.seriesImage = seriesImage;
    this.layoutShield = seriesPag;
    this.seriesList = seriesList;
    this.tvGoodsName = seriesTitle;
    this.seriesButton = seriesButton;
    this.seriesCount = seriesCount;
  }

  /**
   * getSeriesInfo returns mSeriesInfo, so it reflects a value set here only if the implementation
   * writes that field.
   */
  public abstract void setSeriesInfo(@Nullable GoodsMainSeriesInfo seriesInfo);

  public static ItemGoodsMainSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsMainSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // bind gets the binding for view under item_goods_main_series, and the result is cast to this
    // class. A binding of another class makes the cast throw ClassCastException.
    return (ItemGoodsMainSeriesBinding)bind(component, view, R.layout.item_goods_main_series);
  }

  @Nullable
  public GoodsMainSeriesInfo getSeriesInfo() {
    return mSeriesInfo;
  }
}

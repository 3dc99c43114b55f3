/*
 * Holds direct references to the goods share page's poster frame, preview image and share options.
 * Callers reach these views through fields instead of by id lookups.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Goods share page: a frame for the share poster, the poster preview image and the share
 * options (a plain OperationListBinding).
 */
public abstract class ShareGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView preview;

  @NonNull
  public final OperationListBinding shareComponent;

  @NonNull
  public final FrameLayout frameLayout;

  protected ShareGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView preview, OperationListBinding shareComponent, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preview = preview;
    this.shareComponent = shareComponent;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_share_goods with the global default component. When attachToRoot is true
    // the views are added to root; otherwise root only supplies layout parameters. The cast fails
    // if the layout maps to a binding of another type.
    return (ShareGoodsBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_share_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

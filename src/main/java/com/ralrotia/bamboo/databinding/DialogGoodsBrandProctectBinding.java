/*
 * Exposes four views of the dialog_goods_brand_proctect layout: a title text, a plain image, a
 * list and a logo image. The protected constructor stores whatever views a subclass located. The
 * static inflate creates the binding for that layout id through the data binding library, with the
 * default component.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bamboo.R;

/**
 * Brand protection sheet: a logo, a title, a close icon and the list of brand tags.
 */
public abstract class DialogGoodsBrandProctectBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleLogo;

  /**
   * imageView and titleLogo share a type, so only parameter order keeps them apart, and the
   * assignments follow that order one to one.
   */
  protected DialogGoodsBrandProctectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandTitle, ImageView imageView, RecyclerView recyclerView, ImageView titleLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandTitle = brandTitle;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleLogo = titleLogo;
  }

  /**
   * root and attachToRoot are passed through unchanged, and the returned binding is cast to this
   * type.
   */
  @NonNull
  public static DialogGoodsBrandProctectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogGoodsBrandProctectBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.dialog_goods_brand_proctect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding base for the fragment_collect_header layout, holding seven header views as
 * public final fields. CollectCardBindingImpl extends it and fills the constructor from its mapped
 * bindings array. The inflate overloads resolve the default DataBindingComponent and inflate
 * R.layout.fragment_collect_header through ViewDataBinding.inflateInternal.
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

import com.ralrotia.bamboo.component.Card3DWebView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

import org.libpag.PAGView;

public abstract class FragmentCollectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView collectLevel;

  @NonNull
  public final TextView collectName;

  @NonNull
  public final PAGView effect;

  @NonNull
  public final ShapeableImageView ownerAvatar;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final Card3DWebView webview3d;

  /**
   * Fields follow argument position, not parameter names. collectLevel gets the second argument,
   * an ImageView; collectName gets the third, a TextView; effect gets the fourth, a PAGView. The
   * seventh argument, a TextView that CollectCardBindingImpl takes from slot 6, is not stored.
   */
  protected FragmentCollectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collectBackground, ImageView collectEffect, TextView collectLevel,
      PAGView webView3d, ShapeableImageView ownerAvatar, TextView ownerName, TextView collectName,
      Card3DWebView ownerTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = collectBackground;
    this.collectLevel = collectEffect;
    this.collectName = collectLevel;
    this.effect = webView3d;
    this.ownerAvatar = ownerAvatar;
    this.ownerName = ownerName;
    this.webview3d = ownerTag;
  }

  @NonNull
  public static FragmentCollectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component once per call and forwards the same inflater, root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id, so a layout whose generated binding is not
    // this class fails the cast implied by the type argument.
    return ViewDataBinding.<FragmentCollectHeaderBinding>inflateInternal(inflater, R.layout.fragment_collect_header, root, attachToRoot, component);
  }
}

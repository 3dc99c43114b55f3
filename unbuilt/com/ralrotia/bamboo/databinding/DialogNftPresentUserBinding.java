package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

/**
 * Binding for R.layout.dialog_nft_presnt_user. It exposes the avatar and four text views.
 */
public abstract class DialogNftPresentUserBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  /**
   * Argument order must match the subclass call, which casts each bindings slot by position. Only
   * the five views assigned below are kept as fields.
   */
  protected DialogNftPresentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, View dialogContentLinear, View dialogContentLinear2,
      TextView titleText, TextView subtitleText, TextView amountText, TextView statusText, TextView backText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @NonNull
  public static DialogNftPresentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as the other static inflate helpers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNftPresentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is spelled dialog_nft_presnt_user, and it must stay that way to match the
    // resource.
    return ViewDataBinding.<DialogNftPresentUserBinding>inflateInternal(inflater, R.layout.dialog_nft_presnt_user, root, attachToRoot, component);
  }
}

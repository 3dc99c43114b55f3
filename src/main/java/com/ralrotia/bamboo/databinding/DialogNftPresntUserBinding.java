/*
 * Exposes an avatar and four text views of the dialog_nft_presnt_user layout. The protected
 * constructor takes eight views in the order a subclass supplies them. It keeps five of them,
 * under field names that differ from the parameter names, and drops the two content views and
 * backText. The three-argument inflate adds the default component and calls the deprecated
 * overload, which goes to inflateInternal.
 */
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
public abstract class DialogNftPresntUserBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightText;

  /**
   * Argument order must match the subclass call, which casts each bindings slot by position. Only
   * the five views assigned below are kept as fields.
   */
  protected DialogNftPresntUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, View dialogContentLinear, View dialogContentLinear2,
      TextView titleText, TextView subtitleText, TextView amountText, TextView statusText, TextView backText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = avatar;
    // Field and parameter names differ: tvId holds titleText, tvName holds amountText and
    // tvRightText holds statusText, and code using the fields gets the views by this mapping.
    this.tvId = titleText;
    this.subtitleText = subtitleText;
    this.tvName = amountText;
    this.tvRightText = statusText;
  }

  @NonNull
  public static DialogNftPresntUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as the other static inflate helpers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding the library picks for the layout id, cast to this type through the generic
   * type argument instead of an explicit cast.
   */
  @NonNull
  @Deprecated
  public static DialogNftPresntUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is spelled dialog_nft_presnt_user, and it must stay that way to match the
    // resource.
    return ViewDataBinding.<DialogNftPresntUserBinding>inflateInternal(inflater, R.layout.dialog_nft_presnt_user, root, attachToRoot, component);
  }
}

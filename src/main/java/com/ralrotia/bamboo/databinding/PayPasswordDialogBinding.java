/*
 * Abstract binding for the pay password dialog layout, exposing its code input view and close
 * image. Callers inflate it through the static methods, which load R.layout.dialog_pay_password
 * with ViewDataBinding.inflateInternal and cast the result to this type. The three-argument form
 * supplies DataBindingUtil's default component, and the concrete views reach the fields through
 * the protected constructor.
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

import com.ralrotia.groupx.user.component.VerityInputView;
import com.tencent.bamboo.R;

public abstract class PayPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final VerityInputView verityInputView;

  @NonNull
  public final ImageView closeImage;

  protected PayPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerityInputView verityInputView, ImageView closeImage, TextView errorHintText,
      TextView groupNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verityInputView = verityInputView;
    this.closeImage = closeImage;
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload, still reached because the three-argument form delegates to it.
   */
  @Deprecated
  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching follows the LayoutInflater
    // rules.
    return (PayPasswordDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_password, root, attachToRoot, component);
  }
}

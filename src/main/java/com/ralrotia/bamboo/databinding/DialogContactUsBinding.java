/*
 * Exposes five views of the dialog_contact_us layout: a dismiss image, an account logo and name, a
 * QR code image and a save text. No expressions are bound. A subclass such as
 * DialogContactUsBindingImpl finds these views by id and passes them to the protected constructor.
 * The static inflate returns the library's binding for the layout id, cast to this type.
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

import com.tencent.bamboo.R;

/**
 * Contact-us sheet: the official account's logo and name, its QR code and a save button.
 */
public abstract class DialogContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final ImageView ivContactWechatLogo;

  @NonNull
  public final ImageView ivOfficialQrCode;

  @NonNull
  public final TextView tvContactWechatName;

  @NonNull
  public final TextView tvSaveQrCode;

  /**
   * Views are stored in the order given here, which is not their slot order in the subclass's
   * bindings array, so the subclass must reorder them when calling.
   */
  protected DialogContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissImage, ImageView ivContactWechatLogo, ImageView ivOfficialQrCode,
      TextView tvContactWechatName, TextView tvSaveQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImage = dismissImage;
    this.ivContactWechatLogo = ivContactWechatLogo;
    this.ivOfficialQrCode = ivOfficialQrCode;
    this.tvContactWechatName = tvContactWechatName;
    this.tvSaveQrCode = tvSaveQrCode;
  }

  /**
   * When root is non-null, the root view's layout params are resolved against it, even if
   * attachToRoot is false.
   */
  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogContactUsBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.dialog_contact_us, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract data-binding holder for the privacy request dialog layout: it keeps the icon and title
 * views plus a bindable PrivacyReqBean, and a concrete subclass supplies setPrivacy. The static
 * inflate overloads build instances from R.layout.dialog_privacy_req.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.setting.PrivacyReqBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

public abstract class DialogPrivacyReqBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected PrivacyReqBean mPrivacy;

  protected DialogPrivacyReqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon, TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setPrivacy(@Nullable PrivacyReqBean privacy);

  @NonNull
  public static DialogPrivacyReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, so both overloads end in the
    // same inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPrivacyReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToParent is false, so the caller must add getRoot() to its
    // dialog itself.
    return ViewDataBinding.<DialogPrivacyReqBinding>inflateInternal(inflater, R.layout.dialog_privacy_req, null, false, component);
  }

  @Nullable
  public PrivacyReqBean getPrivacy() {
    return mPrivacy;
  }
}

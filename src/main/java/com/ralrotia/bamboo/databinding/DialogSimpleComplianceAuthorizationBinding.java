/*
 * Holds the views of dialog_simple_compliance_authorization as public final fields and exposes one
 * bindable variable, complianceInfo. A caller inflates the sheet with inflate and then hands a
 * DialogTextState to setComplianceInfo, which a subclass implements. getComplianceInfo only reads
 * back the protected field that the subclass writes.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.dialog.DialogTextState;
import com.tencent.bamboo.R;

/**
 * Compliance sheet: the app logo and name, a title, a content text, a slot for custom content and
 * the confirm and cancel buttons. The texts come from a DialogTextState.
 */
public abstract class DialogSimpleComplianceAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutCustomContent;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final FakeBoldTextView tvCancel;

  @NonNull
  public final FakeBoldTextView tvEnter;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView agreeText;

  /**
   * Nothing in this class assigns the field, so it stays null until a subclass sets it, and
   * getComplianceInfo returns null before that.
   */
  @Bindable
  protected DialogTextState complianceInfo;

  protected DialogSimpleComplianceAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ConstraintLayout layoutCustomContent, TextView tvAppName,
      FakeBoldTextView tvCancel, FakeBoldTextView tvEnter, TextView messageText, TextView agreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutCustomContent = layoutCustomContent;
    this.tvAppName = tvAppName;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
    this.messageText = messageText;
    this.agreeText = agreeText;
  }

  public abstract void setComplianceInfo(@Nullable DialogTextState complianceInfo);

  @Nullable
  public DialogTextState getComplianceInfo() {
    return complianceInfo;
  }

  @NonNull
  public static DialogSimpleComplianceAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the inflated root is added to no view group
    // and gets no layout params from a parent. The caller must attach getRoot() itself. The cast
    // holds only if the binding mapped to this layout extends this class.
    return (DialogSimpleComplianceAuthorizationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_simple_compliance_authorization, null, false, DataBindingUtil.getDefaultComponent());
  }
}

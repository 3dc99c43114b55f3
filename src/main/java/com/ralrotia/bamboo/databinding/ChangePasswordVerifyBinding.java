/*
 * Declares the typed view holder for the change-password verification layout. It exposes five
 * views as public final fields and holds a bindable VerifyFormState. Callers create it through
 * inflate, which hands the layout resource to ViewDataBinding.inflateInternal and returns a
 * concrete subclass that implements setTransaction; getTransaction reads the stored field back.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.component.LimitEditText;
import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.wallet.transaction.VerifyFormState;
import com.tencent.bamboo.R;

public abstract class ChangePasswordVerifyBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView btnNext;

  @NonNull
  public final LimitEditText passwordInput;

  @NonNull
  public final LimitEditText etName;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView submitText;

  @Bindable
  protected VerifyFormState transaction;

  protected ChangePasswordVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView titleText, LimitEditText passwordInput, LimitEditText confirmInput,
      View divideLine, View partingLine, View parentContent, SimpleTitleBar titleBar,
      TextView cancelText, TextView submitText, TextView text, TextView tvDesc, TextView vCodeAcq) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText parameter is stored under the field name btnNext and confirmInput under
    // etName, so callers reach these views by the field names.
    this.btnNext = titleText;
    this.passwordInput = passwordInput;
    this.etName = confirmInput;
    this.titleBar = titleBar;
    this.submitText = submitText;
  }

  public abstract void setTransaction(@Nullable VerifyFormState transaction);

  @NonNull
  public static ChangePasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so this overload behaves like the
    // four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ChangePasswordVerifyBinding>inflateInternal(inflater, R.layout.fragment_change_password_verify, root, attachToRoot, component);
  }

  @Nullable
  public VerifyFormState getTransaction() {
    return transaction;
  }
}

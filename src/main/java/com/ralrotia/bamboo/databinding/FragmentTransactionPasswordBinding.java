/*
 * Abstract base for a password form binding. It holds the screen's views (three nested editor
 * bindings, a next button, a title bar and a forget link) plus a PasswordBean view model stored in
 * mViewModel. Subclasses assign the model through setPasswordBeans, and getPasswordBeans reads it
 * back. The inflate methods inflate the transaction password layout and return whatever binding
 * the data binding runtime creates for it.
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
import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.wallet.transaction.PasswordBean;
import com.tencent.bamboo.R;

public abstract class FragmentTransactionPasswordBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView btnNext;

  @NonNull
  public final EditorBinding layoutAffirmPassword;

  @NonNull
  public final EditorBinding layoutNewPassword;

  @NonNull
  public final EditorBinding layoutOldPassword;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvForget;

  @Bindable
  protected PasswordBean mViewModel;

  /**
   * Parameters map by position, not by name: the first is stored as btnNext, and the three editor
   * bindings fill the affirm, new and old password fields in that order.
   */
  protected FragmentTransactionPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FakeBoldTextView titleText, EditorBinding passwordEditOne,
      EditorBinding passwordEditTwo, EditorBinding passwordEditThree, SimpleTitleBar titleBar,
      TextView forgetText, TextView ttTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = titleText;
    this.layoutAffirmPassword = passwordEditOne;
    this.layoutNewPassword = passwordEditTwo;
    this.layoutOldPassword = passwordEditThree;
    this.titleBar = titleBar;
    this.tvForget = forgetText;
  }

  public abstract void setPasswordBeans(@Nullable PasswordBean passwordBeans);

  @NonNull
  public static FragmentTransactionPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionPasswordBinding>inflateInternal(inflater, R.layout.fragment_transaction_password, root, attachToRoot, component);
  }

  @Nullable
  public PasswordBean getPasswordBeans() {
    return mViewModel;
  }
}

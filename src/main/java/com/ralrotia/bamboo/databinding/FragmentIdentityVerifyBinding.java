/*
 * Base binding for fragment_identity_verify. A subclass passes fourteen views, seven of which
 * become public fields, and implements the setters for two bindable variables, walletState and
 * userViewModel. The getters read those values back from protected fields. walletState is typed as
 * IdentityVerifiedFragment, so the layout is bound to that fragment object as well as to a
 * UserViewModel. Both start null until the subclass setters run. inflate supplies the default
 * DataBindingComponent and casts the result.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.component.LimitEditText;
import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.user.self.UserViewModel;
import com.ralrotia.bamboo.wallet.IdentityVerifiedFragment;
import com.tencent.bamboo.R;

/**
 * Identity verification form: the registered phone, the real-name and ID inputs, the protocol
 * agreement and the next button. Labels and dividers are accepted but not kept.
 */
public abstract class FragmentIdentityVerifyBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView btnNext;

  @NonNull
  public final LimitEditText etName;

  @NonNull
  public final LimitEditText idInput;

  /**
   * A plain RadioButton that is not in a RadioGroup checks on tap but does not uncheck on a second
   * tap. Clearing the agreement therefore has to go through setChecked.
   */
  @NonNull
  public final RadioButton protocolAgree;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ImageView tvPhoneChange;

  @Bindable
  protected IdentityVerifiedFragment walletState;

  @Bindable
  protected UserViewModel userViewModel;

  protected FragmentIdentityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView btnNext, LimitEditText etName, LimitEditText idInput, View nameDivider,
      RadioButton protocolAgree, View registerPhoneDivider, TextView title, SimpleTitleBar titleBar,
      TextView tvId, TextView submitText, ImageView tvPhoneChange, TextView tvRealName,
      TextView tvRegisterPhone, TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etName = etName;
    this.idInput = idInput;
    this.protocolAgree = protocolAgree;
    this.titleBar = titleBar;
    this.submitText = submitText;
    this.tvPhoneChange = tvPhoneChange;
  }

  /**
   * Both variables may be null, and each getter returns null until its setter has been called.
   */
  public abstract void setWalletState(@Nullable IdentityVerifiedFragment walletState);

  @Nullable
  public IdentityVerifiedFragment getWalletState() {
    return walletState;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return userViewModel;
  }

  @NonNull
  public static FragmentIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentIdentityVerifyBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_identity_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding base that holds a VerityInputView, a SimpleTitleBar and two text views, plus
 * the bindable mViewModel. LoginVerityCodeBindingImpl sets mViewModel and reads it to fill
 * tvVerityBottomTip.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.groupx.user.component.VerityInputView;
import com.ralrotia.groupx.user.login.LoginVerityCodeViewModel;

public abstract class LoginVerityCodeBinding extends ViewDataBinding {
  @NonNull
  public final VerityInputView verityInput;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvVerityBottomTip;

  @NonNull
  public final TextView tvVerityPhone;

  @Bindable
  protected LoginVerityCodeViewModel mViewModel;

  /**
   * Four of the six view arguments are kept. lineTop and title are dropped, tvVerityBottomTip
   * takes verityPhone, and tvVerityPhone takes loginTitle.
   */
  protected LoginVerityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerityInputView verityInput, Guideline lineTop, SimpleTitleBar titleBar, TextView title,
      TextView verityPhone, TextView loginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verityInput = verityInput;
    this.titleBar = titleBar;
    this.tvVerityBottomTip = verityPhone;
    this.tvVerityPhone = loginTitle;
  }

  /**
   * LoginVerityCodeBindingImpl implements this by storing the model, setting dirty bit 0x2 and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable LoginVerityCodeViewModel viewModel);

  @Nullable
  public LoginVerityCodeViewModel getViewModel() {
    return mViewModel;
  }
}

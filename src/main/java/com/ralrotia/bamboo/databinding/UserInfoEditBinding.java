/*
 * Declares the profile edit form's views and its two variables, the view model and the presenter,
 * for a subclass to bind. The subclass constructor fills the view fields once. The variables
 * change only through the abstract setters, which decide what gets rebound, and the getters return
 * whatever was last set.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.user.edit.EditInfoFragment;
import com.ralrotia.bamboo.user.edit.UserInfoEditViewModel;

/**
 * Profile edit form: the avatar, the nickname input with its clear icon and the save button.
 */
public abstract class UserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView ivRegisterHeader;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvRegisterFinish;

  /**
   * Null until setViewModel runs. UserInfoEditBindingImpl shows empty values and a disabled save
   * button while it is null.
   */
  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * Kept for callers only, because no expression in UserInfoEditBindingImpl reads it.
   */
  @Bindable
  protected EditInfoFragment mPresenter;

  protected UserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, ImageView ivRegisterHeader, SimpleTitleBar titleBar,
      TextView tvRegisterFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.ivRegisterHeader = ivRegisterHeader;
    this.titleBar = titleBar;
    this.tvRegisterFinish = tvRegisterFinish;
  }

  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable EditInfoFragment presenter);

  @Nullable
  public EditInfoFragment getPresenter() {
    return mPresenter;
  }
}

package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.groupx.user.component.VerityInputBean;

/**
 * Holds the single input EditText. userInfo is protected and bindable, so subclasses read it when
 * binding.
 */
public abstract class UserEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @Bindable
  protected VerityInputBean userInfo;

  protected UserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
  }
}

/*
 * Abstract binding base that holds one ImageView, userAvatar, and the bindable userInfo of type
 * SelfArEnterItemData. No setter, getter or inflate method is declared here.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfArEnterItemData;

public abstract class UserSelfBinding extends ViewDataBinding {
  @Bindable
  protected SelfArEnterItemData userInfo;

  @NonNull
  public final ImageView userAvatar;

  protected UserSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    // userAvatar is the only view kept.
    this.userAvatar = userAvatar;
  }
}

/*
 * Abstract binding for a profile row that exposes a name TextView as a final field and keeps a
 * bindable SelfClickItemData for subclasses.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfClickItemData;

public abstract class UserProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * profileUser is protected and has no accessor here, so only subclasses and this package read or
   * write it.
   */
  @Bindable
  protected SelfClickItemData profileUser;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}

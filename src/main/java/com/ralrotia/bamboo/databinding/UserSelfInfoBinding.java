/*
 * Holds the five views of the profile header and the bindable mUser slot. The constructor only
 * stores the views it receives, and setUser is left to a concrete subclass. getUser just returns
 * mUser, so it is null until a subclass stores a profile.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralrotia.bamboo.user.self.SelfProfileData;

/**
 * Profile header row: the avatar and four texts, driven by a SelfProfileData.
 */
public abstract class UserSelfInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @Bindable
  protected SelfProfileData mUser;

  protected UserSelfInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, TextView price, TextView nickname, TextView subtitle,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.price = price;
    this.nickname = nickname;
    this.subtitle = subtitle;
    this.description = description;
  }

  /**
   * Each subclass decides how a new user reaches the views, and the annotation allows null.
   */
  public abstract void setUser(@Nullable SelfProfileData user);

  @Nullable
  public SelfProfileData getUser() {
    return mUser;
  }
}

/*
 * Abstract base binding for a settings row with an avatar, an arrow, a title and a subtitle. The
 * row is bound to a UserInfoBean held in the bindable setting property, and subclasses implement
 * setSetting to push it into the views.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.setting.UserInfoBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SettingItemBinding3 extends ViewDataBinding {
  @Bindable
  protected UserInfoBean setting;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  protected SettingItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, ImageView arrow, TextView title, TextView subtitle) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.avatar =avatar;
    this.arrow =arrow;
    this.title =title;
    this.subtitle =subtitle;
  }

  public abstract void setSetting(@Nullable UserInfoBean setting);
}

/*
 * Base binding that exposes a profile item's four views as public fields for a subclass to fill.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView price;

  /**
   * Parameter names differ from the fields, for example titleText becomes content and valueText
   * becomes price; spacer is accepted but not stored.
   */
  protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ShapeableImageView avatar, TextView valueText,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = titleText;
    this.desc = subtitleText;
    this.icon = avatar;
    this.price = valueText;
  }
}

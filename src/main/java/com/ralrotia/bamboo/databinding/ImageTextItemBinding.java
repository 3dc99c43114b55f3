/*
 * Holds an icon ImageView and a label TextView for an image-and-text item, with no bindable
 * variable or factory method.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView chooseName;

  /**
   * iconView is stored as chooseIcon and labelView as chooseName.
   */
  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseIcon = iconView;
    this.chooseName = labelView;
  }
}

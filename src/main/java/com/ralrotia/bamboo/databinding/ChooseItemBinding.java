/*
 * Base binding exposing a choose item's icon and name views, which the Impl subclass supplies from
 * its mapped view array.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final TextView chooseName;

  /**
   * Both views are stored as given; the Impl casts them from slots 1 and 2.
   */
  protected ChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseIcon, TextView chooseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseIcon = chooseIcon;
    this.chooseName = chooseName;
  }

}

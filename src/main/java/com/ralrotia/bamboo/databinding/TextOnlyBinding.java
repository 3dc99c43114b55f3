/*
 * Keeps a typed reference to the protocol text view, set once by the subclass constructor and
 * fixed after that.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Login protocol line: one text view in a frame.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserProtocol;

  protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserProtocol = tvUserProtocol;
  }
}

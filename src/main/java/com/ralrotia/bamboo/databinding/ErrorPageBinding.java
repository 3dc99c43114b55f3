/*
 * Abstract base binding for the error page layout that keeps the reload click view; subclasses do
 * the binding. The static inflate methods create it without a parent.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.tencent.bamboo.R;

/**
 * Base binding for layout_page_err. The icon and text views passed in are not kept as fields. Only
 * the reload click area is.
 */
public abstract class ErrorPageBinding extends ViewDataBinding {
  @NonNull
  public final View viewReloadClick;

  protected ErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FakeBoldTextView titleText, FakeBoldTextView subtitleText,
      View viewReloadClick) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.viewReloadClick =viewReloadClick;
  }

  @NonNull
  public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout
    // params are not resolved against any parent. The caller must add it to a container.
    return ViewDataBinding.<ErrorPageBinding>inflateInternal(inflater, R.layout.layout_page_err, null, false, component);
  }
}

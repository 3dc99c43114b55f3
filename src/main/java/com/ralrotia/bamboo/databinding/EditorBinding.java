/*
 * Base binding for one text input with an icon beside it. setEditorState is abstract, and
 * getEditorState reads mEditorState. There is no inflate method, so instances come from an
 * including layout; the transaction password screen, for example, casts three of its mapped slots
 * to this type.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.PasswordState;

/**
 * One password input with its show/hide icon, driven by a PasswordState.
 */
public abstract class EditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText etInput;

  @Bindable
  protected PasswordState mEditorState;

  protected EditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearImage, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearImage = clearImage;
    this.etInput = etInput;
  }

  /**
   * Since the setter is abstract, the field is written by the subclass, and getEditorState returns
   * null until then.
   */
  public abstract void setEditorState(@Nullable PasswordState editorState);

  @Nullable
  public PasswordState getEditorState() {
    return mEditorState;
  }
}

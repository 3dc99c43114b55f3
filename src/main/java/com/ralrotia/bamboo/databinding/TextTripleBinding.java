/*
 * An abstract binding that exposes three text views from a layout split by a guideline.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView title;

  protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, Guideline textDivider, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by argument position, not by name: the first text becomes content, the
    // second explanation, and the third title.
    this.content = firstText;
    this.explanation = secondText;
    this.title = thirdText;
  }
}

/*
 * Abstract base for the feedback options layout that holds its three option TextViews. A subclass
 * passes in the views from the inflated layout through the constructor and supplies the binding
 * logic.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackOptionsBinding extends ViewDataBinding {

  @NonNull
  public final TextView discomfortText;

  @NonNull
  public final TextView notInterestText;

  @NonNull
  public final TextView notLikeText;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register.
   */
  protected FeedbackOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discomfortText, TextView notInterestText, TextView notLikeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discomfortText = discomfortText;
    this.notInterestText = notInterestText;
    this.notLikeText = notLikeText;
  }
}

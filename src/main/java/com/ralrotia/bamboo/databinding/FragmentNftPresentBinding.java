/*
 * Binding for a form screen with a title bar, a text field for a target id, a next button and one
 * bindable NftPresentBean. It is created through inflate, which loads fragment_nft_present with
 * the default binding component unless one is passed. The bean goes in through setBean, which a
 * subclass implements, and comes back out through getBean.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.goods.present.NftPresentBean;
import com.tencent.bamboo.R;

public abstract class FragmentNftPresentBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView btnNext;

  @NonNull
  public final EditText etTargetId;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Changes reach the views only through setBean, which marks the binding dirty. Assigning
   * this field directly schedules nothing.
   */
  @Bindable
  protected NftPresentBean mPresentData;

  protected FragmentNftPresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView title, EditText presentInput, View targetDivider, SimpleTitleBar titleBar,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    // The next button comes from the first view argument, in the order the subclass passes them,
    // not from a parameter named for it.
    this.btnNext = title;
    this.etTargetId = presentInput;
    this.titleBar = titleBar;
  }

  /**
   * Accepts null; the subclass implementation decides what the views show then.
   */
  public abstract void setBean(@Nullable NftPresentBean bean);

  @NonNull
  public static FragmentNftPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNftPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNftPresentBinding>inflateInternal(inflater, R.layout.fragment_nft_present, root, attachToRoot, component);
  }

  /**
   * Returns whatever the field holds, which is null until something has been stored in it.
   */
  @Nullable
  public NftPresentBean getBean() {
    return mPresentData;
  }
}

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

/**
 * Views of fragment_nft_present, plus the bindable presentData. The targetDivider and tvTip
 * arguments are accepted but not stored.
 */
public abstract class PresentBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView title;

  @NonNull
  public final EditText presentInput;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Changes reach the views only through setPresentData, which marks the binding dirty. Assigning
   * this field directly schedules nothing.
   */
  @Bindable
  protected NftPresentBean mPresentData;

  protected PresentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView title, EditText presentInput, View targetDivider, SimpleTitleBar titleBar,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.presentInput = presentInput;
    this.titleBar = titleBar;
  }

  public abstract void setPresentData(@Nullable NftPresentBean presentData);

  @NonNull
  public static PresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresentBinding>inflateInternal(inflater, R.layout.fragment_nft_present, root, attachToRoot, component);
  }
}

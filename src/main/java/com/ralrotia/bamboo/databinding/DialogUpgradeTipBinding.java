/*
 * Keeps five views of dialog_upgrade_tip as public fields, assigned once in the constructor: two
 * button texts, a dividing view, the content and the title. The class declares no bindable
 * variables, so after inflate, callers set texts and click listeners on the fields directly.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Upgrade tip: a title, the release notes and the later / upgrade-now buttons split by a line.
 */
public abstract class DialogUpgradeTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView later;

  @NonNull
  public final View separate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView upgradeNow;

  protected DialogUpgradeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView later, View separate, TextView tvContent, TextView tvTitle, TextView upgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.later = later;
    this.separate = separate;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.upgradeNow = upgradeNow;
  }

  @NonNull
  public static DialogUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must add getRoot()
    // wherever the tip is shown.
    return (DialogUpgradeTipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_upgrade_tip, null, false, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the settings-row binding type. It holds the bound SettingItemBean and leaves setSetting
 * to the concrete binding, which in SettingItemBinding2 stores the bean and schedules a rebind.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.setting.SettingItemBean;

/**
 * Base binding for a common settings row (icon, title, tip and arrow), driven by a SettingItemBean.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  @Bindable
  protected SettingItemBean mSetting;

  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSetting(@Nullable SettingItemBean setting);

  @Nullable
  public SettingItemBean getSetting() {
    return mSetting;
  }
}

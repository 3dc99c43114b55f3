/*
 * Base binding for the setting screen. A subclass fills it through one long constructor, and
 * nineteen of the twenty views are stored; the first LinearLayout argument is dropped. The cells
 * are grouped under three LinearLayouts inside a ScrollView, and the remaining TextViews and the
 * title bar are kept as plain fields. There are no bindable variables and no inflate method, so
 * creation is owned by the subclass and its caller.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;

/**
 * Product detail screen with nine setting cells split across three groups, plus a title bar, a
 * scroll view and text views. cellSix is a SettingItemBinding3; the other eight cells are
 * SettingItemBinding.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectPersonalInfoList;

  @NonNull
  public final SettingItemBinding layoutClearWebCache;

  @NonNull
  public final SettingItemBinding layoutCode;

  @NonNull
  public final SettingItemBinding layoutContactUs;

  @NonNull
  public final SettingItemBinding layoutFeedback;

  @NonNull
  public final SettingItemBinding layoutLogout;

  @NonNull
  public final SettingItemBinding layoutSecurity;

  /**
   * This is the only cell of type SettingItemBinding3, so code that walks all the cells as
   * SettingItemBinding has to handle it separately.
   */
  @NonNull
  public final SettingItemBinding3 layoutSelfHeader;

  @NonNull
  public final SettingItemBinding layoutSelfInfo;

  @NonNull
  public final LinearLayout cellGroupOne;

  @NonNull
  public final LinearLayout cellGroupTwo;

  @NonNull
  public final LinearLayout cellGroupThree;

  @NonNull
  public final SettingItemBinding layoutWallet;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView thirdInfoShared;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView tvSettingVersion;

  @NonNull
  public final TextView userProtocol;

  /**
   * The argument order must match what subclasses pass. Swapping cellSix with another cell will
   * not compile, but swapping two SettingItemBinding cells compiles silently and wires the wrong
   * cells.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView centerShortLine, SettingItemBinding cellFive,
      SettingItemBinding cellFour, SettingItemBinding cellNine, SettingItemBinding cellOne,
      SettingItemBinding cellSeven, SettingItemBinding cellEight, SettingItemBinding3 cellSix,
      SettingItemBinding cellThree, LinearLayout cellGroupOne, LinearLayout cellGroupTwo,
      LinearLayout cellGroupThree, SettingItemBinding cellTwo, TextView descriptionText,
      ScrollView scrollView, TextView footerNote, SimpleTitleBar titleBar, TextView footerText,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field names and argument names differ throughout. For example, layoutFeedback takes cellOne,
    // layoutWallet takes cellTwo, layoutSelfInfo takes cellThree and layoutContactUs takes
    // cellNine, so find a cell by its field, not by its number.
    this.collectPersonalInfoList = centerShortLine;
    this.layoutClearWebCache = cellFive;
    this.layoutCode = cellFour;
    this.layoutContactUs = cellNine;
    this.layoutFeedback = cellOne;
    this.layoutLogout = cellSeven;
    this.layoutSecurity = cellEight;
    this.layoutSelfHeader = cellSix;
    this.layoutSelfInfo = cellThree;
    this.cellGroupOne = cellGroupOne;
    this.cellGroupTwo = cellGroupTwo;
    this.cellGroupThree = cellGroupThree;
    this.layoutWallet = cellTwo;
    // The text arguments are stored under other names: descriptionText as privacyPolicy,
    // footerNote as thirdInfoShared, footerText as tvSettingVersion and tipText as userProtocol.
    this.privacyPolicy = descriptionText;
    this.scrollView = scrollView;
    this.thirdInfoShared = footerNote;
    this.titleBar = titleBar;
    this.tvSettingVersion = footerText;
    this.userProtocol = tipText;
  }
}

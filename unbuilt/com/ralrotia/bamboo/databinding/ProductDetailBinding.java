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
public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView centerShortLine;

  @NonNull
  public final SettingItemBinding cellFive;

  @NonNull
  public final SettingItemBinding cellFour;

  @NonNull
  public final SettingItemBinding cellNine;

  @NonNull
  public final SettingItemBinding cellOne;

  @NonNull
  public final SettingItemBinding cellSeven;

  @NonNull
  public final SettingItemBinding cellEight;

  @NonNull
  public final SettingItemBinding3 cellSix;

  @NonNull
  public final SettingItemBinding cellThree;

  @NonNull
  public final LinearLayout cellGroupOne;

  @NonNull
  public final LinearLayout cellGroupTwo;

  @NonNull
  public final LinearLayout cellGroupThree;

  @NonNull
  public final SettingItemBinding cellTwo;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView tipText;

  /**
   * The argument order must match what subclasses pass. Swapping cellSix with another cell will
   * not compile, but swapping two SettingItemBinding cells compiles silently and wires the wrong
   * cells.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView centerShortLine, SettingItemBinding cellFive,
      SettingItemBinding cellFour, SettingItemBinding cellNine, SettingItemBinding cellOne,
      SettingItemBinding cellSeven, SettingItemBinding cellEight, SettingItemBinding3 cellSix,
      SettingItemBinding cellThree, LinearLayout cellGroupOne, LinearLayout cellGroupTwo,
      LinearLayout cellGroupThree, SettingItemBinding cellTwo, TextView descriptionText,
      ScrollView scrollView, TextView footerNote, SimpleTitleBar titleBar, TextView footerText,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerShortLine = centerShortLine;
    this.cellFive = cellFive;
    this.cellFour = cellFour;
    this.cellNine = cellNine;
    this.cellOne = cellOne;
    this.cellSeven = cellSeven;
    this.cellEight = cellEight;
    this.cellSix = cellSix;
    this.cellThree = cellThree;
    this.cellGroupOne = cellGroupOne;
    this.cellGroupTwo = cellGroupTwo;
    this.cellGroupThree = cellGroupThree;
    this.cellTwo = cellTwo;
    this.descriptionText = descriptionText;
    this.scrollView = scrollView;
    this.footerNote = footerNote;
    this.titleBar = titleBar;
    this.footerText = footerText;
    this.tipText = tipText;
  }
}

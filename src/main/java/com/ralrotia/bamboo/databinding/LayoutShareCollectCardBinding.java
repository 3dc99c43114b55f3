/*
 * Abstract binding base for the layout_share_collect_card layout, exposing thirteen card views as
 * public final fields. The inflate overloads resolve the default DataBindingComponent and inflate
 * R.layout.layout_share_collect_card via ViewDataBinding.inflateInternal.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.ui.imageview.UIImageView;
import com.tencent.bamboo.R;

public abstract class LayoutShareCollectCardBinding extends ViewDataBinding {
  @NonNull
  public final UIImageView cardImage;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final ImageView cardQrCode;

  @NonNull
  public final TextView cardLevel;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView seeDetail;

  @NonNull
  public final ImageView cardAvatar;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View cardDivider;

  /**
   * A ConstraintLayout inside the card, kept separately from the binding root.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView cardFooter;

  @NonNull
  public final ImageView cardCorner;

  @NonNull
  public final ImageView cardLogo;

  /**
   * Eighteen views follow the field count and thirteen are stored. cardBackground, cardMask,
   * cardLevelBackground, cardTip and cardRootImage are accepted and dropped. The rest land by
   * position: qrCode takes cardBadge and seeDetail takes cardName, while cardQrCode keeps its own
   * argument.
   */
  protected LayoutShareCollectCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardBackground, UIImageView cardImage, TextView cardTitle,
      TextView cardSubtitle, View cardMask, ImageView cardQrCode, TextView cardLevel,
      TextView cardLevelBackground, ImageView cardBadge, TextView cardName, ImageView cardAvatar,
      View cardDivider, ConstraintLayout cardContainer, TextView cardTip, TextView cardFooter,
      ImageView cardCorner, ImageView cardRootImage, ImageView cardLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
    this.cardQrCode = cardQrCode;
    this.cardLevel = cardLevel;
    this.qrCode = cardBadge;
    this.seeDetail = cardName;
    this.cardAvatar = cardAvatar;
    this.cardDivider = cardDivider;
    this.cardContainer = cardContainer;
    this.cardFooter = cardFooter;
    this.cardCorner = cardCorner;
    this.cardLogo = cardLogo;
  }

  @NonNull
  public static LayoutShareCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareCollectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new view tree from the fixed layout id. attachToRoot decides whether it
    // is added to root.
    return ViewDataBinding.<LayoutShareCollectCardBinding>inflateInternal(inflater, R.layout.layout_share_collect_card, root, attachToRoot, component);
  }
}

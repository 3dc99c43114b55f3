/*
 * Base binding for fragment_goods_video_detail. It keeps four views as public fields and has no
 * bindable variables. A subclass fills the fields through the constructor, and callers get an
 * instance from inflate with the default component. videoContainer is a FrameLayout and this class
 * adds nothing to it, so any player view shown there is placed by code outside this binding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.tencent.bamboo.R;

/**
 * Full-screen goods video: the player container, a click area over it, a play icon and a title bar.
 */
public abstract class FragmentGoodsVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final FrameLayout videoContainer;

  protected FragmentGoodsVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickArea, ImageView playImage, SimpleTitleBar titleBar, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.playImage = playImage;
    this.titleBar = titleBar;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static FragmentGoodsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This follows the same inflation path as the image detail binding: the default component, an
    // optional parent, and a cast to this type that fails if the mapped binding does not extend
    // it.
    return (FragmentGoodsVideoDetailBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.fragment_goods_video_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract binding for the collect video detail fragment layout, exposing its container, play
 * button, title bar and click area as final fields. The static inflate methods load
 * R.layout.fragment_collect_video_detail through ViewDataBinding.inflateInternal and cast the
 * result to this type. The three-argument form passes DataBindingUtil's default component.
 * Subclasses such as VideoPlayerBinding hand the concrete views to the protected constructor.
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

public abstract class CollectVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final View videoClickArea;

  /**
   * Parameters map to fields in order, so playButton receives play and videoClickArea receives
   * videoClick.
   */
  protected CollectVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView play, SimpleTitleBar titleBar, View videoClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playButton = play;
    this.titleBar = titleBar;
    this.videoClickArea = videoClick;
  }

  @NonNull
  public static CollectVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CollectVideoDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_collect_video_detail, root, attachToRoot, component);
  }
}

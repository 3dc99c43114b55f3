/*
 * Base binding for fragment_ar_guide. A subclass maps the layout and passes five views, three of
 * which become public fields, and the static inflate methods return that subclass typed as this
 * class. The field names do not follow the argument names: the title argument is stored as
 * btnStart and ivBack as backButton. Code that uses btnStart is therefore working with the view
 * passed as title.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.tencent.bamboo.R;

/**
 * Holds the views of fragment_ar_guide. Only title, cameraPreview and backButton are kept as
 * fields; the ivArGuide and tvTip arguments are accepted but not stored.
 */
public abstract class FragmentArGuideBinding extends ViewDataBinding {
  @NonNull
  public final FakeBoldTextView btnStart;

  /**
   * A CameraX PreviewView. The binding only holds the reference and never starts a camera, so
   * whatever shows the preview has to be wired up outside this class.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView backButton;

  protected FragmentArGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeBoldTextView title, PreviewView cameraPreview, ImageView ivArGuide, ImageView ivBack,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = title;
    this.cameraPreview = cameraPreview;
    this.backButton = ivBack;
  }

  @NonNull
  public static FragmentArGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default DataBindingComponent filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding for fragment_ar_guide, which must extend
    // FragmentArGuideBinding for this call to return it.
    return ViewDataBinding.<FragmentArGuideBinding>inflateInternal(inflater, R.layout.fragment_ar_guide, root, attachToRoot, component);
  }
}

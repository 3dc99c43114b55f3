package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bamboo.R;

public abstract class BottomSheetBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterImage;

  /**
   * The remaining fields are nullable, so these views may be absent in some variant of
   * dialog_share_3d_room. Check for null before use.
   */
  @Nullable
  public final OperationListBinding roomInfo;

  @Nullable
  public final RecyclerView roomList;

  @Nullable
  public final ImageView closeButton;

  @Nullable
  public final Space spacer;

  /**
   * Arguments are matched by position. posterImage is the second argument, after the Barrier.
   */
  protected BottomSheetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomSheetTitle, ImageView posterImage, OperationListBinding roomInfo,
      RecyclerView roomList, ImageView closeButton, ConstraintLayout buttonLayout, TextView priceView,
      Space spacer, Space spacerTop, Space spacerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only posterImage is guaranteed non-null among the stored views.
    this.posterImage = posterImage;
    this.roomInfo = roomInfo;
    this.roomList = roomList;
    this.closeButton = closeButton;
    this.spacer = spacer;
  }

  @NonNull
  public static BottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_share_3d_room. The mapped binding must extend this class.
    return ViewDataBinding.<BottomSheetBaseBinding>inflateInternal(inflater, R.layout.dialog_share_3d_room, root, attachToRoot, component);
  }
}

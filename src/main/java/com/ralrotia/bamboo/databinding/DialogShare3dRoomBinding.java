/*
 * Base binding for the dialog_share_3d_room layout. A concrete subclass passes the mapped views to
 * the constructor, and callers get an instance through the static inflate methods. Of the thirteen
 * view arguments, only the poster image, the room info binding, the room list, the close button
 * and the first spacer are kept as public fields. The barrier, button layout, price text and the
 * top and bottom spacers are dropped once the super call returns.
 */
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

public abstract class DialogShare3dRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The remaining fields are nullable, so these views may be absent in some variant of
   * dialog_share_3d_room. Check for null before use.
   */
  @Nullable
  public final OperationListBinding operationBinding;

  @Nullable
  public final RecyclerView recyclerView;

  @Nullable
  public final ImageView closeView;

  @Nullable
  public final Space ratioView;

  /**
   * Arguments are matched by position. The image is the second argument, after the Barrier.
   */
  protected DialogShare3dRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomSheetTitle, ImageView posterImage, OperationListBinding roomInfo,
      RecyclerView roomList, ImageView closeButton, ConstraintLayout buttonLayout, TextView priceView,
      Space spacer, Space spacerTop, Space spacerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only image is guaranteed non-null among the stored views.
    this.image = posterImage;
    // roomInfo is kept as an OperationListBinding rather than as a View, so callers reach its
    // views through that binding's own fields.
    this.operationBinding = roomInfo;
    this.recyclerView = roomList;
    this.closeView = closeButton;
    // Of the three Space arguments only spacer is kept, as ratioView. spacerTop and spacerBottom
    // are discarded.
    this.ratioView = spacer;
  }

  /**
   * The three-argument form fetches the process-wide default component from DataBindingUtil, so a
   * component installed with setDefaultComponent reaches this layout without being passed in.
   */
  @NonNull
  public static DialogShare3dRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShare3dRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_share_3d_room. The mapped binding must extend this class.
    return ViewDataBinding.<DialogShare3dRoomBinding>inflateInternal(inflater, R.layout.dialog_share_3d_room, root, attachToRoot, component);
  }
}

/*
 * Concrete binding for a layout that binds no variables. The constructor maps nine views from the
 * inflated root, passes eight of them to FragmentCollectHeaderBinding, keeps the root
 * ConstraintLayout itself and schedules one rebind. The only state is mDirtyFlags, guarded by
 * synchronizing on this: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public class CollectCardBindingImpl extends FragmentCollectHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array filled by mapBindings. Slot 0 is the root, and
   * these ids take slots 1 to 8.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.background, 1);
    sViewsWithIds.put(R.id.effect, 2);
    sViewsWithIds.put(R.id.webview_3d, 3);
    sViewsWithIds.put(R.id.owner_avatar, 4);
    sViewsWithIds.put(R.id.owner_name, 5);
    sViewsWithIds.put(R.id.owner_tag, 6);
    sViewsWithIds.put(R.id.collect_level, 7);
    sViewsWithIds.put(R.id.collect_name, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public CollectCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 covers the root at slot 0 plus the highest id slot, 8. The private constructor
    // then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CollectCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, since nothing observable is watched. Each slot is cast to
    // the type the superclass constructor expects at that position, so a slot holding another view
    // type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (org.libpag.PAGView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.ralrotia.bamboo.component.Card3DWebView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated layout left on the root view. setRootTag then attaches this
    // binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so executeBindings runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit this layout uses. hasPendingBindings treats any nonzero value as a
        // pending rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, so it always reports success.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the pending state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

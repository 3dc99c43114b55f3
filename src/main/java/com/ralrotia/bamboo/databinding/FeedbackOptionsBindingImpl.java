/*
 * Wires the feedback options layout to FeedbackOptionsBinding. mapBindings finds the root
 * ConstraintLayout and the three option TextViews by id, and the constructor hands them to the
 * base class. No variables exist, so each rebind only clears the dirty flag.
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

public class FeedbackOptionsBindingImpl extends FeedbackOptionsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slots 1 to 3 are these ids' positions in the bindings array; slot 0 is the root.
    viewIdMap.put(R.id.tv_goods_not_interest, 1);
    viewIdMap.put(R.id.tv_goods_not_like, 2);
    viewIdMap.put(R.id.tv_goods_discomfort, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public FeedbackOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 entries: the root plus three mapped TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private FeedbackOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes (discomfort, notInterest, notLike), so the slots are passed as 3,
    // 1, 2 to match tv_goods_discomfort, tv_goods_not_interest and tv_goods_not_like.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit covers the whole layout because no field is bound on its own.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}

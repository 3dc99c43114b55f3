/*
 * Binds a layout whose ConstraintLayout root holds a title TextView and a
 * MultiVerticalItemContainer list, and hands both views to the ItemGoodsNftInfoBinding fields. It
 * declares no variables, so a rebind only clears its single dirty bit.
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

public class DetailListBindingImpl extends ItemGoodsNftInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // mapBindings stores each view carrying one of these ids at the mapped index of its bindings
    // array. Index 0 holds the root layout, as the constructor's read of bindings[0] shows, so the
    // numbering starts at 1.
    viewIdMap.put(R.id.detail_title, 1);
    viewIdMap.put(R.id.detail_list, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public DetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 covers the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  private DetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable fields to track. bindings[2] and
    // bindings[1] match the viewIdMap slots of detail_list and detail_title.
    super(bindingComponent, root, 0
        , (com.ralrotia.bamboo.component.MultiVerticalItemContainer) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag drops the marker mapBindings matched on, before setRootTag tags root
    // with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag. Setting it makes hasPendingBindings report true until
      // executeBindings clears it.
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
    boolean variableSet = true;
      // Reports every variable id as accepted even though nothing is stored.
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
      // With no variables and no views to update, a rebind only resets the flag.
      dirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for a layout holding a title TextView and a MultiVerticalItemContainer, which
 * it passes up to ItemGoodsDetailInfoBinding. No variables are bound and no fields are observed.
 * Its only state is one dirty bit, which invalidateAll sets and executeBindings clears.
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

public class DetailListBinding extends ItemGoodsDetailInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout4;

  static {
    includedLayouts = null;
    // Slot 0 is the root, slot 1 the title and slot 2 the list, which makes the 3 slots given to
    // mapBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.detail_title, 1);
    viewIdMap.put(R.id.detail_list, 2);
  }

  public DetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so onFieldChange never has a registration to route. The superclass
    // takes the list before the title, the reverse of slot order.
    super(bindingComponent, root, 0
      , (com.ralrotia.bamboo.component.MultiVerticalItemContainer) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    // Starts with all bits set; invalidateAll at the end of the constructor narrows this to 0x1.
    this.dirtyFlags = -1L;
    this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default: 
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the bit is enough to make
        // hasPendingBindings report false.
        this.dirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for a dialog layout with a title, a dismiss image, a SmartRefreshLayout with
 * header and footer frames, and a RecyclerView, all passed up to DialogCollectTradeHistoryBinding.
 * It binds no variables and observes no fields, so a rebind only clears its single dirty bit.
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

public class TradeListBinding extends DialogCollectTradeHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Slot 0 is the root and slots 1 to 6 come from these ids, giving the 7 slots given to
    // mapBindings.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.trade_title, 1);
    viewIdMap.put(R.id.dialog_dismiss, 2);
    viewIdMap.put(R.id.refresh_layout, 3);
    viewIdMap.put(R.id.refresh_header, 4);
    viewIdMap.put(R.id.list, 5);
    viewIdMap.put(R.id.loading_footer, 6);
  }

  public TradeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  private TradeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order: image 2, list 5, footer
    // 6, header 4, refresh layout 3, title 1.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[4]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    // Starts with all bits set until invalidateAll narrows them to 0x1. hasPendingBindings reports
    // that bit until the next executeBindings clears it.
    this.dirtyFlags = -1L;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        this.dirtyFlags = 0;
    }
  }
}

/*
 * Builds the binding for the phone change root. mapBindings fills one slot, and the parent stores
 * it as flChangePhoneRoot. The first executeBindings clears the pending flag set during
 * construction and binds nothing.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The only view is the FrameLayout root in slot 0. There are no variables or observables to bind.
 */
public class UserPhoneChangeBindingImpl extends UserPhoneChangeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * Any nonzero value marks a pending pass. The constructor starts it at -1 and invalidateAll
   * narrows it to 0x1.
   */
  private long dirtyFlags;

  static {
    includedLayouts = null;
    // No id map is needed because the only view is the root, which mapBindings finds by its tag.
    viewIdMap = null;
  }

  public UserPhoneChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 slot: the root alone.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  private UserPhoneChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[0]
      );
    // This is set only after the parent constructor has returned, and invalidateAll below replaces
    // it.
    this.dirtyFlags = -1L;
    // Clears the tag mapBindings used to find the root, and setRootTag then links the root view to
    // this binding.
    this.flChangePhoneRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag only marks a pending pass. executeBindings has nothing to set and just
        // clears it.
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
    // No registrations exist, so every slot falls to the default case.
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

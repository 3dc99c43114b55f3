/*
 * Binds one JumpActionItem to a layout whose ImageView receives the item's jump click listener.
 * setItem, or setVariable with id 1, stores the item in the inherited model field, sets dirty bit
 * 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings snapshots and
 * clears those bits under the lock. When either bit is set it reapplies the listener, so a null
 * item clears it.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.main.JumpActionItem;

public class GoodsActionBinding extends GoodsMainBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; the constructor's
     * invalidateAll replaces this starting value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public void setItem(@Nullable JumpActionItem item) {
        this.model = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind falls inside the 0x3 mask that also
            // covers the item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (1 == variableId) {
            setItem((JumpActionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public GoodsActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }
    private GoodsActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setItem that arrives during
            // this pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener itemOnClickListener = null;
        com.ralrotia.bamboo.goods.main.JumpActionItem item = this.model;
        long itemFlags = dirtyFlags & 0x3L;

        // When the item is null the listener stays null, so the click handler is removed rather
        // than kept from the previous item.
        if ((itemFlags != 0L) && (item != null)) {
            itemOnClickListener = item.getJump();
        }
        if (itemFlags != 0L) {
            this.mboundView1.setOnClickListener((itemOnClickListener));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

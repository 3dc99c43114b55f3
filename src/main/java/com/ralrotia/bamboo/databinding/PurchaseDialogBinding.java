/*
 * Concrete binding for the recent-purchase dialog. mapBindings finds the root plus eight views by
 * id, the root is kept here and the eight views go to the superclass. It binds no variables and
 * watches no observables, so the dirty-flag cycle only records whether a pass is pending:
 * invalidateAll sets the single flag, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bamboo.R;

public class PurchaseDialogBinding extends DialogGoodsRecentPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each non-root view is found by id; the values are slots 1 through 8, with slot 0 left
        // for the root.
        sViewsWithIds.put(R.id.purchase_title, 1);
        sViewsWithIds.put(R.id.tv_purchase_tip, 2);
        sViewsWithIds.put(R.id.tv_privacy_enter, 3);
        sViewsWithIds.put(R.id.dialog_dismiss, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.refresh_header, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.loading_footer, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PurchaseDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PurchaseDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches the empty switch in onFieldChange; the slots are passed
        // in the superclass parameter order, not in index order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Clearing the flag is the whole pass, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

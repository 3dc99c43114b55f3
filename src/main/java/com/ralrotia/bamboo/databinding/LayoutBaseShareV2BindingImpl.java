/*
 * Builds a binding over a share layout that has no expressions. mapBindings locates the root,
 * operation_area and dismiss_area, and the constructor hands the last two to
 * LayoutBaseShareV2Binding. The dirty flag follows the usual cycle: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Has no variables or expressions. It only maps the layout's id-only views into fields, with
 * operation_area wrapped as an OperationListBinding.
 */
public class LayoutBaseShareV2BindingImpl extends LayoutBaseShareV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout pulls in no included layouts through IncludedLayouts.
        sIncludes = null;
        // Slot 0 is the root. Slots 1 and 2 are found by id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operation_area, 1);
        sViewsWithIds.put(R.id.dismiss_area, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutBaseShareV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: root, operation_area and dismiss_area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBaseShareV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. The nested binding is created only when operation_area exists in this
        // layout, and is otherwise null.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , bindings[1] != null ? OperationListBinding.bind((View) bindings[1]) : null
            );
        // Slot 0 is always the root that mapBindings was given, so this cast matches the root
        // view's type.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags declared at the end of the class, run before
        // this body. The 0x1 written here is therefore the value that stays.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The single bit is the "null" flag in the
                // mapping at the end of the class.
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
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is registered, so the switch has no cases and every change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the flags makes hasPendingBindings false.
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

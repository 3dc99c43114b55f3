/*
 * Wraps the inflated portrait share layout as a typed holder of views. It takes the poster
 * ImageView, the ratio Space and the included operation list from the view array that mapBindings
 * fills using the id table. No data is bound. The only dirty bit is the full-rebind bit that
 * invalidateAll sets, and executeBindings just clears it.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Binding of the portrait dialog_share_3d_room: the poster image sized by a ratio spacer, over the
 * share options of a plain operation_list include. The list and close icon of the landscape
 * variant are absent here.
 */
public class OperationAreaBinding extends DialogShare3dRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so the three ids take
        // slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.ratio_view, 2);
        sViewsWithIds.put(R.id.operation_binding, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public OperationAreaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OperationAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable is ever registered, which is why
        // onFieldChange can always return false. The null arguments are the views that only the
        // landscape variant has. The include is bound only when its view was found.
        super(bindingComponent, root, 0
            , null
            , (android.widget.ImageView) bindings[1]
            , (bindings[3] != null) ? OperationListBinding.bind((android.view.View) bindings[3]) : null
            , null
            , null
            , null
            , null
            , (android.widget.Space) bindings[2]
            , null
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

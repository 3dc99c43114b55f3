/*
 * Concrete binding for a loading dialog layout: a ConstraintLayout root holding a PAG animation
 * view and a loading TextView. It has no variables and watches no observables, so its only pending
 * work is the single flag set by invalidateAll. The constructor maps the views and then calls
 * invalidateAll, which schedules executeBindings to start the loading animation.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public class LoadingPagBinding extends DialogPayLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoadingPagBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root, 1 is the animation view and 2 is
        // the TextView found by R.id.tv_loading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingPagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable registrations, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings stays true from construction until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flag 0x1 set, playback is switched on and then the bundled loading animation path
        // is applied, both calls passing true.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ralrotia.bamboo.util.BindingAdapters.bindPagPlay(this.pagView, true);
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPath(this.pagView, "assets://pag/ani_loading.pag", true);
        }
    }
}

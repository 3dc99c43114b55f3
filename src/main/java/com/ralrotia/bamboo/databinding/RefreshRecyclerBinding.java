/*
 * Binds a refresh-and-list screen made of a root ConstraintLayout, a PAG loading view, a
 * SmartRefreshLayout, a RecyclerView and a title bar, with no variables or observables. Its only
 * bound work points loadingView at a bundled loading animation and starts it. This happens on the
 * first bind and after each later invalidateAll.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RefreshRecyclerBinding extends FragmentOtherProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views mapped by id take slots 2 to 4; slot 0 is the root and slot 1, loadingView, is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.bamboo.R.id.refresh, 2);
        sViewsWithIds.put(com.tencent.bamboo.R.id.recycler_profile, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
    }


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final org.libpag.PAGView loadingView;
    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From the five slots the super constructor receives the RecyclerView (slot 3), the
        // refresh layout (slot 2) and the title bar (slot 4), in that order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (org.libpag.PAGView) bindings[1];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and this method is the only place
                // that sets it.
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
            // Accepts any variable id and throws the value away, always returning true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Because only invalidateAll sets 0x1, the animation is configured on the first bind and
        // after later full invalidations, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ralrotia.bamboo.util.BindingAdapters.bindPagPlay(this.loadingView, true);
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPath(this.loadingView, "assets://pag/ani_loading.pag", true);
        }
    }
}

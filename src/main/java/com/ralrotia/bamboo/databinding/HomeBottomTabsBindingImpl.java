/*
 * Concrete binding for a home layout whose bottom bar includes the same tab layout twice. It has
 * no binding expressions of its own and wires the two included bindings to the parent.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are each forwarded to
 * both child bindings, so the children rebind whenever the parent does.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HomeBottomTabsBindingImpl extends ContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the view at index 1, the bottom LinearLayout, and their
        // bindings fill indices 2 and 3 of the mapped array.
        sIncludes.setIncludes(1,
            new String[] {"layout_home_bottom_tab", "layout_home_bottom_tab"},
            new int[] {2, 3},
            new int[] {com.tencent.bamboo.R.layout.layout_home_bottom_tab,
                com.tencent.bamboo.R.layout.layout_home_bottom_tab});
        sViewsWithIds = new android.util.SparseIntArray();
        // main_content and space_home_center have no binding expressions and are located by id at
        // indices 4 and 5.
        sViewsWithIds.put(com.tencent.bamboo.R.id.main_content, 4);
        sViewsWithIds.put(com.tencent.bamboo.R.id.space_home_center, 5);
    }

    // included layouts
    @Nullable
    private final com.ralrotia.bamboo.databinding.HomeBannerBinding mboundView2;
    @Nullable
    private final com.ralrotia.bamboo.databinding.HomeBannerBinding mboundView3;

    private long dirtyFlags = -1l;

    @SuppressWarnings("unchecked")
    public HomeBottomTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeBottomTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since this layout observes nothing itself.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[5]
            );
        this.llHomeBottom.setTag(null);

        this.mboundView2 = (com.ralrotia.bamboo.databinding.HomeBannerBinding) bindings[2];
        // setContainedBinding ties each child to this binding, so the child's rebinds are driven
        // from the parent.
        setContainedBinding(this.mboundView2);

        this.mboundView3 = (com.ralrotia.bamboo.databinding.HomeBannerBinding) bindings[3];
        setContainedBinding(this.mboundView3);

        this.rootHome.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets both children as well, so a full refresh of the parent also refreshes the
                // tabs.
                dirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the parent.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything they observe follows the parent's
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing of its own to bind: clearing the flags and running each child's
            // pending bindings completes the pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
    }
}

/*
 * Binds the self list fragment layout. The background frame, title bar, refresh layout and
 * recycler are found by id and passed to FragmentSelfBinding, while the root and a PAG loading
 * view are held here. It takes an NFTPresentViewModel as variable 6. Its one dirty bit, 0x2, only
 * starts the loading animation when everything is invalidated.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public class SelfListBinding extends FragmentSelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 come from these ids. Slot 0 is the root and slot 1 is the loading view,
        // both found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_background_root, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recycler_self, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    private final org.libpag.PAGView loadingView;

    private long dirtyFlags = -1L;

    public SelfListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SelfListBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[3]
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
        synchronized (this) {
            // 0x2 is the only bit set anywhere here, so the loading animation is set up again only
            // on a full invalidate.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        // Id 6 is the view model. Another type throws ClassCastException, and other ids return
        // false.
        case 6:
            setViewModel((com.ralrotia.bamboo.goods.present.NFTPresentViewModel) variable);
        break;
        default:
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets no dirty bit and requests no rebind, so assigning a view model does not by itself run
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.ralrotia.bamboo.goods.present.NFTPresentViewModel viewModel) {
        // No expression reads the view model, so it is only held.
        this.mViewModel = viewModel;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so an invalidate during binding schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Start the loading animation on the full bind.
        if ((dirtyFlags & 0x2L) != 0) {
            // Both adapters get the same loading view, and the path names an animation file in the
            // app's assets.
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPlay(this.loadingView, true);
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPath(this.loadingView, "assets://pag/ani_loading.pag", true);
        }
    }

}

/*
 * Concrete binding for the goods main screen. mapBindings fills a six-slot array, and the private
 * constructor hands slots 0 and 2 to 5 to GoodsMainBinding while keeping slot 1, a loading
 * animation view, for itself. Its only binding work is on that view: when flag 0 is set,
 * executeBindings starts playback and points the view at a loading animation in the app's assets.
 * invalidateAll in the constructor sets that flag, so the animation is set up on the first rebind;
 * no variables or observed fields feed it.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGoodsMainBinding extends GoodsMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 are views found by these ids; slots 0 and 1, the root and the loading view,
        // are not listed here and are filled by mapBindings from the layout.
        sViewsWithIds.put(com.tencent.bamboo.R.id.refresh, 2);
        sViewsWithIds.put(com.tencent.bamboo.R.id.recycler_goods_main, 3);
        sViewsWithIds.put(com.tencent.bamboo.R.id.iv_home_logo, 4);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_home_title, 5);
    }
    // views
    @NonNull
    private final org.libpag.PAGView loadingView;

    public FragmentGoodsMainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.ralrotia.bamboo.component.FlingRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[5]
            );
        this.constraintRoot.setTag(null);
        this.loadingView = (org.libpag.PAGView) bindings[1];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Typed form of GoodsMainBinding.inflate, for callers that hold this class.
     */
    @NonNull
    public static FragmentGoodsMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The cast holds only when the layout inflates to this class, since the shared inflate is
        // declared to return the base type.
        return (FragmentGoodsMainBinding) GoodsMainBinding.inflate(inflater, root, attachToRoot);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a rebind requested while the work
            // below runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only on a pass after invalidateAll, since nothing else in this class sets bit
            // 0.
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPlay(this.loadingView, true);
            com.ralrotia.bamboo.util.BindingAdapters.bindPagPath(this.loadingView, "assets://pag/ani_loading.pag", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete binding for the share poster card. mapBindings locates the root, one tagged view and
 * seventeen views by id, and the constructor passes eighteen of them to the superclass in its
 * parameter order. No variables or observables are bound; the only binding work styles the tagged
 * divider view. That runs once per invalidation, because invalidateAll sets the one flag that
 * executeBindings checks and clears.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.util.BindingAdapters;
import com.ralrotia.ui.imageview.UIImageView;
import com.tencent.bamboo.R;

public class SharePosterBinding extends LayoutShareCollectCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2, because slot 1 holds the tagged view that becomes cardDivider.
        sViewsWithIds.put(R.id.share_content, 2);
        sViewsWithIds.put(R.id.share_veil, 3);
        sViewsWithIds.put(R.id.share_background, 4);
        sViewsWithIds.put(R.id.share_mask, 5);
        sViewsWithIds.put(R.id.app_icon, 6);
        sViewsWithIds.put(R.id.share_content_desc, 7);
        sViewsWithIds.put(R.id.level_image, 8);
        sViewsWithIds.put(R.id.share_image, 9);
        sViewsWithIds.put(R.id.share_goods_title, 10);
        sViewsWithIds.put(R.id.avatar, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.own, 13);
        // This id comes from com.ralrotia.push.R. The layout must use that same id, or slot 14
        // stays null.
        sViewsWithIds.put(com.ralrotia.push.R.id.divider, 14);
        sViewsWithIds.put(R.id.chain_mark_title, 15);
        sViewsWithIds.put(R.id.code, 16);
        sViewsWithIds.put(R.id.qr_code, 17);
        sViewsWithIds.put(R.id.see_detail, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, one tagged view, and the 17 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, not index order; if the layout shifts
        // an index, this list must change with it, or the wrong view is passed or the cast fails.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (UIImageView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (View) bindings[14]
            , (ImageView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[17]
            , (TextView) bindings[18]
            , (ImageView) bindings[4]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // cardDivider is the superclass field filled from slot 1. Its tag is cleared like the
        // root's.
        this.cardDivider.setTag(null);
        setRootTag(root);
        // Sets the single flag, so the first executeBindings applies the divider style.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the stroke is applied at creation and on each explicit
        // invalidation, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {

                BindingAdapters.bindThemeStroke(this.cardDivider, 0.025f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

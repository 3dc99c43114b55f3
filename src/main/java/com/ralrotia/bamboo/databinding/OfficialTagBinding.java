/*
 * Concrete binding for the official tag row layout. mapBindings fills four slots, with the root at
 * 0 and the three IDs in sViewsWithIds at 1 to 3, and the constructor passes the typed views to
 * ItemGoodsTagInfoBinding. The GoodsTagUiBean variable is accepted but ignored, so rebinding only
 * resets the dirty flag.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.bamboo.R;

public class OfficialTagBinding extends ItemGoodsTagInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.official_icon, 1);
        sViewsWithIds.put(R.id.tag_desc, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OfficialTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfficialTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass order: arrow from slot 3, then official_icon from slot 1
        // and tag_desc from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which here does no view work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 1 must carry a GoodsTagUiBean or the cast throws; any other id returns false.
        if (1 == variableId) {
            setItemInfo((com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagUiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Empty body: the argument is neither kept nor applied to any view.
     */
    public void setItemInfo(@Nullable com.ralrotia.bamboo.goods.detail.itembinder.GoodsTagUiBean ItemInfo) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

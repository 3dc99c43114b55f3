/*
 * Concrete ProfileItemBinding for a price card layout with no variables or observable fields; it
 * only maps the layout's views and passes them to the superclass. The static id table tells
 * mapBindings which array slot each view goes into, and the constructor casts each slot to the
 * view type the superclass expects. Dirty flags are kept so the runtime's rebind cycle works, but
 * executeBindings has nothing to apply and only clears them.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemPriceCardBinding extends ProfileItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ralrotia.route.R.id.content, 2);
        sViewsWithIds.put(com.tencent.bamboo.R.id.virtual_divider, 3);
        sViewsWithIds.put(com.tencent.bamboo.R.id.price, 4);
        sViewsWithIds.put(com.tencent.bamboo.R.id.desc, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemPriceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPriceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (Space) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no expressions to track separately.
                mDirtyFlags = 1;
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
        // Accepts any id and returns true without storing the value.
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the goods item layout. A static table maps 14 view IDs to slots 1 to 14,
 * mapBindings fills an array with the root at slot 0, and the constructor hands the typed views to
 * ItemGoodsBaseInfoBinding. The GoodsBaseInfoBean variable is stored but no bindings are computed,
 * so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.bamboo.R;

public class GoodsItemBinding extends ItemGoodsBaseInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot in the bindings array that the constructor reads; changing one
        // means changing the matching cast below.
        sViewsWithIds.put(R.id.res_container, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.video_click, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.banner_img, 7);
        sViewsWithIds.put(R.id.banner_text, 8);
        sViewsWithIds.put(R.id.group_price, 9);
        sViewsWithIds.put(R.id.price_unit, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.remain_stock, 12);
        sViewsWithIds.put(R.id.goods_level, 13);
        sViewsWithIds.put(R.id.goods_name, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 plus the 14 IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example the banner
        // at slot 6 is passed first and res_container at slot 1 is passed twelfth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag attaches this binding to the
        // root view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to 0.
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
        // Only id 1 is accepted, and its value must be a GoodsBaseInfoBean or the cast throws; any
        // other id returns false.
        if (1 == variableId) {
            setItemBinder((com.ralrotia.bamboo.goods.detail.itembinder.GoodsBaseInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBinder(@Nullable com.ralrotia.bamboo.goods.detail.itembinder.GoodsBaseInfoBean ItemBinder) {
        // Stores the bean without setting a dirty bit or requesting a rebind, so no view changes
        // from this call.
        super.itemBinder = ItemBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; this class writes no view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

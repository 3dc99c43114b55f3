/*
 * Binds a GoodsRecentPurchaseUiBeanV2 to a layout: the bean's buySum() string becomes the text of
 * nameText. The guideline, avatar layout, sum view and arrow are located by id and passed to the
 * superclass without being written here. setItem stores the bean and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. requestRebind leads to executeBindings, which clears both bits before
 * reading the bean.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.AvatarLayout;
import com.tencent.bamboo.R;

public class GoodsDetailBinding extends ItemGoodsRecentBuyInfoV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sGoodsIncludes;

    @Nullable
    private static final SparseIntArray sGoodsViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // binding
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    static {
        sGoodsIncludes = null;

        // Four views are mapped by id to slots 2–5. Slot 0 is the root ConstraintLayout and slot 1
        // is the tagged view, six slots in all.
        sGoodsViewsWithIds = new SparseIntArray();
        sGoodsViewsWithIds.put(R.id.guideline, 2);
        sGoodsViewsWithIds.put(R.id.avatars, 3);
        sGoodsViewsWithIds.put(R.id.buy_sum, 4);
        sGoodsViewsWithIds.put(R.id.arrow, 5);
    }

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sGoodsIncludes, sGoodsViewsWithIds));
    }

    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the id table: arrow at 5, avatars at 3, buy_sum
        // at 4, guideline at 2, and the tagged TextView at 1. Reordering the table means changing
        // these indices too.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5], (AvatarLayout) bindings[3]
                , (TextView) bindings[4], (Guideline) bindings[2]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Clears the binding tag after mapping.
        this.nameText.setTag(null);

        setRootTag(root);
        // Sets 0x2 so the first pass runs even before setItem.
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
        if (1 == variableId) {
            // Only id 1 is handled. setItem overrides the superclass setter, so the dirty bit and
            // the rebind happen in this class.
            setItem((com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBeanV2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBeanV2 Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-then-clear under the lock, so a setItem call made during binding is not lost.
            mDirtyFlags = 0;
        }
        com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBeanV2 item = this.item;
        java.lang.String itemBuySum = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, buySum() is never called and the text is set to null, which
                // TextViewBindingAdapter.setText shows as empty.
                if (item != null) {
                    // read item.buySum()
                    itemBuySum = item.buySum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit: a new item (0x1) or a full invalidation (0x2), since 0x1 & 0x3
            // and 0x2 & 0x3 are both nonzero.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemBuySum);
        }
    }
}

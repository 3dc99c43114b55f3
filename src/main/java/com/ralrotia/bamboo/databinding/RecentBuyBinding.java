/*
 * Shows the recent-purchase count from a GoodsRecentPurchaseUiBean as text in the TextView at slot
 * 1; the label, spacer, arrow and purchase list are found by id for ItemDetailBinding. Setting the
 * item, or a change to its observable buy sum, sets a dirty bit and requests a rebind.
 * executeBindings then re-reads the count, registers on its observable and writes the count as a
 * string.
 */
package com.ralrotia.bamboo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecentBuyBinding extends ItemDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 come from ids. Slot 0 is the root and slot 1 is the count text view, both
        // found by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_recent_buy, 2);
        sViewsWithIds.put(com.tencent.bamboo.R.id.middle, 3);
        sViewsWithIds.put(com.tencent.bamboo.R.id.arrow, 4);
        sViewsWithIds.put(com.tencent.bamboo.R.id.recent_buy_list, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 for the buy-sum observable, 0x2 for the item variable and 0x4 for a full
     * invalidate.
     */
    private long dirtyFlags = -1L;

    public RecentBuyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecentBuyBinding(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local observable slot, used for the buy-sum field.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Space) bindings[3]
                , (com.ralrotia.bamboo.component.MultiVerticalItemContainer) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.textView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Id 1 sets the item. Another type throws ClassCastException, and other ids return false.
        case 1 :
            setItem((com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBean) variable);
        break;
        default:
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observable changed; other field ids leave the text as it is.
     */
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBean item) {
        // mItem lives in the superclass; 0x2 makes the next pass re-read the buy sum.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralrotia.bamboo.goods.detail.itembinder.GoodsRecentPurchaseUiBean item = mItem;
        java.lang.String itemBuySumToString = null;
        java.lang.Integer itemBuySum = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemBuySum1 = null;

        // 0x7 covers every bit, so any pending change re-reads the whole chain. Example: an item
        // whose buySum holds 12 gives flags 0x2, then a registration on slot 0, the value 12 and
        // the text "12".
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.buySum
                    itemBuySum1 = item.getBuySum();
                }
                // Replaces the observable registered in slot 0, so later changes to the new buy
                // sum reach onCountChanged. A null argument drops the registration.
                updateRegistration(0, itemBuySum1);


                if (itemBuySum1 != null) {
                    // read item.buySum.get()
                    itemBuySum = itemBuySum1.get();
                }


                // A null item, observable or value leaves the string null, so the view shows no
                // count.
                if (itemBuySum != null) {
                    // read item.buySum.get().toString()
                    itemBuySumToString = itemBuySum.toString();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemBuySumToString);
        }
    }

}

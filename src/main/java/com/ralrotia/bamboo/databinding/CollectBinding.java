/*
 * Binds one CollectItemInfo into a row that includes the same goods layout twice. The left goods
 * feed the first included binding, the observable right goods feed the second, and the observable
 * selected flag shows or hides the second one. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes the bits, recomputes just the parts
 * they touch, then runs both included bindings.
 */
package com.ralrotia.bamboo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectBinding extends CollectDualBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root is at 0, and the two included goods layouts sit at slots 1
        // and 2, both under the root at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_self_goods", "layout_self_goods"}
            , new int[] {1, 2}
            , new int[] {com.tencent.bamboo.R.layout.layout_self_goods, com.tencent.bamboo.R.layout.layout_self_goods});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 and 0x2 for local fields 0 and 1, 0x4 for the selected observable, 0x8 for the
     * right-goods observable, 0x10 for the collectItem variable and 0x20 for a full invalidate.
     */
    private long dirtyFlags = -1L;

    public CollectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CollectBinding(
            androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.ralrotia.bamboo.databinding.GoodsCollectBinding) bindings[1]
                , (com.ralrotia.bamboo.databinding.GoodsCollectBinding) bindings[2]
        );
        // Marking the included bindings as contained makes their rebind requests go through this
        // binding.
        setContainedBinding(this.firstView);
        setContainedBinding(this.secondView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees 0x20 and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included bindings are invalidated after the lock is released, so this binding's
        // monitor is not held while calling into them.
        firstView.invalidateAll();
        secondView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstView.hasPendingBindings()) {
            return true;
        }
        if (secondView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        // Variable id 1 is the collectItem. A value of another type throws ClassCastException, and
        // any other id returns false to report it was not handled.
        case 1 :
            setCollectItem((com.ralrotia.bamboo.goods.collect.CollectItemInfo) variable);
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
                // Local fields 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. A fieldId of 0 means the
                // whole observed object changed; other field ids are ignored.
                return onHeaderChanged((com.ralrotia.bamboo.databinding.GoodsCollectBinding) object, fieldId);
            case 1 :
                return onSummaryChanged((com.ralrotia.bamboo.databinding.GoodsCollectBinding) object, fieldId);
            case 2 :
                return onFavoriteChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCollectChanged((androidx.databinding.ObservableField<com.ralrotia.bamboo.goods.collect.CollectSubItemInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(com.ralrotia.bamboo.databinding.GoodsCollectBinding item, int fieldId) {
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
    private boolean onSummaryChanged(com.ralrotia.bamboo.databinding.GoodsCollectBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFavoriteChanged(androidx.databinding.ObservableField<java.lang.Boolean> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCollectChanged(androidx.databinding.ObservableField<com.ralrotia.bamboo.goods.collect.CollectSubItemInfo> item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setCollectItem(@Nullable com.ralrotia.bamboo.goods.collect.CollectItemInfo collectItem) {
        // mCollectItem is declared in the superclass. The 0x10 bit makes the next executeBindings
        // re-read all three of its properties.
        this.mCollectItem = collectItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving during binding sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ralrotia.bamboo.goods.collect.CollectItemInfo collectItem = mCollectItem;
        com.ralrotia.bamboo.goods.collect.CollectSubItemInfo firstViewViewModel = null;
        boolean collectItemSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> collectItemSelected = null;
        com.ralrotia.bamboo.goods.collect.CollectSubItemInfo collectItemRightGoodsGet = null;
        int secondViewRootVisibility = 0;
        androidx.databinding.ObservableField<com.ralrotia.bamboo.goods.collect.CollectSubItemInfo> collectItemRightGoods = null;

        // 0x3c is the union of the three masks below, so flags holding only 0x1 or 0x2 skip all
        // reads and view updates here.
        if ((dirtyFlags & 0x3cL) != 0) {

                // Left goods are re-read only when the item itself was set or a full invalidate is
                // pending (0x10 or 0x20).
                if ((dirtyFlags & 0x30L) != 0) {

                        if (collectItem != null) {
                            // read collectItem.leftGoods
                            firstViewViewModel = collectItem.getLeftGoods();
                        }
                }
                // Example: if only the selected observable changed, dirtyFlags is 0x4. Then 0x4 &
                // 0x30 is 0, 0x4 & 0x34 is 0x4 and 0x4 & 0x38 is 0, so only the second view's
                // visibility is recomputed.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (collectItem != null) {
                            // read collectItem.selected
                            collectItemSelected = collectItem.getSelected();
                        }
                        // Re-registers local field 2 on the current selected observable, replacing
                        // any earlier one, so a later set on it raises 0x4. A null argument leaves
                        // the slot unregistered.
                        updateRegistration(2, collectItemSelected);


                        // A null observable or a null Boolean both give false, which hides the
                        // second view.
                        if (collectItemSelected != null) {
                            // read collectItem.selected.get()
                            collectItemSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(collectItemSelected.get());
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(collectItemSelectedGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read collectItem.selected.get() ? View.VISIBLE : View.INVISIBLE
                        secondViewRootVisibility = ((collectItemSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Right goods come through an observable, so they are refreshed by 0x8 as well as
                // by the item and full-invalidate bits.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (collectItem != null) {
                            // read collectItem.rightGoods
                            collectItemRightGoods = collectItem.getRightGoods();
                        }
                        updateRegistration(3, collectItemRightGoods);


                        if (collectItemRightGoods != null) {
                            // read collectItem.rightGoods.get()
                            collectItemRightGoodsGet = collectItemRightGoods.get();
                        }
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The left goods are a plain property, not an observable, so they change only when the
            // item is set again or everything is invalidated.
            this.firstView.setViewModel(firstViewViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When not selected, INVISIBLE rather than GONE keeps the second slot's space in the
            // layout.
            this.secondView.getRoot().setVisibility(secondViewRootVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.secondView.setViewModel(collectItemRightGoodsGet);
        }
        // The included bindings run after their view models and visibility are set, so they bind
        // the new values in this same pass.
        executeBindingsOn(firstView);
        executeBindingsOn(secondView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstView.setLifecycleOwner(lifecycleOwner);
        secondView.setLifecycleOwner(lifecycleOwner);
    }
}

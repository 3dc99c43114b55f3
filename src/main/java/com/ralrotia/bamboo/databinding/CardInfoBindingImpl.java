/*
 * Concrete binding that fills a trade history row from a TradeHistoryItemUiBean. The bean's four
 * ObservableField<String> values drive the price, time and status texts and the avatar image and
 * its visibility. Setters and field-change callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings then snapshots those bits and refreshes only the views whose inputs
 * changed. Each observable sits in its own local slot, 0 to 3, and onFieldChange maps a slot back
 * to its bit, so slot numbers, bit values and the masks in executeBindings must stay in step.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.bamboo.R;

public class CardInfoBindingImpl extends LayoutTradeHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider guideline is looked up by id, at index 5; indices 1 to 4 are the bound
        // views, found by their binding tags, and index 0 is the root.
        sViewsWithIds.put(R.id.virtual_divider, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit layout: 0x1 price field, 0x2 name field, 0x4 time field, 0x8 avatar field, 0x10 the
     * tradeItem variable, 0x20 full invalidation. Every read and write happens under
     * synchronized(this), and the constructor's invalidateAll replaces the initial -1.
     */
    private long dirtyFlags = -1l;

    @SuppressWarnings("unchecked")
    public CardInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one for each ObservableField read from the bean.
        super(bindingComponent, root, 4
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]
                , (Guideline) bindings[5]
                );
        // Clears the tag that mapBindings used to locate each bound view.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tradePrice.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before a trade item is
        // set; with a null item, the texts are set to null and the avatar is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: 0x20 lies inside every mask in
                // executeBindings, so any earlier partial bits add nothing.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that setTradeItem passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows the variable does not belong here.
        if (1 == variableId) {
            setTradeItem((com.ralrotia.bamboo.component.TradeHistoryItemUiBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTradeItem(@Nullable com.ralrotia.bamboo.component.TradeHistoryItemUiBean TradeItem) {
        this.mTradeItem = TradeItem;
        synchronized(this) {
            // 0x10 lies in all four masks, so replacing the item refreshes every view and
            // re-registers all four observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFieldSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFieldPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFieldAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, and only for fieldId 0, the id an ObservableField
     * reports when its value is set. Returning false for other ids requests no rebind.
     */
    private boolean onChangeFieldTitle(androidx.databinding.ObservableField<java.lang.String> FieldTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldSubtitle(androidx.databinding.ObservableField<java.lang.String> FieldSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldPrice(androidx.databinding.ObservableField<java.lang.String> FieldPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldAvatar(androidx.databinding.ObservableField<java.lang.String> FieldAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tradeItemAvatar = null;
        java.lang.String tradeItemTitle = null;
        java.lang.String tradeItemPrice = null;
        java.lang.String tradeItemSubtitle = null;
        androidx.databinding.ObservableField<java.lang.String> tradeItemTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> tradeItemAvatar1 = null;
        androidx.databinding.ObservableField<java.lang.String> tradeItemPrice1 = null;
        int tradeItemAvatarGonevalueInt0Valuei8 = 0;
        androidx.databinding.ObservableField<java.lang.String> tradeItemSubtitle1 = null;
        boolean tradeItemAvatarvalueOriginalFalseValue = false;
        com.ralrotia.bamboo.component.TradeHistoryItemUiBean tradeItem = mTradeItem;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means full invalidation, a new item or a price field change; the value from
            // getTradePrice is carried in tradeItemTitle and shown in the tradePrice view.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (tradeItem != null) {
                        // read tradeItem.tradePrice
                        tradeItemTitle1 = tradeItem.getTradePrice();
                    }
                    // Registering slot 0 even when the observable is null removes the listener
                    // from the previous item's field, so an old bean no longer triggers rebinds.
                    updateRegistration(0, tradeItemTitle1);


                    if (tradeItemTitle1 != null) {
                        // read tradeItem.tradePrice.get()
                        tradeItemTitle = tradeItemTitle1.get();
                    }
            }
            // 0x32 covers the name field; its value goes to statusText.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (tradeItem != null) {
                        // read tradeItem.name
                        tradeItemSubtitle1 = tradeItem.getName();
                    }
                    updateRegistration(1, tradeItemSubtitle1);


                    if (tradeItemSubtitle1 != null) {
                        // read tradeItem.name.get()
                        tradeItemSubtitle = tradeItemSubtitle1.get();
                    }
            }
            // 0x34 covers the tradeTime field; its value, held in tradeItemPrice, goes to
            // timeText.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (tradeItem != null) {
                        // read tradeItem.tradeTime
                        tradeItemPrice1 = tradeItem.getTradeTime();
                    }
                    updateRegistration(2, tradeItemPrice1);


                    if (tradeItemPrice1 != null) {
                        // read tradeItem.tradeTime.get()
                        tradeItemPrice = tradeItemPrice1.get();
                    }
            }
            // 0x38 covers the avatar. A null or empty string gives 8 (View.GONE), anything else
            // gives 0 (View.VISIBLE). For example, an avatar of "" hides the image.
            if ((dirtyFlags & 0x38L) != 0) {
                    if(tradeItem != null) {
                        // read tradeItem.avatar
                        tradeItemAvatar1 = tradeItem.getAvatar();
                    }
                    updateRegistration(3, tradeItemAvatar1);


                    if (tradeItemAvatar1 != null) {
                        // read tradeItem.avatar.get()
                        tradeItemAvatar = tradeItemAvatar1.get();
                    }
                    // read tradeItem.avatar.isEmpty()
                    tradeItemAvatarvalueOriginalFalseValue = tradeItemAvatar == null || tradeItemAvatar.isEmpty();
                    if((dirtyFlags & 0x38L) != 0) {
                        if(tradeItemAvatarvalueOriginalFalseValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read tradeItem.avatar.isEmpty() ? View.GONE : View.VISIBLE
                    tradeItemAvatarGonevalueInt0Valuei8 = ((tradeItemAvatarvalueOriginalFalseValue) ? (8) : (0));
            }
        }
        // bindImageSrc is still called when the view is hidden, with the null or empty value.
        if ((dirtyFlags & 0x38L) != 0) {
            this.avatarImage.setVisibility(tradeItemAvatarGonevalueInt0Valuei8);
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.avatarImage, tradeItemAvatar);
        }
        // Each view update is gated by the same mask as its read above. For example, a change to
        // the name field alone leaves dirtyFlags at 0x2, which passes only the 0x32 check and
        // updates statusText alone.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tradePrice, tradeItemTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, tradeItemPrice);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, tradeItemSubtitle);
        }
    }
}

/*
 * Keeps an empty-list row in step with its ListEmptyBean. A call to setItem, or a change to one of
 * the bean's observable fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes the bits under the lock, reads only the values whose bits are set, and writes them
 * to the root frame and tvEmpty. The bean's fields are watched through registrations 0 and 1,
 * which executeBindings moves to whatever fields the current item holds.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.component.ListEmptyBean;
import com.ralrotia.bamboo.util.BindingAdapters;
import com.tencent.bamboo.R;

/**
 * Binds a ListEmptyBean (variable id 1): height sizes the row, tip fills the text and onClick
 * handles a tap on the row. height and tip are observed.
 */
public class TextFrameBinding extends TitleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text view needs an id lookup, because the root always sits in slot 0.
        sViewsWithIds.put(R.id.tv_empty, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bits: 0x1 height, 0x2 tip, 0x4 item, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public TextFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 item.height, 1 item.tip.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0xc, 0xd and 0xe), so the next
                // pass reads and applies everything.
                mDirtyFlags = 0x8L;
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
        // A variable of another type throws ClassCastException here. A null item is accepted and
        // leaves the row with no listener, a height of 0 and null text.
        if (1 == variableId) {
            setItem((ListEmptyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListEmptyBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports its own changes with field id 0.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the registration slot: 0 for height and 1 for tip. Returning true makes
        // the library schedule a rebind.
        synchronized(this) {
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListEmptyBean item = mItem;
        View.OnClickListener itemOnClick = null;
        int itemHeightGet = 0;
        String itemTipGet = null;

        // 0xc means item or full rebind, 0xd adds height and 0xe adds tip. For example,
        // tip.set(...) sets only 0x2, so the pass re-reads and applies only the text and leaves
        // the click listener and height alone. onClick is not observed, so it is re-read only when
        // the item is replaced or everything is rebound.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                // read item.onClick
                itemOnClick = item.getOnClick();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Integer> itemHeight = null;
            if (item != null) {
                // read item.height
                itemHeight = item.getHeight();
            }
            // Moves registration 0 to the current item's height field, or drops it when there is
            // none. After that, a replaced item's field no longer dirties this row.
            updateRegistration(0, itemHeight);
            if (itemHeight != null) {
                // safeUnbox turns a null Integer into 0, so a missing item, field or value gives a
                // height of 0.
                itemHeightGet = ViewDataBinding.safeUnbox(itemHeight.get());
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> itemTip = null;
            if (item != null) {
                // read item.tip
                itemTip = item.getTip();
            }
            updateRegistration(1, itemTip);
            if (itemTip != null) {
                itemTipGet = itemTip.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // Replaces any earlier listener, and a null item or onClick passes null.
            this.mboundView0.setOnClickListener(itemOnClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindViewHeight(this.mboundView0, itemHeightGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing item or tip field passes null text.
            TextViewBindingAdapter.setText(this.tvEmpty, itemTipGet);
        }
    }
}

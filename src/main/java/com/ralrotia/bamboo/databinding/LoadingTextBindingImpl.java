/*
 * Binds a ListLoadMoreBean to a load-more row made of a LinearLayout root, a ProgressBar and a
 * TextView. setItem and the two observed fields each set their own dirty bit and request a rebind.
 * executeBindings takes a snapshot of the bits, re-reads and re-registers only the fields whose
 * masks hit, and writes only the matching views.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.component.ListLoadMoreBean;
import com.ralrotia.bamboo.util.BindingAdapters;

/**
 * Binds a ListLoadMoreBean (variable id 1) into the load-more row: the progress shows while
 * hasMore is true and showText fills the text. Both fields are observed.
 */
public class LoadingTextBindingImpl extends ComponentItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because every view here is the root or carries an expression, so all are found through
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Bits: 0x1 hasMore, 0x2 showText, 0x4 item, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LoadingTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: the root, the progress bar and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 item.hasMore, 1 item.showText.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, because it schedules executeBindings, which reads the view fields assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe. A full rebind therefore re-reads both fields
                // and writes both views.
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
        // 1 is the item's variable id. Any other id returns false, which tells the caller the
        // value was not used.
        if (1 == variableId) {
            setItem((ListLoadMoreBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ListLoadMoreBean Item) {
        // Stores into the inherited item field that executeBindings reads.
        this.item = Item;
        synchronized(this) {
            // 0x4 is in both masks, so a new item re-reads hasMore and showText and moves both
            // registrations to the new bean's fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports its own changes with field id 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Each local id is a slot given to updateRegistration, and only that field's bit is
            // set. Example: a showText change gives 0x2, and only the 0xe branch runs.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ListLoadMoreBean item = this.item;
        Boolean itemHasMoreGet = null;
        String itemShowTextGet = null;

        // 0xd is hasMore 0x1, item 0x4 and full 0x8 together. Example: when only showText changed,
        // the flags are 0x2, and 0x2 & 0xd is 0, so hasMore is neither re-read nor re-registered.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Boolean> itemHasMore = null;
            if (item != null) {
                // read item.hasMore
                itemHasMore = item.getHasMore();
            }
            // A null field clears slot 0. A different field moves the listener to that field.
            updateRegistration(0, itemHasMore);
            if (itemHasMore != null) {
                itemHasMoreGet = itemHasMore.get();
            }
        }
        // 0xe is showText 0x2, item 0x4 and full 0x8 together.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> itemShowText = null;
            if (item != null) {
                // read item.showText
                itemShowText = item.getShowText();
            }
            updateRegistration(1, itemShowText);
            if (itemShowText != null) {
                itemShowTextGet = itemShowText.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // itemHasMoreGet stays null when the item or its field is null, and it is passed on as
            // is.
            BindingAdapters.bindVisibility(this.mboundView1, itemHasMoreGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A missing item or field sends null text.
            TextViewBindingAdapter.setText(this.mboundView2, itemShowTextGet);
        }
    }
}

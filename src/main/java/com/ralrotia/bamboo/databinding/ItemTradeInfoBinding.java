package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

/**
 * Binds one SingleLineItemUiBean to a row. The item's content text goes to titleView and its desc
 * text to subtitleView. Its icon drives both the image source and the visibility of imageView.
 * The three observables occupy local field slots 0 to 2.
 */
public class ItemTradeInfoBinding extends SingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is only looked up by id and takes slot 4. Slots 0 to 3 hold the root, the
        // image, the title and the subtitle.
        sViewsWithIds.put(R.id.virtual_divider, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTradeInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, image 1, title 2, subtitle 3, divider 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTradeInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the observable slots 0, 1 and 2 registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.Space) bindings[4]
            );
        // Clears the layout tag that was used to locate each bound view while mapping.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every per-view mask (0x19, 0x1a, 0x1c), so a full invalidate
                // refreshes all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the item, is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setItem((com.ralrotia.bamboo.component.SingleLineItemUiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ralrotia.bamboo.component.SingleLineItemUiBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x8 is in all three view masks, so replacing the item refreshes every
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 content, 1 desc, 2 icon.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks the title dirty. Other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A change arriving mid-bind sets fresh
            // flags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.bamboo.component.SingleLineItemUiBean item = mItem;
        java.lang.String subtitleViewImageSrcUrlItemContent = null;
        java.lang.String subtitleViewIconItemDesc = null;
        int subtitleViewImageSrcUrlItemContentIconVISIBLEIconGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> item0Content = null;
        java.lang.String titleViewIconItemIcon = null;
        androidx.databinding.ObservableField<java.lang.String> item0Icon = null;
        boolean subtitleViewImageSrcUrlItemContentIcon = false;
        androidx.databinding.ObservableField<java.lang.String> item0Desc = null;

        // 0x1f covers flags 0 to 4. If none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is content 0x1, item 0x8 and invalidateAll 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read item.content
                    item0Icon = (item != null) ? item.getContent() : null;
                    // Registers slot 0 on the current item's content observable, so later value
                    // changes reach onChangeTitle.
                    updateRegistration(0, item0Icon);

                // A null item or null observable leaves the title text null.
                if (item0Icon != null) {
                    // read item.content.get()
                    titleViewIconItemIcon = item0Icon.get();
                }
            }
            // 0x1a is desc 0x2, item 0x8 and invalidateAll 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read item.desc
                    item0Desc = (item != null) ? item.getDesc() : null;
                    updateRegistration(1, item0Desc);

                if (item0Desc != null) {
                    // read item.desc.get()
                    subtitleViewIconItemDesc = item0Desc.get();
                }
            }
            // 0x1c is icon 0x4, item 0x8 and invalidateAll 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read item.icon
                    item0Content = (item != null) ? item.getIcon() : null;
                    updateRegistration(2, item0Content);

                if (item0Content != null) {
                    // read item.icon.get()
                    subtitleViewImageSrcUrlItemContent = item0Content.get();
                }


                    // read android.text.TextUtils.isEmpty(item.icon.get())
                    subtitleViewImageSrcUrlItemContentIcon = android.text.TextUtils.isEmpty(subtitleViewImageSrcUrlItemContent);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(subtitleViewImageSrcUrlItemContentIcon) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(item.icon.get()) ? View.GONE : View.VISIBLE
                    subtitleViewImageSrcUrlItemContentIconVISIBLEIconGONE = ((subtitleViewImageSrcUrlItemContentIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewIconItemIcon);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewIconItemDesc);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Null or empty icon gives GONE, anything else VISIBLE. bindImageSrc is still
            // called with the same value either way.
            this.imageView.setVisibility(subtitleViewImageSrcUrlItemContentIconVISIBLEIconGONE);
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.imageView, subtitleViewImageSrcUrlItemContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.content
        flag 1 (0x2L): item.desc
        flag 2 (0x4L): item.icon
        flag 3 (0x8L): item
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): item.icon not empty
        flag 6 (0x40L): item.icon empty
    flag mapping end*/
}

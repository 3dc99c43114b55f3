/*
 * Binds one ActionItemUiBean to a single TextView. setItemData stores the bean and marks it dirty,
 * requestRebind schedules executeBindings, and executeBindings copies the bean's text, click
 * listener, background color and text color onto titleText. Two dirty bits share mDirtyFlags under
 * the object lock: 0x1 for a new item and 0x2 for a full invalidation.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommItemBinding extends SimpleTextBinding  {

    /**
     * There are no included layouts and no id-mapped views, so mapBindings fills its single slot
     * from binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sCommIncludes = null;
    @Nullable
    private static final SparseIntArray sCommViewsWithIds = null;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public CommItemBinding(@Nullable DataBindingComponent bindingComponent
                                , @NonNull View root) {
        // mapBindings returns a one-slot array, which the private constructor casts into the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sCommIncludes, sCommViewsWithIds));
    }
    private CommItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(TextView) bindings[0]
        );
        // Clears the binding tag once the view has been located.
        this.titleText.setTag(null);

        setRootTag(root);
        // Sets the 0x2 bit and schedules the first bind.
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
        // Id 1 is the only variable. Any other id returns false, so the caller knows the value was
        // not taken.
        if (1 == variableId) {
            setItemData((com.ralrotia.bamboo.component.ActionItemUiBean) variable);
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

    public void setItemData(@Nullable com.ralrotia.bamboo.component.ActionItemUiBean ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 alone is enough, because the 0x3 mask in executeBindings covers both this
            // bit and the invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives mid-bind sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemModelBgColor = 0;
        int itemModelTextColor = 0;
        android.view.View.OnClickListener itemModelClickListener = null;
        com.ralrotia.bamboo.component.ActionItemUiBean itemModel = this.itemModel;
        java.lang.String itemModelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, text and listener stay null and both colors stay 0. These
                // values are still pushed to the view: the text is emptied, the click listener is
                // removed, and 0 goes to both color adapters.
                if (itemModel != null) {
                    // read itemModel.bgColor
                    itemModelBgColor = itemModel.getBgColor();
                    // read itemModel.textColor
                    itemModelTextColor = itemModel.getTextColor();
                    // read itemModel.clickListener
                    itemModelClickListener = itemModel.getClickListener();
                    // read itemModel.text
                    itemModelText = itemModel.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelText);
            this.titleText.setOnClickListener(itemModelClickListener);
            com.ralrotia.bamboo.util.BindingAdapters.bindBackground(titleText, itemModelBgColor);
            com.ralrotia.bamboo.util.BindingAdapters.bindTextColor(titleText, itemModelTextColor);
        }
    }
}

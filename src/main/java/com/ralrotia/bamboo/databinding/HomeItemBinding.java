/*
 * Binds a HomeTabBean to an image and a text view. It also watches two ObservableField<Integer>
 * values inside the bean, so color and icon changes rebind without a new bean. mDirtyFlags holds
 * four bits: 0x1 when the text color field fires, 0x2 when the icon field fires, 0x4 for a new
 * bean and 0x8 for full invalidation. executeBindings reads only the parts whose mask matches,
 * re-registers the watched fields through updateRegistration, then writes to the views with the
 * same masks.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeItemBinding extends HomeBannerBinding  {

    /**
     * No includes and no id table, so all three slots come from binding tags: slot 0 is the root,
     * 1 the image, 2 the text.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sHomeIncludes = null;
    @Nullable
    private static final SparseIntArray sHomeViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionText;
    // binding
    @SuppressWarnings("unused")
    private  long mDirtyFlags = -1L;

    public HomeItemBinding(@Nullable DataBindingComponent bindingComponent
                                , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sHomeIncludes, sHomeViewsWithIds));
    }
    private HomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here lines up with the two local field ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
            ,(ImageView) bindings[1]
        );
        this.bannerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside all three masks (0xd, 0xc, 0xe), so an invalidation refreshes
                // every view.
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
        if (1 == variableId) {
            setHomeItem((com.ralrotia.bamboo.home.HomeTabBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the text color field and id 1 the icon field. These match the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeFieldZero((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFieldOne((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldZero(androidx.databinding.ObservableField<java.lang.Integer> Field, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldOne(androidx.databinding.ObservableField<java.lang.Integer> Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHomeItem(@Nullable com.ralrotia.bamboo.home.HomeTabBean HomeItem) {
        // Bit 0x4 is in every mask, so a new bean rereads text, text color and icon.
        this.mHomeItem = HomeItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int homeItemIconResGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> homeItemIconRes1 = null;
        com.ralrotia.bamboo.home.HomeTabBean homeItem = this.mHomeItem;
        int homeItemTextColorGet1 = 0;
        java.lang.String homeItemText = null;
        androidx.databinding.ObservableField<java.lang.Integer> homeItemTextColor1 = null;

        // 0xf is the union of all four bits, so nothing is read unless some bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. The text color is reread when its field fires, when the bean
            // changes or on invalidation, but not for an icon-only change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (homeItem != null) {
                        // read homeItem.textColor
                        homeItemTextColor1 = homeItem.getTextColor();
                    }
                    // Registers the current field under local id 0 and replaces any earlier one,
                    // so later set() calls reach onChangeFieldZero. Passing null drops the
                    // listener.
                    updateRegistration(0, homeItemTextColor1);
                    if (homeItemTextColor1 != null) {
                        // read homeItem.textColor.get()
                        homeItemTextColorGet1 = ViewDataBinding.safeUnbox(homeItemTextColor1.get());
                    }
            }
            // 0xc = 0x4|0x8. The plain text is not observable, so only a new bean or an
            // invalidation rereads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (homeItem != null) {
                        // read homeItem.text
                        homeItemText = homeItem.getText();
                    }
            }
            // 0xe = 0x2|0x4|0x8. For example, an icon change alone sets 0x2: 0x2 & 0xe is nonzero,
            // while 0x2 & 0xd and 0x2 & 0xc are zero, so only the image is rebound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (homeItem != null) {
                        // read homeItem.iconRes
                        homeItemIconRes1 = homeItem.getIconRes();
                    }
                    // Registration runs on every icon pass, so swapping the bean moves the
                    // listener to the new bean's field.
                    updateRegistration(1, homeItemIconRes1);
                    if (homeItemIconRes1 != null) {
                        // read homeItem.iconRes.get()
                        homeItemIconResGet = ViewDataBinding.safeUnbox(homeItemIconRes1.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // The write phase reuses the read-phase masks, so each view is written only when its
            // value was just computed.
            com.ralrotia.bamboo.util.BindingAdapters.bindImgRes(this.bannerImage, homeItemIconResGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, homeItemText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.ralrotia.bamboo.util.BindingAdapters.bindTextColor(this.descriptionText, homeItemTextColorGet1);
        }
    }
}

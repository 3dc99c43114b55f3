/*
 * Fills the brand row from a BrandInfoUiBean and keeps it current as the bean's three
 * ObservableFields change. setBrandInfo and onFieldChange only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and re-reads only the
 * dirty fields. It also re-registers listeners on whatever ObservableFields the bean now holds and
 * pushes the values into the views. The constructor must end in invalidateAll so the first pass
 * sees the full-rebind bit and fills every view.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.goods.detail.itembinder.BrandInfoUiBean;
import com.ralrotia.bamboo.util.BindingAdapters;
import com.tencent.bamboo.R;

/**
 * Binds a BrandInfoUiBean (variable id 1) into the brand row: logo into brandImage, name into
 * brandName and title into brandDesc. All three fields are observed.
 */
public class GoodsDetailItemBinding extends ItemGoodsBrandInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these run from 1 to 3 and must match the order of the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_image, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.brand_desc, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 logo, 0x2 name, 0x4 title, 0x8 brandInfo, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public GoodsDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 brandInfo.logo, 1 brandInfo.name, 2 brandInfo.title.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on the root layout before setRootTag marks the root as belonging to this
        // binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit rather than ORing it in. 0x10 is
                // part of every mask in executeBindings, so the next pass refreshes all three
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pass still owed, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled. Any other id stores nothing and returns false, so the caller knows
        // this binding has no such variable.
        if (1 == variableId) {
            setBrandInfo((BrandInfoUiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandInfo(@Nullable BrandInfoUiBean BrandInfo) {
        this.mViewModel = BrandInfo;
        synchronized(this) {
            // Marks the bean as changed. 0x8 is in all three masks, so a new bean re-reads logo,
            // name and title together. A null bean makes all three reads yield null, and those
            // nulls are passed to the views.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 1 changed, before the rebind is
        // requested.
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
            // The slot number is the registration index used in executeBindings, and each slot
            // maps to its own bit. A change to one field therefore refreshes only its own view.
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        // An unknown slot reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change arriving during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandInfoUiBean brandInfo = mViewModel;
        String brandInfoLogoGet = null;
        String brandInfoNameGet = null;
        String brandInfoTitleGet = null;

        // 0x19 combines logo (0x1), brandInfo (0x8) and full rebind (0x10). For example, a logo
        // change alone gives dirtyFlags 0x1. Only this block and the image update run, and the
        // name and title views keep their values.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> brandInfoLogo = null;
            if (brandInfo != null) {
                brandInfoLogo = brandInfo.getLogo();
            }
            // Runs even when the field is null, so the listener on an earlier bean's logo field is
            // dropped. Without this, changes to an old bean would keep marking this row dirty.
            updateRegistration(0, brandInfoLogo);
            if (brandInfoLogo != null) {
                brandInfoLogoGet = brandInfoLogo.get();
            }
        }
        // 0x1a combines name (0x2), brandInfo and full rebind.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> brandInfoName = null;
            if (brandInfo != null) {
                brandInfoName = brandInfo.getName();
            }
            updateRegistration(1, brandInfoName);
            if (brandInfoName != null) {
                brandInfoNameGet = brandInfoName.get();
            }
        }
        // 0x1c combines title (0x4), brandInfo and full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> brandInfoTitle = null;
            if (brandInfo != null) {
                brandInfoTitle = brandInfo.getTitle();
            }
            updateRegistration(2, brandInfoTitle);
            if (brandInfoTitle != null) {
                brandInfoTitleGet = brandInfoTitle.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // View writes come after all reads and use the same masks, so a view is touched only
            // when its value was just re-read.
            BindingAdapters.bindImageSrc(this.brandImage, brandInfoLogoGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.brandName, brandInfoNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.brandDesc, brandInfoTitleGet);
        }
    }
}

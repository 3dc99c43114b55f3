/*
 * Binds a PresentFloatTipBean to the present float tip layout and watches three ObservableFields
 * on it: isVisitBg, tipStr and presentImage. Each field is registered in its own local slot (0, 1
 * or 2). When one of them changes, onFieldChange sets a single dirty bit, so executeBindings
 * refreshes only the view that depends on it. Setting a new bean sets bit 0x8 and invalidateAll
 * sets 0x10; both bits are in every mask, so either one refreshes all three views.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GoodsPresentBindingImpl extends PresentFloatTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so every slot comes from the layout's bound
        // views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView icon;

    public GoodsPresentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is the icon ImageView kept in this class, and 2 and
        // 3 are handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsPresentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the registration slots that updateRegistration uses
        // for the three observable fields.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit. It appears in every mask in executeBindings, so
                // all three views are refreshed.
                mDirtyFlags = 0x10L;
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
            setPresentInfo((com.ralrotia.bamboo.goods.present.PresentFloatTipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresentInfo(@Nullable com.ralrotia.bamboo.goods.present.PresentFloatTipBean presentInfo) {
        this.presentInfo = presentInfo;
        synchronized(this) {
            // Bit 0x8 marks a new bean. It is also in all three masks, so every field is re-read
            // and re-registered against the new bean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isVisitBg, 1 is tipStr, 2 is
        // presentImage. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onIconVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIconVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> PresentInfoIsVisitBg, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> PresentInfoTipStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> PresentInfoPresentImage, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean data1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> iconVisible = null;
        com.ralrotia.bamboo.goods.present.PresentFloatTipBean presentInfo = this.presentInfo;
        java.lang.String numberBinding5 = null;
        java.lang.String title = null;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        androidx.databinding.ObservableField<java.lang.String> title1 = null;
    
        // 0x1f covers every bit in use; the inner masks choose which fields are read.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // read presentInfo.isVisitBg
                        iconVisible = ((presentInfo != null) ? presentInfo.isVisitBg() : null);
                        // Registers the current field in slot 0, replacing any listener on a
                        // previous bean's field. A null field clears the slot.
                        updateRegistration(0, iconVisible);
                    if (iconVisible != null) {
                        // read presentInfo.isVisitBg.get()
                        data1 = iconVisible.get();
                    }
                }
                // Example: after only tipStr changes, dirtyFlags is 0x2. 0x2 & 0x1a is nonzero and
                // 0x2 & 0x19 is zero, so only this block and the titleText update run.
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read presentInfo.tipStr
                        title1 = ((presentInfo != null) ? presentInfo.getTipStr() : null);
                        updateRegistration(1, title1);
                    if (title1 != null) {
                        // read presentInfo.tipStr.get()
                        numberBinding5 = title1.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read presentInfo.presentImage
                        subtitle = ((presentInfo != null) ? presentInfo.getPresentImage() : null);
                        updateRegistration(2, subtitle);
                    if (subtitle != null) {
                        // read presentInfo.presentImage.get()
                        title = subtitle.get();
                    }
                }
        }
        // With a null bean or a null field value, the adapter is called with null.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.iconView, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The Boolean may be null, and bindVisibility receives it unchanged.
            com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.icon, data1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, numberBinding5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

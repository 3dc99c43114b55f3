/*
 * Fills one settings row from a SettingItemBean: icon, title, tip, arrow visibility, text colours
 * and the row's click listener. setSetting or setVariable stores the bean and sets bit 0x8.
 * executeBindings registers on the bean's three observable fields, whose later changes arrive
 * through onFieldChange as bits 0x1, 0x2 and 0x4. Each pass reads and writes only the values whose
 * masks meet the dirty bits, so a colour change does not reset the title or the click listener.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.setting.SettingItemBean;
import com.ralrotia.bamboo.util.BindingAdapters;

/**
 * Binds a SettingItemBean (variable id 1) into a settings row: the icon from viewType, the title,
 * the tip and the arrow shown when the row is enabled, with the colours and tip observed. A tap on
 * the row runs the bean's click.
 */
public class SettingItemBinding2 extends SettingItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is found by its slot rather than by an id: the root at 0 and the four
     * children at 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * This is the arrow image, whose visibility follows the bean's enable flag.
     */
    @NonNull
    private final ImageView mboundView4;

    /**
     * Bits: 0x1 titleTextColor, 0x2 tip, 0x4 tipTextColor, 0x8 setting, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 setting.titleTextColor, 1 setting.tip, 2 setting.tipTextColor.
        super(bindingComponent, root, 3);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is set. It is part of every mask in
                // executeBindings, so the first pass binds all values.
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
            setSetting((SettingItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable SettingItemBean Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 1 is the same id that setVariable maps to this setter.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingItemBean setting = mSetting;
        String settingTitle = null;
        int settingViewType = 0;
        boolean settingEnable = false;
        View.OnClickListener settingClick = null;
        int settingTitleTextColorGet = 0;
        String settingTipGet = null;
        int settingTipTextColorGet = 0;

        // 0x18 is setting (0x8) plus full rebind (0x10). Title, viewType, enable and click are
        // plain values, not observed, so they are read again only when a bean is set or on a full
        // rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            if (setting != null) {
                // read setting.title, setting.viewType, setting.enable, setting.click
                settingTitle = setting.getTitle();
                settingViewType = setting.getViewType();
                settingEnable = setting.getEnable();
                settingClick = setting.getClick();
            }
        }
        // 0x19 adds the title colour bit. Example: titleTextColor changes and onFieldChange sets
        // 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the title
        // colour is read and applied.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<Integer> settingTitleTextColor = null;
            if (setting != null) {
                settingTitleTextColor = setting.getTitleTextColor();
            }
            // This is called with null when the bean or field is missing, which drops the listener
            // on any previous bean's field.
            updateRegistration(0, settingTitleTextColor);
            if (settingTitleTextColor != null) {
                // safeUnbox turns a null Integer into 0, so a field holding null passes colour 0
                // to bindTextColor.
                settingTitleTextColorGet = ViewDataBinding.safeUnbox(settingTitleTextColor.get());
            }
        }
        // 0x1a is the tip bit 0x2 with setting and full rebind. 0x1c is the tip colour bit 0x4
        // with the same two.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> settingTip = null;
            if (setting != null) {
                settingTip = setting.getTip();
            }
            updateRegistration(1, settingTip);
            if (settingTip != null) {
                settingTipGet = settingTip.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Integer> settingTipTextColor = null;
            if (setting != null) {
                settingTipTextColor = setting.getTipTextColor();
            }
            updateRegistration(2, settingTipTextColor);
            if (settingTipTextColor != null) {
                settingTipTextColorGet = ViewDataBinding.safeUnbox(settingTipTextColor.get());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null bean these are the defaults set above: no click listener, viewType 0, a
            // null title and enable false for the arrow.
            this.mboundView0.setOnClickListener(settingClick);
            BindingAdapters.bindImgRes(this.mboundView1, settingViewType);
            TextViewBindingAdapter.setText(this.mboundView2, settingTitle);
            BindingAdapters.bindVisibility(this.mboundView4, settingEnable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindTextColor(this.mboundView2, settingTitleTextColorGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null tip clears the tip text.
            TextViewBindingAdapter.setText(this.mboundView3, settingTipGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindTextColor(this.mboundView3, settingTipTextColorGet);
        }
    }
}

/*
 * Binds the user header row of the settings screen to a UserInfoBean. setSetting or setVariable
 * stores the bean in the inherited setting field and sets bit 0x8. executeBindings then reads the
 * two click listeners directly and registers on the header, name and uid fields. Later changes to
 * those fields arrive in onFieldChange as bits 0x1, 0x2 and 0x4. Only the blocks whose masks meet
 * the dirty bits run, so a name change touches just the title text.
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

import com.ralrotia.bamboo.setting.UserInfoBean;
import com.ralrotia.bamboo.util.BindingAdapters;

/**
 * Binds a UserInfoBean (variable id 1) into the settings header row: the avatar from header, the
 * name and the uid text, all observed. A tap on the row runs editClick, a tap on the uid idClick.
 */
public class SettingItemBindingImpl extends SettingItemBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed: the root and its four children fill the 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 header, 0x2 name, 0x4 uid, 0x8 setting, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SettingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 setting.header, 1 setting.name, 2 setting.uid.
        super(bindingComponent, root, 3
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass takes avatar (slot 1), arrow (slot 4), title (slot 2) and subtitle (slot
        // 3) in that order.
        this.avatar.setTag(null);
        this.arrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 is in every mask below, so the first pass reads and
                // binds everything.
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
            setSetting((UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable UserInfoBean Setting) {
        // The field is the inherited setting, not an m-prefixed one, and executeBindings reads the
        // same field.
        this.setting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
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
        UserInfoBean setting = this.setting;
        View.OnClickListener settingEditClick = null;
        View.OnClickListener settingIdClick = null;
        String settingHeaderGet = null;
        String settingNameGet = null;
        String settingUidGet = null;

        // 0x18 is setting plus full rebind. The click listeners are plain values, so a listener
        // replaced inside the same bean shows only after setSetting or invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {
            if (setting != null) {
                // read setting.editClick, setting.idClick
                settingEditClick = setting.getEditClick();
                settingIdClick = setting.getIdClick();
            }
        }
        // 0x19, 0x1a and 0x1c pair each field's own bit with setting and full rebind. Example: the
        // uid field changes and bit 0x4 is set. Of the three masks only 0x1c meets it, so only the
        // subtitle text is refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> settingHeader = null;
            if (setting != null) {
                settingHeader = setting.getHeader();
            }
            // This runs even for a null bean, so the listener on the previous bean's header field
            // is dropped.
            updateRegistration(0, settingHeader);
            if (settingHeader != null) {
                settingHeaderGet = settingHeader.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> settingName = null;
            if (setting != null) {
                settingName = setting.getName();
            }
            updateRegistration(1, settingName);
            if (settingName != null) {
                settingNameGet = settingName.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> settingUid = null;
            if (setting != null) {
                settingUid = setting.getUid();
            }
            updateRegistration(2, settingUid);
            if (settingUid != null) {
                settingUidGet = settingUid.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // With a missing bean, both listeners are null here, which clears the previous bean's
            // listeners.
            this.mboundView0.setOnClickListener(settingEditClick);
            this.subtitle.setOnClickListener(settingIdClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null header string is passed on to bindImageSrc as is.
            BindingAdapters.bindImageSrc(this.avatar, settingHeaderGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.title, settingNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The uid text goes to the same view that carries idClick.
            TextViewBindingAdapter.setText(this.subtitle, settingUidGet);
        }
    }
}

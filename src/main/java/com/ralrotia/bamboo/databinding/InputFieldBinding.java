/*
 * Concrete binding for an input row that extends UserEditBinding and drives two views from a
 * VerityInputBean. The inherited EditText input is enabled from the bean's isEnable field, and
 * contentView's visibility depends on whether the bean's str text is empty. setUserStatus stores
 * the bean and marks it dirty, and onFieldChange sets the str or isEnable bit when a registered
 * observable field fires. executeBindings then reads and clears all flags under the lock and
 * updates only the views whose flags are set, using the bit meanings listed beside mDirtyFlags.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.util.BindingAdapters;
import com.ralrotia.groupx.user.component.VerityInputBean;

public class InputFieldBinding extends UserEditBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View contentView;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-slot array: slot 0 is the root
        // ConstraintLayout, slot 1 is contentView and slot 2 is the EditText passed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can register: index 0 for
        // str and index 1 for isEnable.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            );
        this.input.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.view.View) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Both the 0xd and 0xe masks include it, so a full invalidation
                // refreshes visibility and enabled state together.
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
        // Variable id 1 is the only one this binding accepts. Any other id returns false, so the
        // caller knows it was not set.
        if (1 == variableId) {
            setUserStatus((VerityInputBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserStatus(@Nullable VerityInputBean UserStatus) {
        this.userInfo = UserStatus;
        synchronized(this) {
            // Bit 0x4 marks the bean itself as changed, and both executeBindings masks include it,
            // so str and isEnable are re-read from the new bean.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoStr((ObservableField) object, fieldId);
            case 1 :
                return onChangeUserInfoIsEnable((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoIsEnable(ObservableField<Boolean> userInfoIsEnable, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set, so only a whole-value
        // change sets bit 0x2 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserInfoStr(ObservableField<String> userInfoStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change arriving during the
            // update sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoStrGet = null;
        VerityInputBean userInfo = this.userInfo;
        boolean contentViewViewVISIBLEContentViewViewGONE = false;
        ObservableField<java.lang.String> userInfoStr = null;
        ObservableField<java.lang.Boolean> userInfoIsEnable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoIsEnableGet = false;

        // Worked case: after only str changes, dirtyFlags is 0x1. 0x1 & 0xd is nonzero but 0x1 &
        // 0xe is zero, so only contentView's visibility is recomputed and input keeps its enabled
        // state.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (userInfo != null) {
                    // read userInfo.str
                    userInfoStr = userInfo.getStr();
                }
                // Registering even a null field replaces the listener on local field 0, so the
                // binding stops observing the str field of a previous bean.
                updateRegistration(0, userInfoStr);
                if (userInfoStr != null) {
                    userInfoStrGet = userInfoStr.get();
                }
                // read !(userInfo.str != null ? userInfo.str.empty : false)
                contentViewViewVISIBLEContentViewViewGONE = !(userInfoStrGet != null ? userInfoStrGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (userInfo != null) {
                        // read userInfo.isEnable
                        userInfoIsEnable = userInfo.getIsEnable();
                    }
                    updateRegistration(1, userInfoIsEnable);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(userInfo.isEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxUserInfoIsEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(userInfoIsEnable != null ? userInfoIsEnable.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.input.setEnabled(androidxDatabindingViewDataBindingSafeUnboxUserInfoIsEnableGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindVisibility(this.contentView, contentViewViewVISIBLEContentViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo.str
        flag 1 (0x2L): userInfo.isEnable
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): null
    flag mapping end*/
}

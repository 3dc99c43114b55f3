/*
 * Binds a SelfArEnterItemData to a user-status view: the item's observable image resource drives
 * the avatar, and its click listener goes on the root. setSelfStatus stores the item in the
 * superclass field userInfo and raises 0x2, and a change to the registered imageRes observable
 * raises 0x1 through onValueChanged. executeBindings takes and clears the flags under the lock,
 * then applies the avatar, the listener, or both, according to which bits were set.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfArEnterItemData;
import com.ralrotia.bamboo.util.BindingAdapters;

public class UserSelfStatusBinding extends UserSelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; the root and the avatar are both found
        // through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public UserSelfStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the tagged avatar at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserSelfStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the registration of the imageRes observable.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.userAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies in both the 0x7 and 0x6 masks, so the
                // avatar and the click listener are both applied.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the id that setSelfStatus passes to notifyPropertyChanged; any other id is
        // refused by returning false.
        if (1 == variableId) {
            setSelfStatus((SelfArEnterItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelfStatus(@Nullable SelfArEnterItemData SelfStatus) {
        this.userInfo = SelfStatus;
        synchronized(this) {
            // 0x2 matches both masks, so a new item refreshes the avatar and the listener and
            // registers its observable again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onValueChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<Integer> ValueChanged, int fieldId) {
        // Only a whole-object change (fieldId 0) raises 0x1 and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        SelfArEnterItemData selfStatus = this.userInfo;
        int safeUnboxValueChangedUserInfoImageRes = 0;
        View.OnClickListener clickUserInfoImageRes = null;

        // 0x7 matches any flag, so an imageRes-only change (0x1) also re-reads the observable.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<Integer> userInfoImageRes = null;

                if (selfStatus != null) {
                    userInfoImageRes = selfStatus.getImageRes();
                }

                // Keeps slot 0 observing the current item's imageRes; passing null removes the
                // listener.
                updateRegistration(0, userInfoImageRes);

                // A null observable or a null value unboxes to 0, and bindImgRes receives that 0.
                safeUnboxValueChangedUserInfoImageRes = ViewDataBinding.safeUnbox(userInfoImageRes != null ? userInfoImageRes.get() : null);

                // Example: flags equal to 0x1 give 0x1 & 0x6 == 0, so no listener is read. The
                // root is then left alone too, because its write below uses the same 0x6 mask.
                if ((dirtyFlags & 0x6L) != 0 && selfStatus != null) {
                    clickUserInfoImageRes = selfStatus.getClick();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                BindingAdapters.bindImgRes(this.userAvatar, safeUnboxValueChangedUserInfoImageRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the listener is null, which clears any listener set on the root
                // before.
                this.mboundView0.setOnClickListener(clickUserInfoImageRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selfStatus.imageRes
        flag 1 (0x2L): selfStatus
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a SelfClickItemData to the click listener of one TextView inside a ConstraintLayout; the
 * other views are only located and handed to the superclass. setWalletItem stores the item in
 * profileUser and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings reads the item's
 * click listener whenever either bit is set.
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

import com.ralrotia.bamboo.user.self.SelfClickItemData;
import com.tencent.bamboo.R;

public class CreateWalletBinding extends UserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sWalletIncludes;
    @Nullable
    private static final SparseIntArray sWalletViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1L;

    static {
        sWalletIncludes = null;
        // Views at slots 2–4 are found by resource id. Slot 0 is the root and slot 1 comes from a
        // binding tag, giving the five slots passed to mapBindings.
        sWalletViewsWithIds = new SparseIntArray();
        sWalletViewsWithIds.put(R.id.iv_create_icon, 2);
        sWalletViewsWithIds.put(R.id.tv_create_wallet_title, 3);
        sWalletViewsWithIds.put(R.id.tv_create_wallet_tip, 4);
    }

    public CreateWalletBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sWalletIncludes, sWalletViewsWithIds));
    }

    private CreateWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are picked by slot index, so they must match the id table
        // above.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                ,(TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // Seeds mDirtyFlags with 0x2, so the first pass runs even if setWalletItem is never
        // called.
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
        if (1 == variableId) {
            // If id 1 is given a non-null object that is not a SelfClickItemData, this cast throws
            // ClassCastException.
            setWalletItem((SelfClickItemData) variable);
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

    public void setWalletItem(@Nullable SelfClickItemData walletItem) {
        // Stored in the inherited profileUser field, which executeBindings reads back.
        this.profileUser = walletItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set during the bind survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener profileUserClick = null;
        com.ralrotia.bamboo.user.self.SelfClickItemData profileUser = this.profileUser;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves profileUserClick null, so nameText loses any earlier click
                // listener.
                if (profileUser != null) {
                    // read profileUser.click
                    profileUserClick = profileUser.getClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the listener is written here; this binding never touches the text.
            this.nameText.setOnClickListener(profileUserClick);
        }
    }
}

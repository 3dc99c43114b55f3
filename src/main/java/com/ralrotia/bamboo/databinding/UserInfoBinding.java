/*
 * Data binding for the self profile header layout, driven by a SelfProfileData user. setUser and
 * the five observable fields read from the user set bits in mDirtyFlags. executeBindings copies
 * and clears those bits, reads only the values whose bits are set, re-registers each observable in
 * its slot, then writes text, image, visibility and click listeners to the views. The price view's
 * click goes through mCallback1 to onItemClick, which forwards to the current user's wallet copy
 * action.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.click.PositionClickListener;
import com.ralrotia.bamboo.user.self.SelfProfileData;
import com.ralrotia.bamboo.util.BindingAdapters;
import com.tencent.bamboo.R;

public class UserInfoBinding extends UserSelfInfoBinding implements PositionClickListener.ItemClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no ID table, mapBindings finds the five bound views by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots used by updateRegistration and onFieldChange, slots
        // 0 to 4.
        super(bindingComponent, root, 5
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapping has used it, then setRootTag attaches this
        // binding to the root.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.subtitle.setTag(null);
        this.description.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, since the first executeBindings reads it when the 0x40 bit
        // is set.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and every mask in executeBindings includes it,
                // so the next pass reads and writes everything; for example 0x40 & 0x61 is
                // nonzero, so the description text is set.
                mDirtyFlags = 0x40L;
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
            // Id 1 must carry a SelfProfileData or the cast throws; other ids return false.
            setUser((SelfProfileData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable SelfProfileData User) {
        this.mUser = User;
        synchronized(this) {
            // 0x20 marks the user itself; like 0x40 it falls inside every mask in executeBindings,
            // so a new user refreshes all views and registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered in by executeBindings: 0 uidText,
        // 1 header, 2 walletAddress, 3 showAddressMore, 4 name. Each slot's handler sets bit 1 <<
        // slot.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onVipChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onPriceChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onNameChanged(ObservableField<String> ObservableField, int fieldId) {
        // A change with fieldId 0 sets bit 0x1, which executeBindings rereads through the 0x61
        // mask to refresh the description; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x2 drives the 0x62 branch, which reloads the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x4 drives the 0x64 branch, which refreshes the price text and visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipChanged(ObservableField<Boolean> ObservableField, int fieldId) {
        // Bit 0x8 drives the 0x68 branch, which refreshes the nickname visibility.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(ObservableField<String> ObservableField, int fieldId) {
        // Bit 0x10 drives the 0x70 branch, which refreshes the subtitle text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits and trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener userIdClickGet = null;
        View.OnClickListener userWalletAddressClickGet = null;
        // mUser is read once so every branch works on the same user even if setUser runs
        // meanwhile.
        SelfProfileData user = mUser;
        View.OnClickListener userEditClick = null;
        String userNameUserWalletAddressSubtitleText = null;
        ObservableField<String> userIdText = null;
        ObservableField<String> userHeader = null;
        String userUidTextGet = null;
        String userWalletAddress = null;
        ObservableField<String> userWalletAddress1 = null;
        ObservableField<Boolean> userWalletAddressShowAddressMore = null;
        ObservableField<String> userNameUserWalletAddressSubtitle = null;
        String userHeaderGet = null;
        Boolean userWalletAddressShowAddressMoreGet = null;
        boolean userWalletAddressGetIsEmpty = false;
        boolean userWalletAddressNotEmpty = false;

        // 0x7f covers bits 0 to 6, and each nested mask combines one field bit with the user bit
        // (0x20) and the invalidate-all bit (0x40). Example: if only showAddressMore changed, the
        // flags are 0x8, which passes only 0x68, so only the nickname visibility is read and
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {

                if (user != null) {
                    // read user.editClick
                    userEditClick = user.getEditClick();
                    // read user.idClick
                    userIdClickGet = user.getIdClick();
                    // read user.walletAddressClick
                    userWalletAddressClickGet = user.getWalletAddressClick();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (user != null) {
                        // read user.uidText
                        userIdText = user.getUidText();
                    }
                    // Runs even when userIdText is null, so a null user drops any listener left in
                    // slot 0 from the previous user.
                    updateRegistration(0, userIdText);


                    if (userIdText != null) {
                        // read user.uidText.get()
                        userUidTextGet = userIdText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (user != null) {
                        // read user.header
                        userHeader = user.getHeader();
                    }
                    updateRegistration(1, userHeader);


                    if (userHeader != null) {
                        // read user.header.get()
                        userHeaderGet = userHeader.get();
                    }
            }
            long walletAddressFlags = dirtyFlags & 0x64L;
            if (walletAddressFlags != 0) {

                    if (user != null) {
                        // read user.walletAddress
                        userWalletAddress1 = user.getWalletAddress();
                    }
                    updateRegistration(2, userWalletAddress1);
                        if (userWalletAddress1 != null) {
                            // read user.walletAddress.get()
                            userWalletAddress = userWalletAddress1.get();
                        }


                    // A null address leaves isEmpty false, so userWalletAddressNotEmpty becomes
                    // true and price is shown with null text.
                    if (userWalletAddress != null) {
                        // read user.walletAddress.get().isEmpty()
                        userWalletAddressGetIsEmpty = userWalletAddress.isEmpty();
                    }
                    if (walletAddressFlags != 0) {
                        dirtyFlags |= userWalletAddressGetIsEmpty ? 0x100L : 0x80L;
                    }
                    userWalletAddressNotEmpty = !userWalletAddressGetIsEmpty;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (user != null) {
                        // read user.showAddressMore
                        userWalletAddressShowAddressMore = user.getShowAddressMore();
                    }
                    updateRegistration(3, userWalletAddressShowAddressMore);


                    if (userWalletAddressShowAddressMore != null) {
                        // read user.showAddressMore.get()
                        userWalletAddressShowAddressMoreGet = userWalletAddressShowAddressMore.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (user != null) {
                        // read user.name
                        userNameUserWalletAddressSubtitle = user.getName();
                    }
                    updateRegistration(4, userNameUserWalletAddressSubtitle);


                    if (userNameUserWalletAddressSubtitle != null) {
                        // read user.name.get()
                        userNameUserWalletAddressSubtitleText = userNameUserWalletAddressSubtitle.get();
                    }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            // avatar and subtitle share editClick, nickname gets walletAddressClick and
            // description gets idClick; with a null user all four listeners become null.
            this.avatar.setOnClickListener(userEditClick);
            this.nickname.setOnClickListener(userWalletAddressClickGet);
            this.subtitle.setOnClickListener(userEditClick);
            this.description.setOnClickListener(userIdClickGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The default avatar drawable is passed for both drawable arguments; a null URL from a
            // null user or header is passed on to the adapter as it is.
            BindingAdapters.bindImageSrcWithPlaceholder(this.avatar, userHeaderGet, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.img_defaultavatar), AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.img_defaultavatar));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null Boolean is passed through when showAddressMore or its value is null; the
            // adapter decides how that shows.
            BindingAdapters.bindVisibility(this.nickname, userWalletAddressShowAddressMoreGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, userNameUserWalletAddressSubtitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.description, userUidTextGet);
        }
        // Set only on invalidate-all, since mCallback1 never changes and reads the user at click
        // time.
        if ((dirtyFlags & 0x40L) != 0) {
            this.price.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.price, userWalletAddress);
            BindingAdapters.bindVisibility(this.price, userWalletAddressNotEmpty);
        }
    }

    @Override
    public final void onItemClick(int position, View it) {
        // localize variables for thread safety
        SelfProfileData user = mUser;

        // The local copy keeps the null check and the call on the same user.
        boolean userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
            user.onWalletCopyClick();
        }
    }
    // dirty flag: bits 0-4 observable fields of user, bit 5 user, bit 6 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Turns one WalletChainInfo into the contents of a wallet row. setWallet stores the object, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings later reads the object's click
 * listener, chain address and chain name in one pass. Whether the chain address is empty decides
 * four outputs together: icon visibility, title text, title colour and title gravity. The root,
 * the divider and the three superclass views are found by binding tag. mDirtyFlags is shared
 * between the setters and the binding pass, and it is read or written only under the object's
 * lock.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bamboo.R;

/**
 * Binds a WalletChainInfo (variable id 1) to the wallet row. It has no observable fields, so the
 * local field count is 0. Dirty bit 0x1 means the wallet was replaced, and 0x2 means invalidate
 * all.
 */
public class WalletItemBindingImpl extends WalletItemBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.view.View divider;

    public WalletItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id-only views, mapBindings fills 5 slots from the tagged views
        // only. Slot 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WalletItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor arguments must follow the superclass parameter order: iconView,
        // titleText, subtitleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views by their layout tags. Once the array is built, each tag is
        // set to null.
        this.iconView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Slot 2 has no superclass field, so the divider is kept here for the click listener set
        // in executeBindings.
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Runs after the child tags are cleared and attaches this binding to the root.
        this.setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation rebinds
                // every view, just like a wallet change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due, whether it came from setWallet, from
        // invalidateAll or from the starting all-ones value.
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
        // Only id 1 is accepted. Any other id returns false so the caller can tell the variable
        // was not taken.
        if (1 == variableId) {
            // A value that is not a WalletChainInfo throws ClassCastException here. A null value
            // passes and clears the wallet.
            setWallet((com.ralrotia.bamboo.wallet.WalletChainInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: setWallet(w) on a clean binding leaves mDirtyFlags at 0x1. The next executeBindings
     * copies 0x1 and resets the flags to 0, and because 0x1 & 0x3 is nonzero it rebinds every
     * output from w.
     */
    public void setWallet(@Nullable com.ralrotia.bamboo.wallet.WalletChainInfo Wallet) {
        this.wallet = Wallet;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts, so listeners learn that the wallet
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so only setWallet and invalidateAll can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made while binding runs then
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works from one wallet even if
        // setWallet runs meanwhile.
        com.ralrotia.bamboo.wallet.WalletChainInfo wallet = this.wallet;
        java.lang.String textViewTextColorAndroidColorWhiteAlpha30 = null;
        android.view.View.OnClickListener walletClick = null;
        java.lang.String tVerifySuccess = null;
        java.lang.String addressString = null;
        int walletItemBindingGravity = 0;
        boolean bVerify = false;
        boolean bVerifyInvert = false;
        int iconViewIconDrawableMBindingComponent = 0;

        // The mask 0x3 covers both the wallet bit and the invalidate bit, so either one recomputes
        // every derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null wallet leaves click, address and name null, and bVerify stays false.
                if (wallet != null) {
                    // read wallet.click
                    walletClick = wallet.getClick();
                    // read wallet.chainAddress
                    tVerifySuccess = wallet.getChainAddress();
                    // read wallet.chainName
                    addressString = wallet.getChainName();
                }


                // Only an empty chainAddress counts as unverified. A null one counts as verified,
                // so titleText gets null text, the text_main colour and START gravity.
                if (tVerifySuccess != null) {
                    // read wallet.chainAddress.isEmpty()
                    bVerify = tVerifySuccess.isEmpty();
                }
            // Bits 0x4 to 0x200 record which side of each conditional was chosen. The view updates
            // below test only 0x3.
            if((dirtyFlags & 0x3L) != 0) {
                // Example: chainAddress "" makes bVerify true and sets bits 0x8, 0x20, 0x80 and
                // 0x200. The title then gets the wait_for_identify_verified string, the colour
                // color_30_alpha_white and CENTER gravity, and bindVisibility gets false.
                // chainAddress "abc" sets the other four bits and yields "abc", text_main, START
                // and true.
                if(bVerify) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read !wallet.chainAddress.isEmpty()
                bVerifyInvert = !bVerify;
                // read wallet.chainAddress.isEmpty() ? Gravity.CENTER : Gravity.START
                iconViewIconDrawableMBindingComponent = ((bVerify) ? android.view.Gravity.CENTER : android.view.Gravity.START);

                // read wallet.chainAddress.isEmpty() ? @string/wait_for_identify_verified : wallet.chainAddress
                textViewTextColorAndroidColorWhiteAlpha30 = ((bVerify) ? titleText.getResources().getString(R.string.wait_for_identify_verified) : tVerifySuccess);
                // read wallet.chainAddress.isEmpty() ? @color/color_30_alpha_white : @color/text_main
                walletItemBindingGravity = getColorFromResource(titleText, ((bVerify) ? R.color.color_30_alpha_white : R.color.text_main));
        }

            // This is the same 0x3 test as above, so views are written only in a pass that just
            // computed the values. Otherwise they keep their last contents.
            if ((dirtyFlags & 0x3L) != 0) {
                com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.iconView, bVerifyInvert);
                // The wallet's click listener goes on divider. A null listener clears any earlier
                // one.
                this.divider.setOnClickListener(walletClick);
                // TextViewBindingAdapter.setText leaves the view untouched when the new text has
                // the same contents as the current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewTextColorAndroidColorWhiteAlpha30);
                // Despite its name, walletItemBindingGravity holds the resolved colour int.
                // iconViewIconDrawableMBindingComponent holds the gravity.
                this.titleText.setTextColor(walletItemBindingGravity);
                this.titleText.setGravity(iconViewIconDrawableMBindingComponent);
                // subtitleText gets the chain name, which is held in addressString. A null wallet
                // sets it to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, addressString);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

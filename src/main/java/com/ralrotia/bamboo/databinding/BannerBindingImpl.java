/*
 * Binds one GoodsMainBannerInfo to a banner layout. The root ConstraintLayout's alpha follows the
 * bean's alpha observable, and the ImageView gets the image URL and click listener. Setting the
 * bean, a change in the alpha observable and invalidateAll each raise their own dirty bit and
 * request a rebind. executeBindings then recomputes only the values whose bits are set. It also
 * re-registers the alpha observable as local field 0, so a new bean's observable replaces the old
 * one.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerBindingImpl extends BannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView banner;

    /**
     * Bit 0x1 means the alpha observable changed, 0x2 the bean was replaced and 0x4 a full
     * invalidation; -1 sets all bits until the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root at 0 and the banner image at 1, both found by layout tag since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the alpha observable registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.banner = (android.widget.ImageView) bindings[1];
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and any other id returns false; a value that is not a
        // GoodsMainBannerInfo fails the cast.
        if (1 == variableId) {
            setBannerInfo((com.ralrotia.bamboo.goods.main.GoodsMainBannerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBannerInfo(@Nullable com.ralrotia.bamboo.goods.main.GoodsMainBannerInfo BannerInfo) {
        this.mBannerInfo = BannerInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerInfoAlphaObservable((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerInfoAlphaObservable(androidx.databinding.ObservableField<java.lang.Float> BannerInfoAlphaObservable, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Float> bannerInfoAlphaObservable = null;
        com.ralrotia.bamboo.goods.main.GoodsMainBannerInfo bannerInfo = mBannerInfo;
        java.lang.Float bannerInfoAlphaObservableGet = null;
        java.lang.String bannerInfoBannerImageUrl = null;
        android.view.View.OnClickListener bannerInfoJumpListener = null;
        float androidxDatabindingViewDataBindingSafeUnboxBannerInfoAlphaObservableBannerInfoAlphaObservableGetFloat = 0f;

        // Any of the three bits re-reads alpha, since a new bean or a full invalidation can change
        // it as well.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bannerInfo != null) {
                    // read bannerInfo.alphaObservable
                    bannerInfoAlphaObservable = bannerInfo.getAlphaObservable();
                }
                // Runs even when the observable is null, which drops the listener on a previous
                // bean's observable.
                updateRegistration(0, bannerInfoAlphaObservable);

                if (bannerInfoAlphaObservable != null) {
                    // read bannerInfo.alphaObservable.get()
                    bannerInfoAlphaObservableGet = bannerInfoAlphaObservable.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(bannerInfo.alphaObservable.get())
                androidxDatabindingViewDataBindingSafeUnboxBannerInfoAlphaObservableBannerInfoAlphaObservableGetFloat = androidx.databinding.ViewDataBinding.safeUnbox(bannerInfoAlphaObservableGet);
        }
        // Mask 0x6 leaves out 0x1, so an alpha-only change (dirtyFlags 0x1, 0x1 & 0x6 = 0) skips
        // reading the URL and the listener.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bannerInfo != null) {
                    // read bannerInfo.jumpListener
                    bannerInfoJumpListener = bannerInfo.getJumpListener();
                    // read bannerInfo.bannerImageUrl
                    bannerInfoBannerImageUrl = bannerInfo.getBannerImageUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setAlpha needs API level 11.
            if(getBuildSdkInt() >= 11) {
                // safeUnbox turns a null bean or a null alpha into 0f, which makes the banner root
                // fully transparent.
                this.rootLayout.setAlpha(androidxDatabindingViewDataBindingSafeUnboxBannerInfoAlphaObservableBannerInfoAlphaObservableGetFloat);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.banner, bannerInfoBannerImageUrl);
            // With a null bean the listener is null, which removes any earlier click listener from
            // the image.
            this.banner.setOnClickListener(bannerInfoJumpListener);
        }
    }
}

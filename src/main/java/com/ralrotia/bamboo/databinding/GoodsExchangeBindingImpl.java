/*
 * Fills the goods exchange success dialog from a GoodsExchangeSuccessViewData. Setting the data
 * through setExchangeInfo or setVariable marks bit 0x1 dirty and requests a rebind.
 * executeBindings then reads the title, preview URL and action string and writes them to four
 * views. Views listed in sViewsWithIds are only located, never written. The constructor maps all
 * thirteen slots, hands them to the base class and starts with bit 0x2 dirty, so the first pass
 * fills every bound view.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bamboo.R;

public class GoodsExchangeBindingImpl extends DialogGoodsExchangeSuccessBinding {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 12 hold views found by id alone. Slots 0 to 4 are the root and the four views
        // written in executeBindings.
        sViewsWithIds.put(R.id.privacy_tip, 5);
        sViewsWithIds.put(R.id.privacy_entrance, 6);
        sViewsWithIds.put(R.id.privacy_group, 7);
        sViewsWithIds.put(R.id.privacy_barrier, 8);
        sViewsWithIds.put(R.id.close, 9);
        sViewsWithIds.put(R.id.card_container, 10);
        sViewsWithIds.put(R.id.goods_back, 11);
        sViewsWithIds.put(R.id.ribbon_anim, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GoodsExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base class constructor. The local field count is 0
        // because no observable fields are watched here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (org.libpag.PAGView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the four views written during binding and on the root, once mapping
        // is done.
        this.titleText.setTag(null);
        this.goodsImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass; either it or bit 0x1 satisfies the 0x3 mask in
                // executeBindings.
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
        // Variable id 1 is exchangeInfo. Any other id returns false, telling the caller the
        // variable was not taken.
        if (1 == variableId) {
            setExchangeInfo((com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExchangeInfo(@Nullable com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData exchangeInfo) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.exchangeInfo = exchangeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, then schedules the binding pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData exchangeInfo = this.exchangeInfo;
        java.lang.String actionStrTitleTextResourcesGetStringRPAndroidStringCheckGoods = null;
        java.lang.String previewUrl = null;
        int priceTextVInvisible = 0;
        java.lang.String title = null;
        java.lang.String actionStr = null;
        boolean bActionStr = false;

        // Either bit 0x1 (new data) or bit 0x2 (invalidateAll) recomputes all four values
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null and bActionStr stays false, so titleText
                // receives null and priceText becomes INVISIBLE.
                if (exchangeInfo != null) {
                    // read exchangeInfo.title
                    title = exchangeInfo.getTitle();
                    // read exchangeInfo.previewUrl
                    previewUrl = exchangeInfo.getPreviewUrl();
                    // read exchangeInfo.actionStr
                    actionStr = exchangeInfo.getActionStr();
                }


                // A null action string counts as non-empty here, because bActionStr keeps its
                // false default.
                if (actionStr != null) {
                    // read exchangeInfo.actionStr.isEmpty()
                    bActionStr = actionStr.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(bActionStr) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read exchangeInfo.actionStr.isEmpty() ? @string/check_goods : exchangeInfo.actionStr
                actionStrTitleTextResourcesGetStringRPAndroidStringCheckGoods = ((bActionStr) ? titleText.getResources().getString(R.string.check_goods) : actionStr);
                // read exchangeInfo.actionStr.isEmpty() ? View.VISIBLE : View.INVISIBLE
                priceTextVInvisible = ((bActionStr) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // Example: an actionStr of "" puts the check_goods string on titleText and makes priceText
        // VISIBLE. An actionStr of "Use" puts "Use" on titleText and makes priceText INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, actionStrTitleTextResourcesGetStringRPAndroidStringCheckGoods);
            // The preview URL is loaded into goodsImage through the bindImageSrc adapter, and the
            // title goes to countText.
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.goodsImage, previewUrl);
            this.priceText.setVisibility(priceTextVInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

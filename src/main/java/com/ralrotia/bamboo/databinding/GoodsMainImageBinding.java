/*
 * Binds a GoodsMainImageInfo to a goods card: its text, images, click handler and alpha values go
 * to the inherited views, and the included shield-select layout is shown or hidden from an
 * observable flag. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and reapplies only the
 * view groups whose mask matches. Bit 0x1 is the included layout, 0x2 the alpha observable, 0x4
 * the shield flag, 0x8 the imageInfo variable and 0x10 a full invalidation, which every mask
 * contains. The included binding shares this binding's lifecycle owner, pending state and
 * execution pass.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoodsMainImageBinding extends GoodsMainItemBinding {

    /**
     * Twelve binding slots; the view in slot 1 includes layout_shield_select, and the binding for
     * that include is placed in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
        12);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1
            , new java.lang.String[] {"layout_shield_select"}
            , new int[] {10}
            , new int[] {com.tencent.bamboo.R.layout.layout_shield_select});
        // This view is found by id rather than by tag; fl_goods_main_content lands in slot 11,
        // which the super constructor receives as its FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.bamboo.R.id.fl_goods_main_content, 11);
    }


    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView goodsImageView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which still
     * matches every group in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GoodsMainImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12-slot array from the root view, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodsMainImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched fields: 0 layoutShield, 1 alphaObservable, 2 showShieldSelect.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.ralrotia.bamboo.databinding.FeedbackOptionsBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags by which mapBindings located these views.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        // Registers the included binding as contained by this one.
        setContainedBinding(this.layoutShield);
        this.infoContainer.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.goodsImageView = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.goodsImageView.setTag(null);
        this.priceText.setTag(null);
        this.tvGoodsCount.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvBrandName.setTag(null);
        this.tagText.setTag(null);
        // setRootTag ties this binding to its root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock and the included binding's
        // afterwards; a pending change in either one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutShield.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so both bindings observe under the same
        // lifecycle.
        layoutShield.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any id outside 0 to 2 changes
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBar(((com.ralrotia.bamboo.databinding.FeedbackOptionsBinding) object), fieldId);
            case 1 :
                return onChangeImageInfoAlphaObservable(((androidx.databinding.ObservableField<java.lang.Float>) object), fieldId);
            case 2 :
                return onChangeImageInfoShowShieldSelect(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks bit 0x1; a true result asks for a rebind, in which
     * executeBindingsOn brings the included layout up to date.
     */
    private boolean onChangeHeaderBar(com.ralrotia.bamboo.databinding.FeedbackOptionsBinding HeaderBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A fieldId-0 change on the alpha observable sets 0x2, so only the cardView alpha group is
     * evaluated again.
     */
    private boolean onChangeImageInfoAlphaObservable(androidx.databinding.ObservableField<java.lang.Float> ImageInfoAlphaObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The shield flag works the same way with bit 0x4, which refreshes only the included layout's
     * visibility.
     */
    private boolean onChangeImageInfoShowShieldSelect(androidx.databinding.ObservableField<java.lang.Boolean> ImageInfoShowShieldSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setImageInfo(@Nullable com.ralrotia.bamboo.goods.main.GoodsMainImageInfo ImageInfo) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // object; bit 0x8 reruns every value group, because each one reads from imageInfo.
        this.imageInfo = ImageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 1 is the same variable id that setVariable accepts, so property listeners hear of the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are dropped, because 0x10 alone already selects
                // every group and also the theme-style step.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so both bindings rebuild in the same pass.
        layoutShield.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and changes nothing, and an object of
        // another type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setImageInfo((com.ralrotia.bamboo.goods.main.GoodsMainImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null imageInfo every string and listener below stays null and every boolean stays
        // false, and the adapters receive these values as they are.
        java.lang.Float imageInfoAlphaObservableGet = null;
        java.lang.String imageInfoGoodsCount = null;
        boolean imageInfoGoodsCountJavaLangObjectNull = false;
        boolean imageInfoScaleUnitIsEmpty = false;
        android.view.View.OnClickListener imageInfoJumpListener = null;
        java.lang.String imageInfoBrandLogoUrl = null;
        java.lang.String imageInfoBrandName = null;
        java.lang.String imageInfoScaleUnit = null;
        java.lang.String imageInfoLevelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.Float> imageInfoAlphaObservable = null;
        java.lang.String imageInfoName = null;
        java.lang.String imageInfoActionContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> imageInfoShowShieldSelect = null;
        boolean tagTextJavaLangObjectAndroidDatabindingAdapterStringNull = false;
        com.ralrotia.bamboo.goods.main.GoodsMainImageInfo imageInfo = this.imageInfo;
        float floatImageInfoAlphaObservableGetJavaLangObjectNull2Point4 = 0f;
        java.lang.Boolean imageInfoShowShieldSelectGet = null;
        float floatImageInfoAlphaObservableGetJavaLangObjectNull = 0f;

        // 0x1e is 0x2 | 0x4 | 0x8 | 0x10: every change except one to the included layout alone
        // needs values read.
        if ((dirtyFlags & 0x1eL) != 0) {


                // 0x18 covers a replaced variable or a full invalidation, and only these reread
                // the plain properties.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (imageInfo != null) {
                            // read imageInfo.jump
                            imageInfoJumpListener = imageInfo.getJump();
                            // read imageInfo.brandLogoUrl
                            imageInfoBrandLogoUrl = imageInfo.getBrandLogoUrl();
                            // read imageInfo.brandName
                            imageInfoBrandName = imageInfo.getBrandName();
                            // read imageInfo.scaleUnit
                            imageInfoScaleUnit = imageInfo.getScaleUnit();
                            // read imageInfo.levelImageUrl
                            imageInfoLevelImageUrl = imageInfo.getLevelImageUrl();
                            // read imageInfo.goodsCount
                            imageInfoGoodsCount = imageInfo.getGoodsCount();
                            // read imageInfo.name
                            imageInfoName = imageInfo.getName();
                            // read imageInfo.actionContent
                            imageInfoActionContent = imageInfo.getActionContent();
                        }


                        // A null scaleUnit leaves isEmpty false, so tagText is still made visible,
                        // with null text.
                        if (imageInfoScaleUnit != null) {
                            // read imageInfo.scaleUnit.isEmpty()
                            imageInfoScaleUnitIsEmpty = imageInfoScaleUnit.isEmpty();
                        }


                        // A null goodsCount also counts as non-empty, which gives alpha 1.0 and a
                        // visible tvGoodsCount.
                        if (imageInfoGoodsCount != null) {
                            // read imageInfo.goodsCount.isEmpty()
                            imageInfoGoodsCountJavaLangObjectNull = imageInfoGoodsCount.isEmpty();
                        }

                    // Example: a goodsCount of "" gives isEmpty true, so infoContainer alpha is
                    // 0.4 and tvGoodsCount is hidden; "3" gives alpha 1.0 and a visible
                    // tvGoodsCount. The flag is inverted in place below to become that visibility
                    // value.
                    if((dirtyFlags & 0x18L) != 0) {
                        if(imageInfoGoodsCountJavaLangObjectNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read imageInfo.goodsCount.isEmpty() ? 0.4 : 1.0
                        floatImageInfoAlphaObservableGetJavaLangObjectNull2Point4 = ((imageInfoGoodsCountJavaLangObjectNull) ? (0.4f) : (1.0f));


                        // read !imageInfo.goodsCount.isEmpty()
                        imageInfoGoodsCountJavaLangObjectNull = !imageInfoGoodsCountJavaLangObjectNull;


                        // read imageInfo.scaleUnit.isEmpty() ? false : true
                        tagTextJavaLangObjectAndroidDatabindingAdapterStringNull = ((imageInfoScaleUnitIsEmpty) ? (false) : (true));
                }
                // 0x1a is 0x2 | 0x8 | 0x10: the alpha observable changed, the variable changed, or
                // everything was invalidated.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (imageInfo != null) {
                            // read imageInfo.alphaObservable
                            imageInfoAlphaObservable = imageInfo.getAlphaObservable();
                        }
                        // Moves the slot-1 listener to the current observable, or drops it when
                        // that is null, so later changes to it reach
                        // onChangeImageInfoAlphaObservable.
                        updateRegistration(1, imageInfoAlphaObservable);


                        // A missing observable or a null value unboxes to 0f below, which makes
                        // cardView fully transparent.
                        if (imageInfoAlphaObservable != null) {
                            // read imageInfo.alphaObservable.get()
                            imageInfoAlphaObservableGet = imageInfoAlphaObservable.get();
                        }


                        // read imageInfo.alphaObservable.get()
                        floatImageInfoAlphaObservableGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(imageInfoAlphaObservableGet);
                }
                // 0x1c is 0x4 | 0x8 | 0x10; slot 2 is registered again in the same way as slot 1.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (imageInfo != null) {
                            // read imageInfo.showShieldSelect
                            imageInfoShowShieldSelect = imageInfo.getShowShieldSelect();
                        }
                        updateRegistration(2, imageInfoShowShieldSelect);


                        // The Boolean can stay null here and is passed on in that state to
                        // bindVisibility.
                        if (imageInfoShowShieldSelect != null) {
                            // read imageInfo.showShieldSelect.get()
                            imageInfoShowShieldSelectGet = imageInfoShowShieldSelect.get();
                        }
                }
        }

        // Plain properties are applied only after a variable change or a full invalidation, never
        // after a change to an observable alone.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, imageInfoBrandName);
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.imageView, imageInfoBrandLogoUrl);
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.goodsImageView, imageInfoLevelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsCount, imageInfoGoodsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, imageInfoActionContent);
            com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.tvGoodsCount, imageInfoGoodsCountJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, imageInfoName);
            com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.tagText, tagTextJavaLangObjectAndroidDatabindingAdapterStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, imageInfoScaleUnit);
            // A null jump listener removes any earlier click handler from rootLayout.
            this.rootLayout.setOnClickListener(imageInfoJumpListener);

            // View.setAlpha exists from API 11 on; older builds skip the alpha.
            if(getBuildSdkInt() >= 11) {

                    this.infoContainer.setAlpha(floatImageInfoAlphaObservableGetJavaLangObjectNull2Point4);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if(getBuildSdkInt() >= 11) {

                        this.cardView.setAlpha(floatImageInfoAlphaObservableGetJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.layoutShield.getRoot(), imageInfoShowShieldSelectGet);
        }
        // Only a full invalidation applies the theme background, so replacing imageInfo does not
        // apply it again.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.infoContainer, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
        }
        // Runs the included binding's own pending changes in this same pass, whichever bits were
        // set here.
        executeBindingsOn(layoutShield);
    }
}

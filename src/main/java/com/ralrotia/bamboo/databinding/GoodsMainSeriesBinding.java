/*
 * Fills a series card from one GoodsMainSeriesInfo. Setter calls and observable changes set bits
 * in mDirtyFlags and schedule a rebind, and executeBindings then reads and clears those bits under
 * the lock and updates only the views whose mask matches. The alpha and shield-visibility
 * observables are registered again on each pass that touches them, so replacing the info object
 * moves the listeners to its observables. The included shield binding follows along: invalidation,
 * pending checks, the lifecycle owner and the final executeBindingsOn all pass through to it.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.goods.main.GoodsMainSeriesInfo;
import com.ralrotia.bamboo.util.BackgroundStyle;
import com.ralrotia.bamboo.util.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.bamboo.R;

/**
 * Binds one GoodsMainSeriesInfo to a series card. The included layout_shield_select is held as
 * layoutShield and is invalidated, owned and rebound together with this binding.
 */
public class GoodsMainSeriesBinding extends ItemGoodsMainSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, tagged views 1 through 7, the include at 8 (placed inside slot
        // 1) and the id-only view at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_shield_select"},
            new int[] {8},
            new int[] {R.layout.layout_shield_select});
        sViewsWithIds = new SparseIntArray();
        // This view has an id but no binding expression, so mapBindings finds it by id rather than
        // by tag.
        sViewsWithIds.put(R.id.fl_goods_main_content, 9);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ShapeableImageView mboundView2;

    public GoodsMainSeriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsMainSeriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match onFieldChange: 0 is layoutShield, 1 is alphaObservable and 2 is
        // showShieldSelect. Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[4]
            , (FeedbackOptionsBinding) bindings[8]
            , (LinearLayout) bindings[6]
            , (FakeBoldTextView) bindings[7]
            , (FakeBoldTextView) bindings[3]
            , (TextView) bindings[5]
            );
        // mapBindings located these views through their binding tags; those tags are cleared once
        // the slots have been read.
        this.seriesRoot.setTag(null);
        this.seriesImage.setTag(null);
        // Makes the include a child of this binding, so it is rebound together with this one.
        setContainedBinding(this.layoutShield);
        this.seriesList.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGoodsName.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesCount.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Each view mask in executeBindings contains it
                // (0x18, 0x1a, 0x1c, 0x10), so one call redraws everything.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated first, so the rebind scheduled next also covers it.
        layoutShield.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the include still has some, even after this binding's own
        // flags are clear.
        if (layoutShield.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setSeriesInfo passes to notifyPropertyChanged; any other id is
        // declined by returning false.
        if (1 == variableId) {
            setSeriesInfo((GoodsMainSeriesInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeriesInfo(@Nullable GoodsMainSeriesInfo SeriesInfo) {
        // The field is assigned before the flag is raised, so any rebind that sees the bit also
        // sees the new object.
        this.mSeriesInfo = SeriesInfo;
        synchronized(this) {
            // 0x8 matches the 0x18, 0x1a and 0x1c masks, so a new info object refreshes texts,
            // images, both alphas and shield visibility, and registers both observables again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutShield.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations: 0 is the include, and 1 and 2 are the observables
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onShieldChanged((FeedbackOptionsBinding) object, fieldId);
            case 1 :
                return onAlphaChanged((ObservableField<Float>) object, fieldId);
            case 2 :
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShieldChanged(FeedbackOptionsBinding ShieldChanged, int fieldId) {
        // fieldId 0 means the whole object changed; this raises flag 0x1 and asks for a rebind,
        // while any other field id returns false and causes none. The two handlers below follow
        // the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onAlphaChanged(ObservableField<Float> AlphaChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onSelectedChanged(ObservableField<Boolean> SelectedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change that arrives during the
            // rest of this pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean seriesInfoIsButtonDisable = false;
        GoodsMainSeriesInfo seriesInfo = mSeriesInfo;
        java.lang.String seriesInfoTitle = null;
        java.lang.String seriesInfoLevelImgUrl = null;
        View.OnClickListener seriesInfoJumpListener = null;
        java.lang.String seriesInfoButtonText = null;
        java.lang.String seriesInfoBrandLogoUrl = null;
        java.lang.String seriesInfoBrandName = null;
        float ageButtonAlpha = 0;
        float androidxDatabindingViewDataBindingSafeUnboxSeriesInfoAlphaObservableGet = 0;
        java.lang.Boolean seriesInfoShowShieldSelectGet = null;

        // 0x1e covers flags 1 to 4; when only the include flag 0x1 is set, nothing is read from
        // seriesInfo.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // When seriesInfo is null every value keeps its default: null texts, images and
                // listener, and a button that is not disabled, which gives alpha 1.0.
                if (seriesInfo != null) {
                    seriesInfoIsButtonDisable = seriesInfo.getButtonDisable();
                    seriesInfoButtonText = seriesInfo.getButtonText();
                    seriesInfoJumpListener = seriesInfo.getJump();
                    seriesInfoBrandLogoUrl = seriesInfo.getBrandLogoUrl();
                    seriesInfoBrandName = seriesInfo.getBrandName();
                    seriesInfoLevelImgUrl = seriesInfo.getLevelImgUrl();
                    seriesInfoTitle = seriesInfo.getTitle();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(seriesInfoIsButtonDisable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // disabled series are shown dimmed
                ageButtonAlpha = seriesInfoIsButtonDisable ? 0.6F : 1.0F;
            }
            // Runs for a new seriesInfo, a full refresh, or a change of the alpha observable
            // itself.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Float> seriesInfoAlphaObservable = null;
                if (seriesInfo != null) {
                    seriesInfoAlphaObservable = seriesInfo.getAlphaObservable();
                }
                // Moves the slot 1 listener onto the current observable, or removes it when the
                // observable is null, so later set() calls reach onAlphaChanged.
                updateRegistration(1, seriesInfoAlphaObservable);
                // safeUnbox turns a null observable or a null value into 0f; the card root then
                // gets alpha 0.
                androidxDatabindingViewDataBindingSafeUnboxSeriesInfoAlphaObservableGet = ViewDataBinding.safeUnbox(seriesInfoAlphaObservable != null ? seriesInfoAlphaObservable.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> seriesInfoShowShieldSelect = null;
                if (seriesInfo != null) {
                    seriesInfoShowShieldSelect = seriesInfo.getShowShieldSelect();
                }
                // Same pattern for slot 2: the listener follows the current showShieldSelect
                // observable.
                updateRegistration(2, seriesInfoShowShieldSelect);
                if (seriesInfoShowShieldSelect != null) {
                    // Stays null when the observable or its value is null, and bindVisibility
                    // receives that null unchanged.
                    seriesInfoShowShieldSelectGet = seriesInfoShowShieldSelect.get();
                }
            }
        }

        // seriesCount shows brandName.
        if ((dirtyFlags & 0x18L) != 0) {

                // All six assignments share the 0x18 mask, so they refresh together even when only
                // one underlying value changed.
                this.seriesRoot.setOnClickListener(seriesInfoJumpListener);
                BindingAdapters.bindImageSrc(this.seriesImage, seriesInfoBrandLogoUrl);
                BindingAdapters.bindImageSrc(this.mboundView2, seriesInfoLevelImgUrl);
                TextViewBindingAdapter.setText(this.seriesButton, seriesInfoButtonText);
                TextViewBindingAdapter.setText(this.tvGoodsName, seriesInfoTitle);
                TextViewBindingAdapter.setText(this.seriesCount, seriesInfoBrandName);
            // setAlpha exists from API 11, hence the guard.
            if (getBuildSdkInt() >= 11) {

                    this.seriesList.setAlpha(ageButtonAlpha);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // Shows or hides the include's root view as a whole; the include's own views are
                // bound separately by executeBindingsOn.
                BindingAdapters.bindVisibility(this.layoutShield.getRoot(), seriesInfoShowShieldSelectGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // A fixed style with no variable input, so it is applied only on a full refresh.
                BindingAdapters.bindThemeViewStyle(this.seriesList, BackgroundStyle.PINK_TO_LIGHT_GREEN);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (getBuildSdkInt() >= 11) {

                    // The card root takes the observable's alpha, while seriesList takes the
                    // button alpha; neither value affects the other.
                    this.mboundView0.setAlpha(androidxDatabindingViewDataBindingSafeUnboxSeriesInfoAlphaObservableGet);
            }
        }
        // The include's pending bindings run last, after its root's visibility has been set.
        executeBindingsOn(layoutShield);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutShield
        flag 1 (0x2L): seriesInfo.alphaObservable
        flag 2 (0x4L): seriesInfo.showShieldSelect
        flag 3 (0x8L): seriesInfo
        flag 4 (0x10L): null
        flag 5 (0x20L): seriesInfo.buttonDisable false
        flag 6 (0x40L): seriesInfo.buttonDisable true
    flag mapping end*/
}

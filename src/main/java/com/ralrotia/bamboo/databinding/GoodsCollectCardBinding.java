/*
 * Binds a CollectSubItemInfo to a collectible card: an image with placeholder, a rarity icon,
 * gradient-colored rarity text, a label, and a click listener on the inner ConstraintLayout. Three
 * ObservableFields of the view model are registered with updateRegistration under local ids 0, 1
 * and 2, so their changes come back through onFieldChange, which sets the matching dirty bit.
 * setViewModel sets bit 0x8 and invalidateAll sets bit 0x10. executeBindings then reads only the
 * values whose bits are dirty and pushes each to its views.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.component.GradientBindingAdaptersKt;
import com.ralrotia.bamboo.goods.collect.CollectSubItemInfo;
import com.ralrotia.bamboo.goods.rarity.GoodsRarityConfig;
import com.ralrotia.bamboo.util.BindingAdapters;
import com.tencent.bamboo.R;

public class GoodsCollectCardBinding extends GoodsCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 is the bottom tip field, 0x2 the dealing flag, 0x4 the English bottom tip field,
     * 0x8 the view model, and 0x10 a full rebind. The constructor's invalidateAll replaces this
     * starting value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Reached for local id 1; only a change reported with fieldId 0 sets bit 0x2 and returns true,
     * and any other field id is ignored.
     */
    private boolean onChangeViewModelFavorite(ObservableField<Boolean> viewModelFavorite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 2; it sets bit 0x4 under the same fieldId rule.
     */
    private boolean onChangeViewModelRarityText(ObservableField<String> viewModelRarityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 0; it sets bit 0x1. These ids must match the updateRegistration calls
     * in executeBindings, or a change would mark the wrong views dirty.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CollectSubItemInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 falls inside every mask tested in executeBindings, so a new view model
            // refreshes all bound views and re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is also in every mask, so it forces every branch just as a new view model does.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given to updateRegistration: 0 goes to the bottom tip, 1 to the
        // dealing flag and 2 to the English bottom tip; unknown ids return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelRarityText((ObservableField) object, fieldId);
            }
            return onChangeViewModelFavorite((ObservableField) object, fieldId);
        }
        return onChangeViewModelName((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((CollectSubItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public GoodsCollectCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root card at slot 0, the inner layout at slot 1, and the four
        // views in slots 2 to 5 that are passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private GoodsCollectCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local ids this binding registers.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.ralrotia.bamboo.component.GradientTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.backgroundImage.setTag(null);
        this.checkImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.gradientText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float viewModelFavoriteAlpha = 0.0F;
        CollectSubItemInfo viewModel = this.viewModel;
        String viewModelRarityTextGet = null;
        View.OnClickListener viewModelOnClickListener;
        String viewModelImageUrl;
        String viewModelEndColor;
        String viewModelNameGet;
        String viewModelRareImage;
        String viewModelStartColor;
        // 0x1f is the union of all five bits; when none is set, every value stays null and all the
        // view writes below are skipped.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bit 0x1 plus the view-model and full-rebind bits, so the label text is
            // reread when the field changes or the model is replaced.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getBottomTipStr();
                } else {
                    viewModelName = null;
                }
                // Registering even a null field drops the listener on the previous model's field,
                // so an old model cannot keep marking this binding dirty.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                } else {
                    viewModelNameGet = null;
                }
            } else {
                viewModelNameGet = null;
            }
            long favoriteFlags = dirtyFlags & 0x1aL;
            if (favoriteFlags != 0L) {
                ObservableField<Boolean> viewModelFavorite;
                if (viewModel != null) {
                    viewModelFavorite = viewModel.isDealing();
                } else {
                    viewModelFavorite = null;
                }
                updateRegistration(1, viewModelFavorite);
                // safeUnbox turns a missing field or a null value into false, which gives full
                // alpha.
                boolean viewModelFavoriteGet = ViewDataBinding.safeUnbox(viewModelFavorite != null ? viewModelFavorite.get() : null);
                if (favoriteFlags != 0L) {
                    dirtyFlags |= viewModelFavoriteGet ? 64L : 32L;
                }
                // Example: with the dealing field holding true, both backgroundImage and
                // checkImage are drawn at 0.3 alpha; false or null restores 1.0.
                if (viewModelFavoriteGet) {
                    viewModelFavoriteAlpha = 0.3F;
                } else {
                    viewModelFavoriteAlpha = 1.0F;
                }
            }
            // The rarity config, click listener and image URL come from plain getters, not
            // observables, so they refresh only on bits 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0L) {
                GoodsRarityConfig viewModelRarityConfig;
                if (viewModel != null) {
                    viewModelRarityConfig = viewModel.getGoodsRarityConfig();
                    viewModelOnClickListener = viewModel.getClick();
                    viewModelImageUrl = viewModel.getPicUrl();
                } else {
                    viewModelRarityConfig = null;
                    viewModelOnClickListener = null;
                    viewModelImageUrl = null;
                }
                // Without a rarity config, the icon and both gradient colors are null and are
                // still passed on to the adapters below.
                if (viewModelRarityConfig != null) {
                    viewModelRareImage = viewModelRarityConfig.getIcon();
                    viewModelStartColor = viewModelRarityConfig.getTextGradualColorStart();
                    viewModelEndColor = viewModelRarityConfig.getTextGradualColorEnd();
                } else {
                    viewModelEndColor = null;
                    viewModelRareImage = null;
                    viewModelStartColor = null;
                }
            } else {
                viewModelEndColor = null;
                viewModelOnClickListener = null;
                viewModelImageUrl = null;
                viewModelRareImage = null;
                viewModelStartColor = null;
            }
            // 0x1c is bit 0x4 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> viewModelRarityText;
                if (viewModel != null) {
                    viewModelRarityText = viewModel.getBottomTipStrEn();
                } else {
                    viewModelRarityText = null;
                }
                updateRegistration(2, viewModelRarityText);
                if (viewModelRarityText != null) {
                    viewModelRarityTextGet = viewModelRarityText.get();
                }
            }
        } else {
            viewModelRareImage = null;
            viewModelStartColor = null;
            viewModelEndColor = null;
            viewModelRarityTextGet = null;
            viewModelNameGet = null;
            viewModelOnClickListener = null;
            viewModelImageUrl = null;
        }
        // Shares mask 0x1a with the branch that computes the alpha, so the 0.0 default is never
        // written; the write is further limited to build SDK 11 and up.
        if ((dirtyFlags & 0x1aL) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.backgroundImage.setAlpha((viewModelFavoriteAlpha));
            this.checkImage.setAlpha((viewModelFavoriteAlpha));
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // The same icon_goods_main_empty drawable is passed for both drawable arguments.
            BindingAdapters.bindImageSrcWithPlaceholder(this.backgroundImage, viewModelImageUrl, AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.icon_goods_main_empty), AppCompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.icon_goods_main_empty));
            BindingAdapters.bindImageSrc(this.checkImage, viewModelRareImage);
            this.mboundView1.setOnClickListener((viewModelOnClickListener));
            GradientBindingAdaptersKt.setGradientColors(this.gradientText, (viewModelStartColor), (viewModelEndColor));
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The rarity text and its gradient colors are updated under different masks. A change
            // to the English tip field alone updates the text without reapplying the colors.
            TextViewBindingAdapter.setText(this.gradientText, viewModelRarityTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.label, viewModelNameGet);
        }
    }

}

/*
 * Concrete binding for the goods detail fragment. It shows the view model's countDownText in a
 * text view, hides that view when the text is empty, and applies a fixed BackgroundStyle to the
 * buy button. Setting the view model or changing the observed text only sets a dirty bit and
 * requests a rebind. executeBindings then reads the text, re-registers its observer and updates
 * the views.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.bamboo.R;

public class GoodsDetailBindingImpl extends FragmentGoodsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 to 7 are views found only by id; indices 1 and 2, the text view and the buy
        // button, are found by binding tag and have those tags cleared in the constructor.
        sViewsWithIds.put(R.id.place_holder, 3);
        sViewsWithIds.put(R.id.mask, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.buy_container, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 countDownText field, 0x2 view model, 0x4 full invalidation; every access happens
     * under synchronized(this).
     */
    private long dirtyFlags = -1l;

    @SuppressWarnings("unchecked")
    public GoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot, used for countDownText; bindings[0] is the root
        // ConstraintLayout.
        super(bindingComponent, root, 1
                , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[4], (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1], (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[6]
                );
        this.btnBuy.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that restyles btnBuy, so the button style is applied on the
                // first pass after construction or after an explicit invalidateAll.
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
        // 6 is the view model's variable id, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (6 == variableId) {
            setViewModel((com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in the 0x7 mask, so a new view model re-reads the text and moves the slot 0
            // registration to its countDownText.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldTitle(androidx.databinding.ObservableField<java.lang.String> FieldTitle, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the text
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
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
            // Snapshots and clears the flags under the lock, so updates that arrive during this
            // pass schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCountDownText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountDownText1 = null;
        boolean viewModelCountDownTextvalueOriginalTrueValueBoolean0ValueTrue = false;
        com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel viewModel = mViewModel;
        boolean viewModelCountDownTextvalueOriginalFalseValue = false;
        boolean viewModelCountDownTextvalueOriginalTrue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.countDownText
                    viewModelCountDownText1 = viewModel.getCountDownText();
                }
                // Passing null here, when there is no view model or no field, removes the listener
                // from the previous view model's field.
                updateRegistration(0, viewModelCountDownText1);


                if (viewModelCountDownText1 != null) {
                    // read viewModel.countDownText.get()
                    viewModelCountDownText = viewModelCountDownText1.get();
                }


                // read viewModel.countDownText.isEmpty()
                viewModelCountDownTextvalueOriginalFalseValue = (viewModelCountDownText) != null ? viewModelCountDownText.isEmpty() : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCountDownTextvalueOriginalFalseValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.countDownText.isEmpty() ? true : false
                viewModelCountDownTextvalueOriginalTrue = viewModelCountDownTextvalueOriginalFalseValue ? true : false;


                // read !viewModel.countDownText.isEmpty()
                viewModelCountDownTextvalueOriginalTrueValueBoolean0ValueTrue = ((viewModelCountDownTextvalueOriginalTrue) ? (false) : (true));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, so later view model or text changes never restyle the
            // button.
            com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.btnBuy, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both the text and the visibility are refreshed when any of the three bits is set.
            TextViewBindingAdapter.setText(this.textView, viewModelCountDownText);
            com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.textView, viewModelCountDownTextvalueOriginalTrueValueBoolean0ValueTrue);
        }
    }
}

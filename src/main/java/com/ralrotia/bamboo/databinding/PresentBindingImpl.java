/*
 * Binds an NftPresentBean to a form with one EditText and a next button, with the text flowing
 * both ways. The bean's targetId observable is pushed into etTargetId, and edits in etTargetId
 * flow back through the inverse listener into targetId. The actionEnable observable drives the
 * button's enabled state and alpha. Setting the bean, a change in either observable and
 * invalidateAll each raise their own dirty bit and request a rebind. executeBindings then uses bit
 * masks to refresh only the affected views, re-registering both observables as local fields 0 and
 * 1.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class PresentBindingImpl extends FragmentNftPresentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id and slots 1 and 2 (etTargetId and btnNext) by layout tag;
        // title's id comes from androidx.media.R and the others from com.tencent.bamboo.R.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_tip, 4);
        sViewsWithIds.put(com.tencent.bamboo.R.id.target_divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener presentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher when etTargetId changes; reads the current text and writes it
        // into presentData.targetId, doing nothing if there is no bean or the bean's targetId is
        // null.
        @Override
        public void onChange() {
            // Inverse of presentData.targetId.get()
            //         is presentData.targetId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTargetId);
            // localize variables for thread safety
            // presentData
            com.ralrotia.bamboo.goods.present.NftPresentBean presentData = mPresentData;
            // presentData != null
            boolean presentDataJavaLangObjectNull = false;
            // presentData.targetId
            androidx.databinding.ObservableField<java.lang.String> presentDataTargetId = null;
            // presentData.targetId != null
            boolean presentDataTargetIdJavaLangObjectNull = false;

            presentDataJavaLangObjectNull = (presentData) != (null);
            if (presentDataJavaLangObjectNull) {

                presentDataTargetId = presentData.getTargetId();

                presentDataTargetIdJavaLangObjectNull = (presentDataTargetId) != (null);
                if (presentDataTargetIdJavaLangObjectNull) {

                    // Setting the observable fires onChangePresentDataTargetId, which raises bit
                    // 0x1 and schedules a pass that pushes the same text back to etTargetId.
                    presentDataTargetId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 means targetId changed, 0x2 actionEnable changed, 0x4 the bean was replaced and 0x8
     * a full invalidation; the initial -1 is narrowed to 0x8 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public PresentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PresentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per watched observable; the views are cast from slots 2, 1, 5, 3
        // and 4 in the order the base constructor expects.
        super(bindingComponent, root, 2
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnNext.setTag(null);
        this.etTargetId.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that installs the text watcher in executeBindings, so
                // this call is what attaches the inverse listener.
                mDirtyFlags = 0x8L;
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
        // Only id 1 is handled, routed to setBean; other ids return false.
        if (1 == variableId) {
            setBean((com.ralrotia.bamboo.goods.present.NftPresentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralrotia.bamboo.goods.present.NftPresentBean PresentData) {
        this.mPresentData = PresentData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresentDataTargetId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresentDataActionEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresentDataTargetId(androidx.databinding.ObservableField<java.lang.String> PresentDataTargetId, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentDataActionEnable(androidx.databinding.ObservableField<java.lang.Boolean> PresentDataActionEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean presentDataActionEnable = false;
        java.lang.String presentDataTargetIdGet = null;
        float androidxDatabindingViewDataBindingSafeUnboxPresentDataActionEnablePresentDataActionEnableGetFloat = 0f;
        androidx.databinding.ObservableField<java.lang.Boolean> presentDataActionEnable1 = null;
        java.lang.Boolean presentDataActionEnableGet = null;
        androidx.databinding.ObservableField<java.lang.String> presentDataTargetId = null;
        com.ralrotia.bamboo.goods.present.NftPresentBean presentData = mPresentData;

        // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. A new bean or a full invalidation refreshes
        // both values, while a single observable change refreshes only its own; for example,
        // dirtyFlags 0x2 skips the targetId read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (presentData != null) {
                        // read presentData.targetId
                        presentDataTargetId = presentData.getTargetId();
                    }
                    // Called even with null, so switching beans drops the listener on the old
                    // targetId.
                    updateRegistration(0, presentDataTargetId);

                    if (presentDataTargetId != null) {
                        // read presentData.targetId.get()
                        presentDataTargetIdGet = presentDataTargetId.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presentData != null) {
                        // read presentData.actionEnable
                        presentDataActionEnable1 = presentData.getActionEnable();
                    }
                    updateRegistration(1, presentDataActionEnable1);

                    if (presentDataActionEnable1 != null) {
                        // read presentData.actionEnable.get()
                        presentDataActionEnableGet = presentDataActionEnable1.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(presentData.actionEnable.get())
                    presentDataActionEnable = androidx.databinding.ViewDataBinding.safeUnbox(presentDataActionEnableGet);

                if((dirtyFlags & 0xeL) != 0) {
                    if(presentDataActionEnable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(presentData.actionEnable.get()) ? 1.0f : 0.6f
                    androidxDatabindingViewDataBindingSafeUnboxPresentDataActionEnablePresentDataActionEnableGetFloat = ((presentDataActionEnable) ? (1.0f) : (0.6f));
            }
        }
        // A null bean or a null actionEnable unboxes to false, so the button is disabled and
        // dimmed to 0.6 alpha; true gives 1.0 alpha and enables it.
        if ((dirtyFlags & 0xeL) != 0) {
            // setAlpha needs API level 11, while setEnabled runs on any level.
            if(getBuildSdkInt() >= 11) {
                this.btnNext.setAlpha(androidxDatabindingViewDataBindingSafeUnboxPresentDataActionEnablePresentDataActionEnableGetFloat);
            }
            this.btnNext.setEnabled(presentDataActionEnable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The style and the text watcher are set only on a full invalidation, not on each data
            // change.
            com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.btnNext, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTargetId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presentInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs on bean, targetId or full-invalidation changes; with no bean the text is set to
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTargetId, presentDataTargetIdGet);
        }
    }
}

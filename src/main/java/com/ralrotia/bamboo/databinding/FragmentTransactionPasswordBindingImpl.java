/*
 * Concrete binding for the transaction password screen. It maps eight views, three of them
 * included editor bindings, and tracks one PasswordBean variable plus two of its
 * ObservableField<Boolean> members. From these it drives the next button and the visibility of the
 * layoutOldPassword editor. Changes arrive through setPasswordBeans or onFieldChange, each of
 * which ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, reads only the fields whose masks are set, applies the button state
 * and visibility, and flushes the child editors. Invalidation, pending state and the lifecycle
 * owner are forwarded to the children as well.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds a PasswordBean to the transaction password screen. It tracks the three included editors,
 * hasOldPassword and enabled.
 */
public class FragmentTransactionPasswordBindingImpl extends FragmentTransactionPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three copies of layout_password_edit fill slots 2, 3 and 4 inside the root at index 0.
        // Slot count 8 covers these plus ids 5–7.
        sIncludes.setIncludes(0, 
            new String[] {"layout_password_edit", "layout_password_edit", "layout_password_edit"},
            new int[] {2, 3, 4},
            new int[] {com.tencent.bamboo.R.layout.layout_password_edit, com.tencent.bamboo.R.layout.layout_password_edit, com.tencent.bamboo.R.layout.layout_password_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id for slot 5 comes from androidx.media.R, and the view found under it is cast to
        // SimpleTitleBar in the constructor below.
        sViewsWithIds.put(androidx.media.R.id.title, 5);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_transaction_password_tip, 6);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_forget, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentTransactionPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array layout: 0 is the root, 1 is the next button, which appears in neither table, 2 to
        // 4 are the includes, and 5 to 7 are the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes layoutAffirmPassword and slot 2 layoutOldPassword, the reverse of include
        // order. Local field count 5 covers the three editors (0, 1, 3) and the two observed
        // fields (2, 4).
        super(bindingComponent, root, 5
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[1]
            , (com.ralrotia.bamboo.databinding.EditorBinding) bindings[4]
            , (com.ralrotia.bamboo.databinding.EditorBinding) bindings[3]
            , (com.ralrotia.bamboo.databinding.EditorBinding) bindings[2]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.btnNext.setTag(null);
        // Each editor is registered as a child, so it executes through this binding instead of on
        // its own.
        setContainedBinding(this.layoutAffirmPassword);
        setContainedBinding(this.layoutNewPassword);
        setContainedBinding(this.layoutOldPassword);
        // Slot 0 is the root view that was passed to mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This has to come after super has assigned the three editor fields, because invalidateAll
        // calls into each of them. The mDirtyFlags initializer has already run by this point, so
        // all-ones is replaced with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls in every mask below (0x74, 0x64, 0x70, 0x40). A full invalidate
                // therefore re-reads both fields and reapplies the theme style.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too. The executeBindingsOn calls at the end of
        // executeBindings flush them.
        layoutOldPassword.invalidateAll();
        layoutNewPassword.invalidateAll();
        layoutAffirmPassword.invalidateAll();
        // requestRebind schedules executeBindings rather than running it, so the flags stay set
        // until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any editor still has pending bindings.
        if (layoutOldPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutNewPassword.hasPendingBindings()) {
            return true;
        }
        if (layoutAffirmPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the only one this layout knows. Any other id leaves state untouched and
        // returns false. A value of the wrong type for id 1 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setPasswordBeans((com.ralrotia.bamboo.wallet.transaction.PasswordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordBeans(@Nullable com.ralrotia.bamboo.wallet.transaction.PasswordBean ViewModel) {
        // executeBindings copies mViewModel into a local once, so a single pass uses one bean
        // throughout, even if this setter runs again meanwhile.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls in both 0x64 and 0x70. A new bean re-reads hasOldPassword and enabled,
            // and null resets both.
            mDirtyFlags |= 0x20L;
        }
        // This tells property listeners on the binding that variable id 1 changed. requestRebind
        // then schedules the pass that consumes 0x20.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The editors share the same lifecycle owner, so their observers follow the same lifecycle
        // as this screen.
        layoutOldPassword.setLifecycleOwner(lifecycleOwner);
        layoutNewPassword.setLifecycleOwner(lifecycleOwner);
        layoutAffirmPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateRegistration calls: 2 is hasOldPassword and 4 is enabled.
        // 0, 1 and 3 are the editor bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeEditOneBinding((com.ralrotia.bamboo.databinding.EditorBinding) object, fieldId);
            case 1 :
                return onChangeEditTwoBinding((com.ralrotia.bamboo.databinding.EditorBinding) object, fieldId);
            case 2 :
                return onChangeFlagField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEditThreeBinding((com.ralrotia.bamboo.databinding.EditorBinding) object, fieldId);
            case 4 :
                return onChangeEnabledField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // A false return, whether for an unknown slot or from a handler that ignored the fieldId,
        // tells the base class that no rebind is needed.
        return false;
    }
    /**
     * Editor changes set 0x1, 0x2 or 0x8. No mask in executeBindings includes these bits, so such
     * a pass only flushes the children.
     */
    private boolean onChangeEditOneBinding(com.ralrotia.bamboo.databinding.EditorBinding EditOneBinding, int fieldId) {
        // Only fieldId 0, the whole-object notice, marks the flag. Property-level notices from the
        // editor return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditTwoBinding(com.ralrotia.bamboo.databinding.EditorBinding EditTwoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-value change. It sets 0x4, which reaches the visibility branch through
     * 0x64.
     */
    private boolean onChangeFlagField(androidx.databinding.ObservableField<java.lang.Boolean> FlagField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditThreeBinding(com.ralrotia.bamboo.databinding.EditorBinding EditThreeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This sets 0x10, which is in 0x70 but not in 0x64. An enabled change therefore recomputes the
     * button alpha and enabled state without touching the editor visibility.
     */
    private boolean onChangeEnabledField(androidx.databinding.ObservableField<java.lang.Boolean> EnabledField1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = false;
        com.ralrotia.bamboo.wallet.transaction.PasswordBean viewModel = mViewModel;
        // These are the defaults when a branch is skipped. Alpha and enabled are written only
        // under 0x70, where they are always recomputed first, so the 0 alpha default never reaches
        // the view.
        float titleTextAlpha = 0.0f;
        androidx.databinding.ObservableField<java.lang.Boolean> flagField = null;
        java.lang.Boolean viewModelEnabledField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> enabledField = null;
        java.lang.Boolean flag = null;

        // 0x74 is hasOldPassword (0x4) | enabled (0x10) | viewModel (0x20) | full pass (0x40).
        if ((dirtyFlags & 0x74L) != 0) {


            // 0x64 covers a hasOldPassword change, a new bean or a full pass. An enabled-only
            // change skips it.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasOldPassword
                        flagField = viewModel.getHasOldPassword();
                    }
                    // Re-registering on each pass keeps the listener on the current bean's field.
                    // A null field drops it.
                    updateRegistration(2, flagField);


                    // Worked case: a new bean whose hasOldPassword holds true sets 0x20. Since
                    // 0x20 & 0x64 is nonzero, this reads true, and the 0x64 branch below passes
                    // true to bindVisibility.
                    if (flagField != null) {
                        // read viewModel.hasOldPassword.get()
                        flag = flagField.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setEnable
                        enabledField = viewModel.getSetEnable();
                    }
                    // Slot 4 must match the case 4 arm in onFieldChange, so that a change to this
                    // field arrives as 0x10.
                    updateRegistration(4, enabledField);


                    // Worked case: only the enabled field fires, giving 0x10. Since 0x10 & 0x64 is
                    // 0, hasOldPassword is not re-read, while 0x10 & 0x70 passes and this branch
                    // recomputes enabled.
                    if (enabledField != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledField = enabledField.get();
                    }
                    // safeUnbox turns a null Boolean into false. A missing bean or field leaves
                    // the title disabled.
                    enabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledField);
                    if ((dirtyFlags & 0x70L) != 0) {
                        // These bits go only into the local copy, never back into mDirtyFlags.
                        dirtyFlags |= enabled ? 0x100L : 0x80L;
                    }
                    // Example: enabled true gives alpha 1.0. A false or null field gives 0.6.
                    titleTextAlpha = enabled ? 1.0f : 0.6f;
            }
        }
        // This uses the same 0x70 mask that computed titleTextAlpha and enabled, so both are fresh
        // here. A change to hasOldPassword alone (0x4) leaves the button untouched.
        if ((dirtyFlags & 0x70L) != 0) {

                // setAlpha needs API 11, and this check keeps older SDKs from calling it.
                if(getBuildSdkInt() >= 11) {

                    this.btnNext.setAlpha(titleTextAlpha);
                }
            // setEnabled runs on every SDK level, unlike setAlpha just above.
            this.btnNext.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // Runs only on a full pass, because only invalidateAll sets 0x40. The theme style
                // is not reapplied on field changes.
                com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.btnNext, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
        }
        // The outer mask matches the nested read, so flag here is always the value just read, or
        // null when the bean or its field is null.
        if ((dirtyFlags & 0x64L) != 0) {

                // Only the editor in slot 2 (layoutOldPassword) is toggled by hasOldPassword. A
                // null value reaches the adapter as null.
                com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.layoutOldPassword.getRoot(), flag);
        }
        // The children run after this binding's own views, in three, two, one order, even when no
        // parent flag was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutOldPassword);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutNewPassword);
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutAffirmPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutAffirmPassword
        flag 1 (0x2L): layoutNewPassword
        flag 2 (0x4L): viewModel.hasOldPassword
        flag 3 (0x8L): layoutOldPassword
        flag 4 (0x10L): viewModel.enabled
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.enabled ? 1.0f : 0.6f, false
        flag 8 (0x100L): viewModel.enabled ? 1.0f : 0.6f, true
    flag mapping end*/
}

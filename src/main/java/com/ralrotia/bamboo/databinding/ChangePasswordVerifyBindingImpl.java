/*
 * Keeps a verification form and its views in step in both directions. Going from model to view,
 * setting the transaction or changing one of its four observable fields sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears the bits and updates only the
 * views whose masks match. Going from view to model, text watchers attached on the first full pass
 * call the two inverse listeners, which write typed text back into the fields. The bit values in
 * invalidateAll, setTransaction, the onChange handlers and executeBindings form one scheme and
 * must be changed together.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

/**
 * Binds a VerifyFormState to this layout. canNext drives btnNext's enabled state and alpha. id
 * is two-way bound to passwordInput and name is two-way bound to etName. phone is shown in
 * submitText. The view names do not match the fields they show, so go by the bindings below.
 */
public class ChangePasswordVerifyBindingImpl extends ChangePasswordVerifyBinding {

    /**
     * The layout has no include tags, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that carry no binding expression to their slots in the bindings array.
        // Each slot number must match the cast at that index in the constructor; for example, slot
        // 5 is the SimpleTitleBar.
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is the imported androidx.media.R, while the other ids are qualified with the app
        // package's R.
        sViewsWithIds.put(R.id.title, 5);
        // Slots 1 to 4 do not appear in this table. Views with binding expressions are found by
        // their binding tags instead, and the constructor clears those tags with setTag(null).
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_transaction_password_tip, 6);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_register_phone, 7);
        sViewsWithIds.put(com.tencent.bamboo.R.id.register_phone_divider, 8);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_real_name, 9);
        sViewsWithIds.put(com.tencent.bamboo.R.id.real_name_divider, 10);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_id, 11);
        sViewsWithIds.put(com.tencent.bamboo.R.id.id_divider, 12);
    }


    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // Copies passwordInput's text into transaction.id whenever the text changes. If
        // transaction or its id field is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of transaction.id.get()
            //         is transaction.id.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // transaction
            com.ralrotia.bamboo.wallet.transaction.VerifyFormState transaction = ChangePasswordVerifyBindingImpl.this.transaction;
            // transaction.id
            androidx.databinding.ObservableField<java.lang.String> transactionId = null;
            // transaction.id != null
            boolean transactionJavaLangObjectNull = false;
            // transaction != null
            boolean transactionJavaLangObjectNull1 = false;
            // transaction != null
            transactionJavaLangObjectNull1 = (transaction) != (null);
            if (transactionJavaLangObjectNull1) {



                // This is the same field that executeBindings reads as transactionPassword and
                // registers at slot 3.
                transactionId = transaction.getId();

                transactionJavaLangObjectNull = (transactionId) != (null);
                if (transactionJavaLangObjectNull) {




                    // ObservableField.set notifies observers only when the new reference differs,
                    // and getTextString returns a new string, so onChangeTransactionPassword sets
                    // 0x8. On the rebind, TextViewBindingAdapter.setText finds passwordInput
                    // already holding equal text and skips it, so the typing is not disturbed.
                    transactionId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etName's text into transaction.name. If transaction or name is null, the text
     * is dropped.
     */
    private androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of transaction.name.get()
            //         is transaction.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // transaction
            com.ralrotia.bamboo.wallet.transaction.VerifyFormState transaction = ChangePasswordVerifyBindingImpl.this.transaction;
            // transaction.name
            androidx.databinding.ObservableField<java.lang.String> transactionName = null;
            // transaction != null
            boolean transactionJavaLangObjectNull = false;
            // transaction.name != null
            boolean transactionJavaLangObjectNull1 = false;
            // transaction != null
            transactionJavaLangObjectNull = (transaction) != (null);
            if (transactionJavaLangObjectNull) {



                // name is registered at slot 0 in executeBindings, so a write here comes back as
                // bit 0x1.
                transactionName = transaction.getName();

                transactionJavaLangObjectNull1 = (transactionName) != (null);
                if (transactionJavaLangObjectNull1) {




                    // Typing "Li" sets name to "Li". The change sets 0x1, and on the rebind
                    // setText on etName finds the same text and leaves the view alone.
                    transactionName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts as all bits set, so everything counts as pending until the constructor's
     * invalidateAll replaces this with 0x40. Bits: 0x1 name, 0x2 phone, 0x4 canNext, 0x8 id, 0x20
     * transaction variable, 0x40 full rebind. 0x80 and 0x100 are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root once and fills each slot either from a binding
     * tag or from sViewsWithIds.
     */
    public ChangePasswordVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, which holds slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must follow the slot order of the superclass constructor's parameters. A wrong
     * index fails with ClassCastException during inflation.
     */
    private ChangePasswordVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields watched. It matches localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[4]
            , (com.ralrotia.bamboo.component.LimitEditText) bindings[3]
            , (com.ralrotia.bamboo.component.LimitEditText) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.btnNext.setTag(null);
        this.passwordInput.setTag(null);
        this.etName.setTag(null);
        // Slot 0 is always the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        // setRootTag stores this binding on the root, which is how
        // DataBindingUtil.getBinding(root) finds it later.
        setRootTag(root);
        // Forces the first full pass, which also attaches the inverse-binding text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits are written under this object's lock, the same lock executeBindings holds while it
        // reads and clears them.
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x6f), so this single bit rebinds everything.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings for a later frame instead of binding
        // immediately. Several invalidations before that frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x20 from setTransaction. There are no included
            // bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model and 1 is the transaction. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.ralrotia.bamboo.user.self.UserViewModel) variable);
        }
        else if (1 == variableId) {
            setTransaction((com.ralrotia.bamboo.wallet.transaction.VerifyFormState) variable);
        }
        else {
            variableSet = false;
        }
            // true tells the caller that the id is one of this layout's variables.
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralrotia.bamboo.user.self.UserViewModel ViewModel) {
    }
    @Override
    public void setTransaction(@Nullable com.ralrotia.bamboo.wallet.transaction.VerifyFormState Transaction) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // object.
        this.transaction = Transaction;
        synchronized(this) {
            // 0x20 is in every field mask, so a new transaction causes all four fields to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        // Listeners observing this binding itself hear that variable 1 changed.
        notifyPropertyChanged(1);
        // If setTransaction is called twice before the scheduled pass, the second object wins and
        // only one pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 name, 1 phone, 2 canNext, 3
        // id. It has to stay in step with executeBindings.
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the slot. Slot 2 was registered with a Boolean field and the
                // other slots with String fields in executeBindings.
                return onChangeTransactionName(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeTransactionPhone(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 2 :
                return onChangeTransactionEnabled(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 3 :
                return onChangeTransactionPassword(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        // An unknown slot returns false, and the base class then requests no rebind.
        return false;
    }
    /**
     * Each of the four handlers turns a change on one slot into one dirty bit, and only that bit
     * decides which views update.
     */
    private boolean onChangeTransactionName(androidx.databinding.ObservableField<java.lang.String> TransactionName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the 0x61 mask, so a name change rereads name and sets
                    // etName, and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            // true makes the base class request a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionPhone(androidx.databinding.ObservableField<java.lang.String> TransactionPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0x62 mask, so only submitText is set again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionEnabled(androidx.databinding.ObservableField<java.lang.Boolean> TransactionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only the 0x64 mask, so btnNext's alpha and enabled state update
                    // and no text is touched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionPassword(androidx.databinding.ObservableField<java.lang.String> TransactionPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 matches only the 0x68 mask, which rewrites passwordInput. This is the
                    // field that firstInputListener writes.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its block is skipped, and every view update below runs
        // only under the same mask that filled its local, so a default is never shown in place of
        // a real value.
        boolean transactionEnabledGetJavaLangObjectNull = false;
        float transactionEnabledViewAlphaTransactionEnabledGet1 = 0f;
        java.lang.String transactionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> transactionName = null;
        java.lang.String transactionPhoneGet = null;
        java.lang.Boolean transactionEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> transactionEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> transactionPassword = null;
        java.lang.String transactionPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> transactionPhone = null;
        // Read once, so all four fields in a pass come from the same transaction even if
        // setTransaction runs during the pass.
        com.ralrotia.bamboo.wallet.transaction.VerifyFormState transaction = this.transaction;

        // 0x6f is 0x61 | 0x62 | 0x64 | 0x68, so this test passes whenever any field block below
        // has work to do.
        if ((dirtyFlags & 0x6fL) != 0) {


                // Runs when name changed (0x1), when the transaction was replaced (0x20) or on a
                // full rebind (0x40). A phone change alone gives 0x2 & 0x61 = 0, so name is not
                // reread.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (transaction != null) {
                            // read transaction.name
                            transactionName = transaction.getName();
                        }
                        // Registration runs even when the field is null, which drops the listener
                        // on the previous transaction's field.
                        updateRegistration(0, transactionName);


                        // When the field is null, transactionNameGet stays null, and
                        // TextViewBindingAdapter.setText then shows empty text in etName.
                        if (transactionName != null) {
                            // read transaction.name.get()
                            transactionNameGet = transactionName.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (transaction != null) {
                            // read transaction.phone
                            transactionPhone = transaction.getPhone();
                        }
                        // Slot 1 must match case 1 in onFieldChange, which sets 0x2.
                        updateRegistration(1, transactionPhone);


                        if (transactionPhone != null) {
                            // read transaction.phone.get()
                            transactionPhoneGet = transactionPhone.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (transaction != null) {
                            // read transaction.canNext
                            transactionEnabled = transaction.getCanNext();
                        }
                        // Slot 2 ties this field's changes to onChangeTransactionEnabled and bit
                        // 0x4.
                        updateRegistration(2, transactionEnabled);


                        if (transactionEnabled != null) {
                            // read transaction.canNext.get()
                            transactionEnabledGet = transactionEnabled.get();
                        }


                        // read transaction.canNext.get()
                        transactionEnabledGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(transactionEnabledGet);
                    // These branch bits only change the local copy; no later block here tests
                    // them.
                    if((dirtyFlags & 0x64L) != 0) {
                        // safeUnbox has already turned a null canNext into false, so a missing
                        // value disables the button and dims it to 0.6.
                        if(transactionEnabledGetJavaLangObjectNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read transaction.canNext.get() ? 1.0 : 0.6
                        transactionEnabledViewAlphaTransactionEnabledGet1 = ((transactionEnabledGetJavaLangObjectNull) ? (1.0f) : (0.6f));
                }
                // The id field is held in transactionPassword, and its text goes to passwordInput.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (transaction != null) {
                            // read transaction.id
                            transactionPassword = transaction.getId();
                        }
                        // Slot 3 must match case 3 in onFieldChange, which sets 0x8.
                        updateRegistration(3, transactionPassword);


                        if (transactionPassword != null) {
                            // read transaction.id.get()
                            transactionPasswordGet = transactionPassword.get();
                        }
                }
        }

        // Uses the same 0x64 mask as the read above, so both values were computed in this pass.
        // When canNext is true the button gets alpha 1.0 and is enabled.
        if ((dirtyFlags & 0x64L) != 0) {

                // View.setAlpha exists only from API 11.
                if(getBuildSdkInt() >= 11) {

                        this.btnNext.setAlpha(transactionEnabledViewAlphaTransactionEnabledGet1);
                }
                // Only the alpha call is gated by API level, and the enabled state is always
                // applied.
                this.btnNext.setEnabled(transactionEnabledGetJavaLangObjectNull);
        }
        // Runs only on a full rebind, so styles and text watchers are attached once. The watchers
        // are attached before the setText calls below. Text pushed into the inputs therefore
        // passes through them and writes the same string back into its field.
        if ((dirtyFlags & 0x40L) != 0) {

            // The button style and the fonts are constants, so they are applied only on a full
            // pass and need no dirty bit.
            com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.btnNext, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
            com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.passwordInput, "fonts/DINNextLTPro-Medium.ttf");
            // The listener in the last argument is called after every text change. The three nulls
            // leave the before, on and after callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstInputListener);
            // The watcher pairs must match the setText targets below: passwordInput goes with id
            // (0x68) and etName with name (0x61).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, secondInputListener);
            com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.submitText, "fonts/DINNextLTPro-Medium.ttf");
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // After id.set("123456"), bit 0x8 makes dirtyFlags & 0x68 non-zero and this line shows
            // the text, while etName and submitText are not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, transactionPasswordGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // submitText has no watcher, so phone flows only from model to view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, transactionPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The inputs are updated in the order passwordInput, submitText, etName, and each
            // update depends only on its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, transactionNameGet);
        }
    }
}

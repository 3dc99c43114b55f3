/*
 * Data flows from a PhoneBean into the login views in executeBindings, and back from the phone
 * EditText through the inverse listener into the bean's phone field. The bean's phone and
 * nextEnable observables sit in slots 0 and 1. Their changes arrive through onFieldChange, set 0x1
 * or 0x2, and schedule a rebind. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings
 * takes a snapshot of the bits, recomputes only the values whose masks hit, and writes only the
 * views those values feed.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media.R;

import com.ralrotia.bamboo.user.login.PhoneBean;
import com.ralrotia.bamboo.util.BackgroundStyle;
import com.ralrotia.bamboo.util.BindingAdapters;

/**
 * Binds a PhoneBean to the phone login layout. The phone text is bound both ways. The view model
 * also drives the root layout's enabled state and alpha, the field's editable state and colour,
 * and the title and hint texts.
 */
public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id and placed in slots 6 to 9 of the
        // bindings array. Slots 0 to 5 come from tagged views.
        sViewsWithIds.put(R.id.title, 6);
        // The indices must agree with the casts in the private constructor: 6 is the title bar, 7
        // the guideline, 8 the bold text view and 9 the protocol layout.
        sViewsWithIds.put(com.tencent.bamboo.R.id.line_top, 7);
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_login, 8);
        sViewsWithIds.put(com.tencent.bamboo.R.id.protocol, 9);
    }
    // Writes the text typed into the phone field back into the view model.
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits the field. If there is no view model or no phone field, the
            // typed text is not stored anywhere.
            String editTextText = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.etPhone);
            // The view model is read at each edit, so after setViewModel the typed text goes to
            // the new bean.
            PhoneBean viewModel = LoginBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(editTextText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x2 marks the phoneEnabled field dirty. fieldId 0 is the whole-value change an
     * ObservableField sends from set(). Other ids are ignored.
     */
    private boolean onChangeViewModelPhoneEnabled(ObservableField<Boolean> viewModelPhoneEnabled, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 marks the phone field dirty. The text listener's set() also lands here, so the
     * rebind writes the same text back to the field.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhoneBean viewModel) {
        // Bit 0x4 is part of every mask in executeBindings, so a new view model makes every
        // derived value be re-read.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 1 has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 is part of every mask, so earlier pending bits need not
            // be kept.
            mDirtyFlags = 0x8L;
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
        // Local ids match the updateRegistration slots: 0 is the phone field and 1 is
        // phoneEnabled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // object is the observable last registered in slot 1, so the cast to ObservableField
            // holds.
            return onChangeViewModelPhoneEnabled((ObservableField) object, fieldId);
        }
        return onChangeViewModelPhone((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted. Any other id returns false.
        if (1 == variableId) {
            setViewModel((PhoneBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count and must exceed the highest index used, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.ralrotia.bamboo.user.login.LoginProtocolLayout) bindings[9]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[6]
            , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate bound views in mapBindings.
        this.rootLayout.setTag(null);
        this.etPhone.setTag(null);
        this.imageView.setTag(null);
        // The root in slot 0 is a different ConstraintLayout from rootLayout in slot 5. Alpha and
        // enabled state go only to rootLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it schedules executeBindings, which reads
        // them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during binding
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A setViewModel call during this pass sets 0x4 again and causes another pass.
        PhoneBean viewModel = this.viewModel;
        String viewModelPhoneHint;
        int viewModelCanEditTextColor;
        boolean viewModelPhoneEnabled;
        float viewModelPhoneEnabledAlpha;
        String viewModelPhoneTitle;
        boolean viewModelCanEdit;
        String viewModelPhoneGet;
        // 0xf is any of the four source bits. When none is set, every write below is skipped,
        // because each one is guarded by a subset of these bits.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd covers the phone field, a new view model and a full rebind.
            long phoneFlags = dirtyFlags & 0xdL;
            if (phoneFlags != 0L) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                    // canEdit is fetched under 0xd. It drives the field's enabled state and colour
                    // only under 0xc, and the image visibility under 0xd.
                    viewModelCanEdit = viewModel.getCanEdit();
                } else {
                    viewModelPhone = null;
                    viewModelCanEdit = false;
                }
                // Moves slot 0 to the current phone field. A null view model passes null, which
                // stops listening.
                updateRegistration(0, viewModelPhone);
                if (phoneFlags != 0L) {
                    if (viewModelCanEdit) {
                        // 0x20 records that the phone is editable. It is read when deciding
                        // whether the image view shows.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // canEdit, title and hint are plain getters, not observables. They are re-read
                // only under 0xc, a new view model or a full rebind.
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= viewModelCanEdit ? 512L : 256L;
                }
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    // Example: canEdit false gives the id_phone_can_not_edit colour, and the field
                    // is disabled below.
                    viewModelCanEditTextColor = ViewDataBinding.getColorFromResource(this.etPhone,
                            viewModelCanEdit ? com.tencent.bamboo.R.color.text_main : com.tencent.bamboo.R.color.id_phone_can_not_edit);
                } else {
                    viewModelCanEditTextColor = 0;
                }
            } else {
                viewModelCanEditTextColor = 0;
                viewModelPhoneGet = null;
                viewModelCanEdit = false;
            }
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                // The title goes to loginButton and the subtitle to hintText.
                viewModelPhoneTitle = viewModel.getTitle();
                viewModelPhoneHint = viewModel.getSubTitle();
            } else {
                viewModelPhoneTitle = null;
                viewModelPhoneHint = null;
            }
            long enabledFlags = dirtyFlags & 0xeL;
            if (enabledFlags != 0L) {
                ObservableField<Boolean> viewModelPhoneEnabledField;
                if (viewModel != null) {
                    viewModelPhoneEnabledField = viewModel.getNextEnable();
                } else {
                    viewModelPhoneEnabledField = null;
                }
                // Once slot 1 is registered, a later nextEnable.set arrives as local id 1 and sets
                // 0x2.
                updateRegistration(1, viewModelPhoneEnabledField);
                // A null field or null value unboxes to false, so the root layout ends up disabled
                // at alpha 0.4.
                viewModelPhoneEnabled = ViewDataBinding.safeUnbox(viewModelPhoneEnabledField != null ? viewModelPhoneEnabledField.get() : null);
                // Example: nextEnable holding TRUE gives alpha 1.0 and an enabled root layout.
                viewModelPhoneEnabledAlpha = viewModelPhoneEnabled ? 1.0F : 0.4F;
                dirtyFlags = enabledFlags != 0L ? dirtyFlags | (viewModelPhoneEnabled ? 128L : 64L) : dirtyFlags;
            } else {
                // These placeholder values never reach a view, because each write below is guarded
                // by the same mask that computed them.
                viewModelPhoneEnabled = false;
                viewModelPhoneEnabledAlpha = 0.0F;
            }
        } else {
            viewModelPhoneEnabledAlpha = 0.0F;
            viewModelCanEditTextColor = 0;
            viewModelPhoneEnabled = false;
            viewModelPhoneGet = null;
            viewModelCanEdit = false;
            viewModelPhoneHint = null;
            viewModelPhoneTitle = null;
        }
        // The image view is shown only when the phone can be edited and is not empty.
        boolean showImageView = (dirtyFlags & 0x20L) != 0L && (viewModelPhoneGet != null ? viewModelPhoneGet.length() : 0) > 0;
        // Example: with canEdit true and phone "12" (length 2), the image view shows. A null phone
        // counts as length 0 and hides it. When 0xd is clean, visibility is not written at all.
        long phoneDirtyFlags = dirtyFlags & 0xdL;
        if (phoneDirtyFlags != 0L) {
            // Example: canEdit false with phone "12" still hides the image.
            if (!viewModelCanEdit) {
                showImageView = false;
            }
        } else {
            showImageView = false;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // View.setAlpha needs API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(viewModelPhoneEnabledAlpha);
            }
            // Disabling rootLayout calls View.setEnabled on that view only. Children keep their
            // own enabled state.
            this.rootLayout.setEnabled(viewModelPhoneEnabled);
        }
        // 0x8 is set only by invalidateAll. The style, font and text watcher are therefore applied
        // once per full rebind, not on each view model change.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.bindThemeViewStyle(this.rootLayout, BackgroundStyle.PINK_TO_LIGHT_GREEN);
            BindingAdapters.bindFrontStyle(this.etPhone, "fonts/DINNextLTPro-Medium.ttf");
            // Registers the inverse listener as the only text callback, so each edit writes back
            // into the bean. The three nulls mean no other watchers are added.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Re-run only for a new view model or a full rebind, because canEdit is a plain getter
            // with no change notice.
            this.etPhone.setEnabled(viewModelCanEdit);
            this.etPhone.setTextColor(viewModelCanEditTextColor);
            TextViewBindingAdapter.setText(this.loginButton, viewModelPhoneTitle);
            TextViewBindingAdapter.setText(this.hintText, viewModelPhoneHint);
        }
        if (phoneDirtyFlags != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // echoing the user's input back does not reset it.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGet);
            // Written together with the phone text, so the image follows each edit. Example:
            // clearing the field hides it.
            BindingAdapters.bindVisibility(this.imageView, showImageView);
        }
    }
}

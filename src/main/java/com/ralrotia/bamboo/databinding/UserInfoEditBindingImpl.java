/*
 * Keeps the profile edit form and its view model in step in both directions. Setting the view
 * model, or a change to one of its three observable fields, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes the bits, re-reads only the affected fields,
 * moves the three registrations to the current fields, and writes the avatar, the input text and
 * the save button. Typing runs nickNameInputListener, which writes into nickName, and that change
 * comes back through onFieldChange as a rebind of the text.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.user.edit.EditInfoFragment;
import com.ralrotia.bamboo.user.edit.UserInfoEditViewModel;
import com.tencent.bamboo.R;

/**
 * Binds a UserInfoEditViewModel (variable id 5): header loads into the avatar, nickName is two-way
 * bound to the input and saveEnabled enables the save button. The presenter is only held.
 */
public class UserInfoEditBindingImpl extends UserInfoEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the title bar and the clear icon are found by id, in slots 4 and 5. Slots 0 to 3
        // (the root, avatar, input and save button) carry binding tags that mapBindings reads
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.clear, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The nickname input has no public field, so the typed text reaches callers through
     * viewModel.nickName.
     */
    @NonNull
    private final EditText mboundView2;
    // listeners
    private InverseBindingListener nickNameInputListener = new InverseBindingListener() {
        // Copies the typed text into viewModel.nickName. Without a view model it is dropped.
        @Override
        public void onChange() {
            // Reads the whole current text of the input as a String.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            UserInfoEditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // A view model without a nickName field also drops the text.
                ObservableField<String> viewModelNickName = viewModel.getNickName();
                if (viewModelNickName != null) {
                    viewModelNickName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 header, 0x2 nickName, 0x4 saveEnabled, 0x8 viewModel, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public UserInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 viewModel.header, 1 viewModel.nickName, 2 viewModel.saveEnabled.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, now that the views are held in
        // fields.
        this.ivRegisterHeader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRegisterFinish.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches all four masks in executeBindings. The first pass therefore reads
                // every field and also installs the text watcher, which no other bit installs.
                mDirtyFlags = 0x10L;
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
        // Only id 5 is accepted, so the presenter cannot be set through setVariable and must go
        // through setPresenter. A variable of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((UserInfoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserInfoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The 0x8 bit is in all three field masks, so the scheduled pass re-reads header, nickName
        // and saveEnabled from the new view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * notifyPropertyChanged is not called either, so property listeners on this binding are not
     * told of a new presenter.
     */
    @Override
    public void setPresenter(@Nullable EditInfoFragment Presenter) {
        // No expression reads the presenter, so nothing is rebound.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports its own changes with field id 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Each slot sets its own bit. Returning true makes the library schedule a rebind, and
            // false ignores the event.
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps any bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelHeaderGet = null;
        String viewModelNickNameGet = null;
        boolean viewModelSaveEnabledGet = false;
        UserInfoEditViewModel viewModel = mViewModel;

        // 0x19 means header, viewModel or full rebind, and 0x1a and 0x1c do the same for nickName
        // and saveEnabled. A typed character, for example, sets only 0x2, so only the nickName
        // branch and its setText run.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> viewModelHeader = null;
            if (viewModel != null) {
                // read viewModel.header
                viewModelHeader = viewModel.getHeader();
            }
            // Moves registration 0 to the current header field, or drops it when null, so an old
            // view model's fields stop dirtying this binding.
            updateRegistration(0, viewModelHeader);
            if (viewModelHeader != null) {
                viewModelHeaderGet = viewModelHeader.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> viewModelNickName = null;
            if (viewModel != null) {
                // read viewModel.nickName
                viewModelNickName = viewModel.getNickName();
            }
            updateRegistration(1, viewModelNickName);
            if (viewModelNickName != null) {
                viewModelNickNameGet = viewModelNickName.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Boolean> viewModelSaveEnabled = null;
            if (viewModel != null) {
                // read viewModel.saveEnabled
                viewModelSaveEnabled = viewModel.getSaveEnabled();
            }
            updateRegistration(2, viewModelSaveEnabled);
            if (viewModelSaveEnabled != null) {
                // safeUnbox maps null to false, so with no view model or field the button ends up
                // disabled.
                viewModelSaveEnabledGet = ViewDataBinding.safeUnbox(viewModelSaveEnabled.get());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.ivRegisterHeader, viewModelHeaderGet);
        }
        // Only a full rebind installs the watcher. A new view model relies on the watcher already
        // in place, which reads mViewModel each time it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, nickNameInputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the input alone when the text is unchanged, so
            // the round trip from typing back to here does not reset the cursor.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvRegisterFinish.setEnabled(viewModelSaveEnabledGet);
            // A disabled button shows at 0.6 alpha and an enabled one at full opacity.
            this.tvRegisterFinish.setAlpha(viewModelSaveEnabledGet ? 1.0f : 0.6f);
        }
    }
}

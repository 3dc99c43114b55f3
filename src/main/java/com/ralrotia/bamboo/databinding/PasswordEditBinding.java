/*
 * Keeps a password EditText in two-way sync with a PasswordState. setEditorState or setVariable
 * stores the state and marks it dirty. executeBindings then reads the state's password and hint
 * fields, registers on them so later changes come back through onFieldChange, and pushes their
 * values into the EditText. Typing travels the other way through the text-changed listener, which
 * writes into the password field. Each dirty bit limits which of these steps run on the next pass.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotia.bamboo.component.PasswordState;
import com.tencent.bamboo.R;

/**
 * Binds a PasswordState (variable id 1): password is two-way bound to the input and hint is its
 * hint. The show/hide icon is left to PasswordStyleKt.
 */
public class PasswordEditBinding extends EditorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the clear icon has an id entry here. The EditText fills slot 1 without one, and the
        // constructor clears its tag afterwards.
        sViewsWithIds.put(R.id.clear_image, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener etInputAndroidTextAttrChanged = new InverseBindingListener() {
        // Copies the typed text into editorState.password. Without a state it is dropped.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
            PasswordState editorState = mEditorState;
            if (editorState != null) {
                ObservableField<String> editorStatePassword = editorState.getPassword();
                if (editorStatePassword != null) {
                    editorStatePassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 password, 0x2 hint, 0x4 editorState, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PasswordEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PasswordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registrations: 0 editorState.password, 1 editorState.hint.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.etInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is set, but both masks 0xd and 0xe include it, so
                // the first pass binds the text, the hint and the text watcher.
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
        if (1 == variableId) {
            setEditorState((PasswordState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditorState(@Nullable PasswordState EditorState) {
        this.mEditorState = EditorState;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new state re-reads both fields and moves both
            // registrations onto the new state's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports its own changes with field id 0.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
            }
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
        PasswordState editorState = mEditorState;
        String editorStatePasswordGet = null;
        String editorStateHintGet = null;

        // Mask 0xd is password (0x1), editorState (0x4) and full rebind (0x8). Example: a hint
        // change sets only 0x2, and 0x2 & 0xd is 0, so the password is neither read nor written
        // back into the view.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> editorStatePassword = null;
            if (editorState != null) {
                // read editorState.password
                editorStatePassword = editorState.getPassword();
            }
            // This runs even when the state is null, so the listener on the previous state's
            // password field is dropped.
            updateRegistration(0, editorStatePassword);
            if (editorStatePassword != null) {
                editorStatePasswordGet = editorStatePassword.get();
            }
        }
        // Mask 0xe is hint (0x2), editorState and full rebind, so a password edit alone (0x1)
        // skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> editorStateHint = null;
            if (editorState != null) {
                // read editorState.hint
                editorStateHint = editorState.getHint();
            }
            updateRegistration(1, editorStateHint);
            if (editorStateHint != null) {
                editorStateHintGet = editorStateHint.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only when the full-rebind bit is set, not on every field
            // change.
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null state or field gives null here, which clears the view. Text coming back from
            // the watcher equals what the field now holds, and setText leaves the view alone when
            // the text is unchanged, so typing does not loop back into the EditText.
            TextViewBindingAdapter.setText(this.etInput, editorStatePasswordGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.etInput.setHint(editorStateHintGet);
        }
    }
}

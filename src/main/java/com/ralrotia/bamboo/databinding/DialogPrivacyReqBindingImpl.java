/*
 * Keeps a privacy dialog in step with a PrivacyReqBean whose header and name are observable string
 * fields. setPrivacy stores the bean and sets a dirty bit, and onFieldChange sets a bit when
 * either observed field changes. executeBindings snapshots and clears the bits, re-reads only the
 * affected fields, moves each listener with updateRegistration and writes only the matching views.
 * Every read and write of the flags is synchronized on this, while view writes run outside the
 * lock.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PrivacyReqBean to the privacy dialog. The bean's header feeds the icon image and its
 * name feeds the title text.
 */
public class DialogPrivacyReqBindingImpl extends DialogPrivacyReqBinding {

    /**
     * Null, so no included binding layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_req_info is found by id, and it takes slot 3. Slots 0–2 are the tagged root,
        // icon and title, so four slots are mapped below.
        sViewsWithIds.put(com.tencent.bamboo.R.id.tv_req_info, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogPrivacyReqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all four slots before the private constructor runs, so that
        // constructor only casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyReqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two observed fields: header in slot 0 and name in slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // icon, root and title were found through binding tags, and clearing those tags after
        // lookup keeps the markers off the live views.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set; mDirtyFlags starts with all bits set, and this call
        // replaces that with 0x8, so the first pass reads whichever bean is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both 0xd and 0xe, so a full invalidate re-reads header and
                // name and rebinds both views.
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
        // Only variable id 3, the one setPrivacy announces, is handled: a value of another type
        // throws ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setPrivacy((com.ralrotia.bamboo.setting.PrivacyReqBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacy(@Nullable com.ralrotia.bamboo.setting.PrivacyReqBean Privacy) {
        // mPrivacy is assigned before the flag is set, so the next executeBindings reads the new
        // bean; setting the same bean again still flags and rebinds.
        this.mPrivacy = Privacy;
        synchronized(this) {
            // 0x4 also falls in both 0xd and 0xe. A new bean, including null, re-reads and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        // Announces that variable 3 changed to property listeners, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 is the header field and 1 is the
        // name field, whatever the handler names suggest.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField1, int fieldId) {
        // fieldId 0 means the whole field changed. Any other property id is ignored and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<java.lang.String> SubtitleField1, int fieldId) {
        // The name field follows the same rule as the header: only fieldId 0 sets bit 0x2 and
        // reports a change.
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
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its branch runs.
        java.lang.String privacySubtitleGet = null;
        com.ralrotia.bamboo.setting.PrivacyReqBean privacy = mPrivacy;
        androidx.databinding.ObservableField<java.lang.String> privacyHeader = null;
        java.lang.String privacyHeaderGet = null;
        androidx.databinding.ObservableField<java.lang.String> privacySubtitle = null;

        // 0xf covers all four flags, so any pending bit enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is header (0x1) | privacy (0x4) | full pass (0x8). A name-only change (0x2)
            // skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    // Both branches read the privacy snapshot taken from mPrivacy above, so a
                    // setPrivacy during this pass takes effect on the next one.
                    if (privacy != null) {
                        // read privacy.header
                        privacyHeader = privacy.getHeader();
                    }
                    // Registering on every pass moves the listener to the current bean's field. A
                    // null drops the listener on the old one.
                    updateRegistration(0, privacyHeader);


                    if (privacyHeader != null) {
                        // read privacy.header.get()
                        privacyHeaderGet = privacyHeader.get();
                    }
            }
            // Example: a name change sets only 0x2; 0x2 & 0xd is 0, so the header block is
            // skipped, while 0x2 & 0xe is 0x2, so only the name is re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (privacy != null) {
                        // read privacy.name
                        privacySubtitle = privacy.getName();
                    }
                    // Slot 1 tracks the name field the same way slot 0 tracks the header.
                    updateRegistration(1, privacySubtitle);


                    if (privacySubtitle != null) {
                        // read privacy.name.get()
                        privacySubtitleGet = privacySubtitle.get();
                    }
            }
        }
        // Example: setPrivacy sets 0x4; 0x4 & 0xd and 0x4 & 0xe are both non-zero, so both icon
        // and title are written.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null bean, null header or empty field all pass null to the image adapter.
            com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.icon, privacyHeaderGet);
        }
        // The write masks match the read masks, so title is written only in a pass that re-read
        // privacySubtitleGet, and a skipped read never turns into a null write.
        if ((dirtyFlags & 0xeL) != 0) {

            // 0xe is name (0x2) | privacy (0x4) | full pass (0x8). A null name field sets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, privacySubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacy.header
        flag 1 (0x2L): privacy.name
        flag 2 (0x4L): privacy
        flag 3 (0x8L): null
    flag mapping end*/
}

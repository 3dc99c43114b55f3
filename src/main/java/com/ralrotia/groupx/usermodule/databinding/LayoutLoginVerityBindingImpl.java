/*
 * Binds a VerityInputBean to the verity layout: the bean's str field drives the TextView, and its
 * isEnable field picks the background color. dirtyFlags records what changed: 0x1 isEnable, 0x2
 * str, 0x4 a new bean, 0x8 full invalidation. executeBindings takes and clears these bits,
 * re-reads only the affected fields, registers observers on them and updates the views. Edits
 * typed into the TextView flow back into str through inverseListener, so text moves both ways.
 */
package com.ralrotia.groupx.usermodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ralrotia.groupx.user.component.VerityInputBean;
import com.ralrotia.groupx.usermodule.BR;
import com.ralrotia.groupx.usermodule.Colors;

public class LayoutLoginVerityBindingImpl extends LayoutLoginVerityBaseBinding {

    /**
     * No included layouts and no id table, so views are found only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final View backgroundView;
    // Writes the edited text back into the bound bean.
    private InverseBindingListener inverseListener = new InverseBindingListener() {
        // If the bean or its str field is null, the typed text is dropped. Setting str notifies
        // its observers, this binding among them once it is registered, which raises 0x2.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(verityText);
            VerityInputBean component_ = component;

            if ((component_ != null)) {
                ObservableField<String> str = component_.getStr();

                if ((str != null)) {
                    str.set(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;


    public LayoutLoginVerityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views from their tags: slot 0 is the root LinearLayout, slot 1 the TextView,
        // slot 2 the background view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private LayoutLoginVerityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isEnable and 1 for str. They match the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]

        );
        // Once the views are mapped, their binding tags are no longer needed, so they are cleared.
        this.verityText.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);


        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);

        // Marks the first full bind. 0x8 lies inside both the 0xd and 0xe masks, so the
        // background, the text and the text watcher are all set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock. Any remaining bit means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of adding to them. No change is lost, because 0x8 alone
            // already triggers every branch.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot: 0 for isEnable, 1 for str. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onBooleanFieldChange((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onStringFieldChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanFieldChange(ObservableField<Boolean> object, int fieldId) {
        // ObservableField.set reports fieldId 0, which equals BR._all, so every set of isEnable
        // raises 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringFieldChange(ObservableField<String> object, int fieldId) {
        // Every set of str arrives as BR._all and raises 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Boolean> isEnable = null;
        ObservableField<String> str = null;
        VerityInputBean component_ = component;
        boolean isEnableGet = false;
        int colorNormalAttrColor = 0;
        String strGet = null;

        // 0xf covers all four change bits. Without any of them there is nothing to re-read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means isEnable changed, the bean was replaced, or the binding was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (component_ != null) {
                    // read component.isEnable

                    isEnable = component_.getIsEnable();
                }
                // Replaces whatever was observed in slot 0, so swapping beans stops listening to
                // the old field. Null leaves the slot unobserved.
                updateRegistration(0, isEnable);


                // With a null bean or field, isEnableGet stays false, and safeUnbox turns a null
                // Boolean into false. Either way the background uses colorNormal.
                if (isEnable != null) {
                    // read component.isEnable.get()

                    isEnableGet = safeUnbox(isEnable.get());
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    if (isEnableGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // isEnable ? colorHighlight : colorNormal
                colorNormalAttrColor = isEnableGet ? getColorFromResource(backgroundView, Colors.colorHighlight) : getColorFromResource(backgroundView, Colors.colorNormal);
            }
            // 0xe means str changed, the bean was replaced, or the binding was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {

                if (component_ != null) {
                    // read component.str

                    str = component_.getStr();
                }
                // Observes str in slot 1, replacing the previous bean's field if there was one.
                updateRegistration(1, str);


                // With a null bean or field, strGet stays null and is passed to setText as is.
                if (str != null) {
                    // read component.str.get()

                    strGet = str.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.verityText, strGet);
        }
        // Only invalidateAll sets 0x8, so the text watcher is installed on the first bind and not
        // on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.verityText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inverseListener);
        }
        // Example: isEnable set to true raises 0x1, which is inside 0xd, so the background becomes
        // a drawable of colorHighlight.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(colorNormalAttrColor));
        }
    }

    /**
     * The bean is stored before 0x4 is raised, so the rebind that follows reads the new bean. 0x4
     * rebinds both the text and the background.
     */
    public void setComponent(@Nullable VerityInputBean Component) {
        this.component = Component;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding itself that its bean variable changed.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.bean belongs to this layout. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.bean == variableId) {
            setComponent((VerityInputBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

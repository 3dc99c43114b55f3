/*
 * Shows a dialog's three texts from a DialogTextState: its title in messageText, its content in
 * agreeText and its action text in tvEnter. setComplianceInfo and the callbacks from the three
 * ObservableFields only set dirty bits and request a rebind. executeBindings then takes the bits,
 * re-reads just the affected fields, re-registers listeners on them and sets the matching text.
 * Bits 0x1, 0x2 and 0x4 stand for the content, title and action text fields, 0x8 for a new
 * complianceInfo and 0x10 for a full rebind.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public class DialogCancelBinding extends DialogSimpleComplianceAuthorizationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout3;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Slots 4 to 7 are views without expressions. Slots 1 to 3 are the bound text views found by
    // their layout tags, and slot 0 is the root, making the 8 slots given to mapBindings.
    viewIdMap.put(R.id.iv_logo, 4);
    viewIdMap.put(R.id.tv_app_name, 5);
    viewIdMap.put(R.id.layout_custom_content, 6);
    viewIdMap.put(R.id.tv_cancel, 7);
  }

  public DialogCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }

  private DialogCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable registration slots: 0 content, 1 title, 2 action text,
    // matching the routing in onFieldChange.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[7]
      , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.dirtyFlags = -1L;
    this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    // Clears the layout tags that mapBindings used to find the views this class writes to.
    this.tvEnter.setTag(null);
    this.messageText.setTag(null);
    this.agreeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of all three masks in executeBindings, so the first bind and any later
        // invalidateAll read and set every text.
        dirtyFlags = 0x10L;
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
    // Id 1 is the only variable this layout accepts; other ids return false.
    if (1 == variableId) {
      setComplianceInfo((com.ralrotia.bamboo.dialog.DialogTextState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setComplianceInfo(@Nullable com.ralrotia.bamboo.dialog.DialogTextState complianceInfo) {
    this.complianceInfo = complianceInfo;
    synchronized(this) {
        // 0x8 is in each field mask too, because a new complianceInfo brings new ObservableFields
        // whose listeners must be moved. notifyPropertyChanged(1) then informs observers of this
        // binding.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a field change by registration slot. Unknown slots return false, so no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onThirdFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> complianceInfoContent, int fieldId) {
    switch (fieldId) {
      // Field id 0 is what an ObservableField sends when its value is set; returning true asks the
      // framework for a rebind.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> complianceInfoTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> complianceInfoActionText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock means a change arriving during the view updates sets
        // new bits and is handled in the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String complianceInfoContentGet = null;
    java.lang.String complianceInfoActionTextGet = null;
    com.ralrotia.bamboo.dialog.DialogTextState complianceInfo = this.complianceInfo;
    java.lang.String complianceInfoTitleGet = null;

    // 0x1f is any bit at all; each inner mask adds one field's own bit to 0x10 and 0x8. Example:
    // after only the title field changes, dirtyFlags is 0x2. 0x2 & 0x1a is nonzero, so the title
    // is re-read and messageText is set. 0x19 and 0x1c both give zero, so agreeText and tvEnter
    // are not touched.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> complianceInfoContent = null;
            if (complianceInfo != null) {
                // read complianceInfo.content
                complianceInfoContent = complianceInfo.getContent();
            }
            // Registers slot 0 on the current content field, replacing any earlier one, or drops
            // it when complianceInfo or its content is null, so later changes arrive through
            // onFieldChange. In the null case complianceInfoContentGet stays null.
            updateRegistration(0, complianceInfoContent);
            if (complianceInfoContent != null) {
                // read complianceInfo.content.get()
                complianceInfoContentGet = complianceInfoContent.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> complianceInfoTitle = null;
            if (complianceInfo != null) {
                // read complianceInfo.title
                complianceInfoTitle = complianceInfo.getTitle();
            }
            updateRegistration(1, complianceInfoTitle);
            if (complianceInfoTitle != null) {
                // read complianceInfo.title.get()
                complianceInfoTitleGet = complianceInfoTitle.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> complianceInfoActionText = null;
            if (complianceInfo != null) {
                // read complianceInfo.actionText
                complianceInfoActionText = complianceInfo.getActionText();
            }
            updateRegistration(2, complianceInfoActionText);
            if (complianceInfoActionText != null) {
                // read complianceInfo.actionText.get()
                complianceInfoActionTextGet = complianceInfoActionText.get();
            }
        }
    }
    // The view updates reuse the read masks, so a text view is written only when its value was
    // re-read in this pass.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnter, complianceInfoActionTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, complianceInfoTitleGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreeText, complianceInfoContentGet);
    }
  }
}

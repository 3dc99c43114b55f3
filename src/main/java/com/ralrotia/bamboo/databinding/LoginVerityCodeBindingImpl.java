/*
 * Concrete binding that shows the view model's countdown text in tvVerityBottomTip and keeps it
 * current. setViewModel stores the model and marks it dirty. executeBindings registers the model's
 * ObservableField as local field 0, so later changes arrive through onFieldChange, set bit 0x1 and
 * cause another pass. The dirty bits are 0x1 for a field change, 0x2 for a replaced model and 0x4
 * for full invalidation; all three refresh the text, and only 0x4 also applies the font.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

public class LoginVerityCodeBindingImpl extends LoginVerityCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R here is androidx.media.R, so the title id comes from that class, while the other four ids
    // come from com.tencent.bamboo.R.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(com.tencent.bamboo.R.id.line_top, 3);
    sViewsWithIds.put(com.tencent.bamboo.R.id.tv_login_title, 4);
    sViewsWithIds.put(com.tencent.bamboo.R.id.tv_verity_phone, 5);
    sViewsWithIds.put(com.tencent.bamboo.R.id.et_verity_phone, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public LoginVerityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 and six views at 1 to 6. Slot 1 is not in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginVerityCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that updateRegistration(0, ...)
    // uses.
    super(bindingComponent, root, 1
        , (com.ralrotia.groupx.user.component.VerityInputView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and tvVerityBottomTip have their tags cleared, since these are the views this
    // binding writes to.
    this.tvVerityBottomTip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the full-invalidation bit and the only one that applies the font in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
    // Id 5 is routed to setViewModel. Other ids return false, and a value of the wrong type throws
    // ClassCastException on the cast.
    if (5 == variableId) {
      setViewModel((com.ralrotia.groupx.user.login.LoginVerityCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ralrotia.groupx.user.login.LoginVerityCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners with id 5, the same id setVariable accepts.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the countdown ObservableField registered in executeBindings. Any other slot
        // returns false.
        return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
    // ObservableField.set reports fieldId 0. That marks bit 0x1, and returning true tells the
    // library a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshotting and clearing the flags under the lock means a change arriving mid-pass sets a
    // new bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        com.ralrotia.groupx.user.login.LoginVerityCodeViewModel viewModel = mViewModel;

        // Any of the three bits reaches this block. For example, 0x1 from a countdown change
        // fetches the field again from viewModel.getCountdownText().
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelPhone = viewModel.getCountdownText();
                }
                // Runs even when the field is null. Registering a different field or null drops
                // the earlier registration, so an old model's field stops triggering rebinds.
                updateRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or null field value sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerityBottomTip, viewModelPhoneGet);
        }
        // the font is applied only on the initial full bind
        if ((dirtyFlags & 0x4L) != 0) {
            com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.tvVerityBottomTip, "fonts/DINNextLTPro-Medium.ttf");
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

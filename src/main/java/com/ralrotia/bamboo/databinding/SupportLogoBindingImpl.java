/*
 * Binds a SelfTipItemData to a support logo row. setUserInfo stores the data in profileViewModel
 * and marks bit 1. executeBindings reads the tip ObservableField and registers it on local slot 0,
 * so tip changes set bit 0 through onTipChanged, and it writes the text into tipText. The icon
 * image source is set only on the initial bind (bit 2).
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfTipItemData;
import com.tencent.bamboo.R;

public class SupportLogoBindingImpl extends UserSelfProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // tv_support goes to slot 3. Slots 1 and 2 hold the icon and tip views, which are found by
    // their binding tags.
    viewIdMap.put(R.id.tv_support, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView tipText;

  // bit 0: tip, bit 1: userInfo, bit 2: initial bind
  private long dirtyFlags = -1;
  public SupportLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private SupportLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field id 0 for the tip observable.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // tipText is kept in this class because the base class has no field for bindings[2].
    this.tipText = (android.widget.TextView) bindings[2];
    this.tipText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the initial-bind bit. The 0x7 mask includes it, so a full invalidate also re-reads
      // the tip.
      dirtyFlags = 0x4L;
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
    // Id 1 is the only accepted variable. It goes to setUserInfo, which stores the value in
    // profileViewModel.
    if (1 == variableId) {
      setUserInfo((com.ralrotia.bamboo.user.self.SelfTipItemData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setUserInfo(@Nullable SelfTipItemData UserInfo) {
    this.profileViewModel = UserInfo;
    synchronized(this) {
      // Bit 1 marks the data object itself. The tip is re-read because the 0x7 mask includes this
      // bit.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTipChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onTipChanged(ObservableField<java.lang.String> SelfUserInfoTip, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0, the set() notification of the ObservableField, marks bit 0 and asks for a
      // rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String supportTextTipGet = null;
    androidx.databinding.ObservableField<java.lang.String> supportTextTip = null;
    com.ralrotia.bamboo.user.self.SelfTipItemData profileViewModel = this.profileViewModel;

    // 0x7 covers bits 0 to 2, so a tip change, a new data object and the initial bind all take the
    // same path.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {

          if (profileViewModel != null) {
            // read userInfo.tip
            supportTextTip = profileViewModel.getTip();
          }
        // Registering even a null field releases any listener left on the previous tip.
        updateRegistration(0, supportTextTip);


        if (supportTextTip != null) {
          // read userInfo.tip.get()
          supportTextTipGet = supportTextTip.get();
        }
      }
    }
    // The logo address is fixed, so it is loaded only on the initial bind.
    if ((dirtyFlags & 0x4L) != 0) {

      com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.iconImage, "https://cdn.example/active_cny/zz/logo/chain-support-logo.png");
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, setting userInfo to null leaves supportTextTipGet null, and that null is what
      // tipText receives.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, supportTextTipGet);
    }
  }
}

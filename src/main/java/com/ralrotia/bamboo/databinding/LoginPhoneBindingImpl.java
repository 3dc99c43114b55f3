/*
 * Binds a QuickLoginState to the phone login screen. setLoginProtocol stores the state and marks
 * bit 3. executeBindings then reads the state's showTitle, showPhone and isLoginIng
 * ObservableFields and registers each one, so later set() calls reach onFieldChange. It pushes the
 * values into the secondary text, the phone text and the loading indicator. Each field owns one
 * dirty bit (0, 1, 2), and the masks 0x19, 0x1a and 0x1c re-read a field when that field, the
 * state object or the initial bind (bit 4) changed.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

import com.ralrotia.bamboo.user.login.QuickLoginState;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class LoginPhoneBindingImpl extends LoginProtocolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Mapped ids take bindings slots 5 to 10. Slots 1 to 4 hold the views that executeBindings
    // writes to, which are found by their binding tags.
    viewIdMap.put(R.id.title, 5);
    viewIdMap.put(com.tencent.bamboo.R.id.line_top, 6);
    viewIdMap.put(com.tencent.bamboo.R.id.tv_login, 7);
    viewIdMap.put(com.tencent.bamboo.R.id.protocol, 8);
    viewIdMap.put(com.tencent.bamboo.R.id.iv_other_phone, 9);
    viewIdMap.put(com.tencent.bamboo.R.id.tv_other_phone, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

  @NonNull
  private final CircularProgressIndicator loadingIndicator;

  // bits 0-2: observed fields of loginProtocol, bit 3: loginProtocol itself, bit 4: initial bind
  private long dirtyFlags = -1;
  public LoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 covers the root plus the ten tagged or mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  private LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves local field ids 0 to 2 for the showTitle, showPhone and isLoginIng
    // observables registered in executeBindings.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.ralrotia.bamboo.user.login.LoginProtocolLayout) bindings[8]
        , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[5]
        , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        );
    // constraintLogin is the superclass field cast from bindings[3]. Clearing the tags drops the
    // markers that mapBindings matched on.
    this.constraintLogin.setTag(null);
    this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout6.setTag(null);
    // The loading indicator is kept in this class because the superclass has no field for
    // bindings[4].
    this.loadingIndicator = (CircularProgressIndicator) bindings[4];
    this.loadingIndicator.setTag(null);
    this.tvLoginPhone.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is bit 4, the initial-bind bit. Every mask in executeBindings includes it, so a full
      // invalidate re-reads all three fields and reapplies the background and typeface.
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
    // Variable id 1 is the only id accepted here; any other id returns false, so the caller learns
    // the variable is unknown.
    if (1 == variableId) {
      setLoginProtocol((com.ralrotia.bamboo.user.login.QuickLoginState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoginProtocol(@Nullable QuickLoginState LoginProtocol) {
    this.loginProtocol = LoginProtocol;
    synchronized(this) {
      // Bit 3 (0x8) is in the 0x19, 0x1a and 0x1c masks, so replacing the state re-reads all three
      // of its fields on the next rebind.
      dirtyFlags |= 0x8L;
    }
    // notifyPropertyChanged lets anything observing this binding see the new state, and
    // requestRebind then schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the title, 1 the phone and 2 the
    // loading flag.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<java.lang.String> LoginProtocolShowTitle, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-object change an ObservableField sends on set(), so it marks bit 0.
      // Returning true makes the framework request a rebind.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onPhoneChanged(ObservableField<java.lang.String> LoginProtocolShowPhone, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 1 feeds the 0x1a mask, which re-reads showPhone.
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableField<java.lang.Boolean> LoginProtocolIsLoginIng, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 2 feeds the 0x1c mask, which re-reads isLoginIng.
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
      // The flags are copied and zeroed under the lock, so a change that arrives during this pass
      // sets fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String loginProtocolShowTitleGet = null;
    java.lang.String loginProtocolShowPhoneGet = null;
    com.ralrotia.bamboo.user.login.QuickLoginState loginProtocol = this.loginProtocol;
    androidx.databinding.ObservableField<java.lang.String> loginProtocolShowTitle = null;
    java.lang.Boolean loginProtocolIsLoginIngGet = null;
    androidx.databinding.ObservableField<java.lang.String> loginProtocolShowPhone = null;
    androidx.databinding.ObservableField<java.lang.Boolean> loginProtocolIsLoginIng = null;

    // 0x1f covers bits 0 to 4, which means any change at all.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is bits 0, 3 and 4: showTitle changed, the state changed, or this is the initial
      // bind. For example, after setLoginProtocol the flags are 0x8, and 0x8 & 0x19 = 0x8, so the
      // title is re-read.
      if ((dirtyFlags & 0x19L) != 0) {

          if (loginProtocol != null) {
            // read loginProtocol.showTitle
            loginProtocolShowTitle = loginProtocol.getShowTitle();
          }
        // This runs even when the field is null, so a previous registration on slot 0 is released
        // when the state or its field goes away.
        updateRegistration(0, loginProtocolShowTitle);


        // A null state or field leaves loginProtocolShowTitleGet null, and that null is what
        // setText receives.
        if (loginProtocolShowTitle != null) {
          // read loginProtocol.showTitle.get()
          loginProtocolShowTitleGet = loginProtocolShowTitle.get();
        }
      }
      // 0x1a is bits 1, 3 and 4: the phone field, the state or the initial bind.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (loginProtocol != null) {
            // read loginProtocol.showPhone
            loginProtocolShowPhone = loginProtocol.getShowPhone();
          }
        updateRegistration(1, loginProtocolShowPhone);


        if (loginProtocolShowPhone != null) {
          // read loginProtocol.showPhone.get()
          loginProtocolShowPhoneGet = loginProtocolShowPhone.get();
        }
      }
      // 0x1c is bits 2, 3 and 4: the loading field, the state or the initial bind.
      if ((dirtyFlags & 0x1cL) != 0) {

          if (loginProtocol != null) {
            // read loginProtocol.isLoginIng
            loginProtocolIsLoginIng = loginProtocol.getIsLoginIng();
          }
        updateRegistration(2, loginProtocolIsLoginIng);


        if (loginProtocolIsLoginIng != null) {
          // read loginProtocol.isLoginIng.get()
          loginProtocolIsLoginIngGet = loginProtocolIsLoginIng.get();
        }
      }
    }
    // Only the initial bind applies the background style and the typeface, because neither depends
    // on a variable.
    if ((dirtyFlags & 0x10L) != 0) {

      com.ralrotia.bamboo.util.BindingAdapters.bindThemeViewStyle(this.constraintLogin, com.ralrotia.bamboo.util.BackgroundStyle.PINK_TO_LIGHT_GREEN);
      com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.tvLoginPhone, "fonts/DINNextLTPro-Medium.ttf");
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // A null Boolean, caused by a missing state or field, is passed to bindVisibility unchanged.
      com.ralrotia.bamboo.util.BindingAdapters.bindVisibility(this.loadingIndicator, loginProtocolIsLoginIngGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginPhone, loginProtocolShowPhoneGet);
    }
    // Each write uses the same mask as its read, so a view is touched only when its source value
    // was recomputed in this pass.
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, loginProtocolShowTitleGet);
    }
  }
}

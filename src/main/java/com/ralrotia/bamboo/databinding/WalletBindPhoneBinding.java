/*
 * Binds an identity form: two edit fields show walletState's name and cardNumber, submitText shows
 * userViewModel's nickname, and btnNext's alpha and clickability follow whether the inputs are
 * empty. Setters and ObservableField callbacks only set dirty bits and request a rebind.
 * executeBindings later takes those bits, re-reads the affected values, re-registers the observed
 * fields and updates the views. The two InverseBindingListener fields carry edits in the other
 * direction, writing typed text back into walletState's fields, which in turn fire the field
 * callbacks. Bits 0x1, 0x2 and 0x4 are the three observed fields, 0x8 and 0x10 the two variables,
 * and 0x20 a full rebind.
 */
package com.ralrotia.bamboo.databinding;

import android.text.TextUtils;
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

import com.ralrotia.bamboo.user.self.UserViewModel;
import com.tencent.bamboo.R;

/**
 * Binds walletState (variable id 2) and userViewModel (id 4). btnNext is enabled only when both
 * name and cardNumber are non-empty.
 */
public class WalletBindPhoneBinding extends FragmentIdentityVerifyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Views without binding expressions get slots 5 to 14 here. Slots 1 to 4 are the bound views
    // located by their layout tags, and slot 0 is the root, giving the 15 slots passed to
    // mapBindings.
    viewIdMap.put(R.id.title_bar, 5);
    viewIdMap.put(androidx.media.R.id.title, 6);
    viewIdMap.put(R.id.tv_sub_title, 7);
    viewIdMap.put(R.id.tv_register_phone, 8);
    viewIdMap.put(R.id.tv_phone_change, 9);
    viewIdMap.put(R.id.register_phone_divider, 10);
    viewIdMap.put(R.id.tv_real_name, 11);
    viewIdMap.put(R.id.name_divider, 12);
    viewIdMap.put(R.id.tv_id, 13);
    viewIdMap.put(R.id.protocol_agree, 14);
  }

  public WalletBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
  }

  private WalletBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Registration slots: 0 is walletState.name, 1 is walletState.cardNumber, 2 is
    // userViewModel.nickname.
    super(bindingComponent, root, 3
      , (com.ralrotia.bamboo.component.FakeBoldTextView) bindings[4]
      , (com.ralrotia.bamboo.component.LimitEditText) bindings[2]
      , (com.ralrotia.bamboo.component.LimitEditText) bindings[3]
      , (android.view.View) bindings[12]
      , (android.widget.RadioButton) bindings[14]
      , (android.view.View) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (com.ralrotia.bamboo.component.SimpleTitleBar) bindings[5]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      );
    // Starts with every bit set. invalidateAll at the end replaces this with 0x20, so the first
    // executeBindings runs every branch, including the one-time watcher setup.
    this.dirtyFlags = -1L;
    // Clears the tags the layout used so mapBindings could find these bound views. setRootTag then
    // links the root view to this binding.
    this.btnNext.setTag(null);
    this.etName.setTag(null);
    this.idInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit. It is in every mask that guards a read or a view update,
        // except the derived 0x100 check, so all values are re-read and all bound views rewritten.
        dirtyFlags = 0x20L;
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
    // Variable ids 2 and 4 map to walletState and userViewModel. Any other id returns false, so
    // the caller learns the variable does not belong to this layout.
    if (2 == variableId) {
      setWalletState((com.ralrotia.bamboo.wallet.IdentityVerifiedFragment) variable);
    }
    else if (4 == variableId) {
      setUserViewModel((com.ralrotia.bamboo.user.self.UserViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWalletState(@Nullable com.ralrotia.bamboo.wallet.IdentityVerifiedFragment walletState) {
    this.walletState = walletState;
    synchronized(this) {
        // 0x8 marks walletState itself as replaced, so the next rebind re-reads both of its fields
        // and moves the listeners to the new ObservableFields. notifyPropertyChanged(2) tells
        // listeners on this binding that id 2 changed.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setUserViewModel(@Nullable com.ralrotia.bamboo.user.self.UserViewModel userViewModel) {
    this.userViewModel = userViewModel;
    synchronized(this) {
        // 0x10 appears only in the nickname mask 0x34, so swapping the view model does not touch
        // the two inputs or btnNext.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the first argument of updateRegistration in executeBindings; the
    // ObservableField passed in is the one last registered in that slot.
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
  private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> walletStateUserName, int fieldId) {
    switch (fieldId) {
      // An ObservableField reports a value change with field id 0, the only id that marks 0x1
      // dirty; returning true makes the framework request a rebind.
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> walletStateCardNumber, int fieldId) {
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
  private boolean onThirdFieldChanged(androidx.databinding.ObservableField<java.lang.String> userViewModelNickname, int fieldId) {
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
        // Takes the pending bits and clears them under the lock, so a change arriving while the
        // views are updated sets fresh bits and schedules another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.ralrotia.bamboo.wallet.IdentityVerifiedFragment walletState = this.walletState;
    UserViewModel userViewModel = this.userViewModel;
    ObservableField<String> walletStateCardNumber = null;
    String walletStateUserNameGet = null;
    String walletStateCardNumberGet = null;
    String userViewModelNicknameGet = null;
    boolean walletStateUserNameEmpty = false;
    boolean walletStateCardNumberEmpty = false;
    boolean headerTextClickable = false;
    float headerTextAlpha = 0;

    // 0x2b is 0x20, 0x8, 0x2 and 0x1: a full rebind, a new walletState, or a change to either
    // input. Each of these needs the emptiness check, so the name is read here even when only the
    // card number changed.
    if ((dirtyFlags & 0x2bL) != 0) {
        ObservableField<String> walletStateUserName = null;
        if (walletState != null) {
            // read walletState.name
            walletStateUserName = walletState.getName();
        }
        updateRegistration(0, walletStateUserName);
        if (walletStateUserName != null) {
            // read walletState.name.get()
            walletStateUserNameGet = walletStateUserName.get();
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing walletState or name field
        // counts as empty. The result is kept in this pass's local bits, 0x200 for empty and 0x100
        // for not empty; 0x100 gates the card number check below.
        walletStateUserNameEmpty = TextUtils.isEmpty(walletStateUserNameGet);
        if ((dirtyFlags & 0x2bL) != 0) {
            if (walletStateUserNameEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // 0x2a leaves out the name bit, so typing in etName alone (bit 0x1) does not re-read the
        // card number here, though the 0x100 branch below may still read it.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (walletState != null) {
                // read walletState.cardNumber
                walletStateCardNumber = walletState.getCardNumber();
            }
            updateRegistration(1, walletStateCardNumber);
            if (walletStateCardNumber != null) {
                // read walletState.cardNumber.get()
                walletStateCardNumberGet = walletStateCardNumber.get();
            }
        }
    }
    // 0x34 is 0x20, 0x10 and 0x4, so only a full rebind, a new userViewModel or a nickname change
    // re-reads the nickname.
    if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<String> userViewModelNickname = null;
        if (userViewModel != null) {
            // read userViewModel.nickname
            userViewModelNickname = userViewModel.getNickname();
        }
        updateRegistration(2, userViewModelNickname);
        if (userViewModelNickname != null) {
            // read userViewModel.nickname.get()
            userViewModelNicknameGet = userViewModelNickname.get();
        }
    }
    // the card number is only checked once the user name is not empty
    if ((dirtyFlags & 0x100L) != 0) {
        if (walletState != null) {
            walletStateCardNumber = walletState.getCardNumber();
        }
        updateRegistration(1, walletStateCardNumber);
        if (walletStateCardNumber != null) {
            walletStateCardNumberGet = walletStateCardNumber.get();
        }
        // Example: name "abc" and card number "" leave walletStateUserNameEmpty false, so 0x100
        // was set, and this line makes walletStateCardNumberEmpty true.
        walletStateCardNumberEmpty = TextUtils.isEmpty(walletStateCardNumberGet);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        // When the name is empty, the card number's emptiness is never computed and stays false,
        // but the short-circuit makes anyInputEmpty true anyway. Continuing the example,
        // anyInputEmpty is true, so btnNext gets alpha 0.6 and is not clickable. With both fields
        // filled, it gets 1.0 and is clickable.
        boolean anyInputEmpty = walletStateUserNameEmpty ? true : walletStateCardNumberEmpty;
        if ((dirtyFlags & 0x2bL) != 0) {
            if (anyInputEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }
        headerTextClickable = !anyInputEmpty;
        headerTextAlpha = anyInputEmpty ? 0.6f : 1.0f;
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        // View.setAlpha exists only from API 11, so older platforms keep btnNext's alpha and only
        // its clickability changes.
        if(getBuildSdkInt() >= 11) {

            this.btnNext.setAlpha(headerTextAlpha);
        }
        this.btnNext.setClickable(headerTextClickable);
    }
    // 0x29 is the name path: a full rebind, a new walletState or a name change. Card number
    // changes leave etName alone.
    if ((dirtyFlags & 0x29L) != 0) {

        TextViewBindingAdapter.setText(this.etName, walletStateUserNameGet);
    }
    // The watchers and font setup are guarded by 0x20 alone, so they are installed on the first
    // bind and after each invalidateAll, not on data changes. phoneWatcher goes on etName and
    // nameWatcher on idInput, and the adapter calls each one when that view's text changes.
    if ((dirtyFlags & 0x20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        // Applies a font asset path to idInput through BindingAdapters.bindFrontStyle; submitText
        // gets the same path below.
        com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.idInput, "fonts/DINNextLTPro-Medium.ttf");
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
        com.ralrotia.bamboo.util.BindingAdapters.bindFrontStyle(this.submitText, "fonts/DINNextLTPro-Medium.ttf");
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        TextViewBindingAdapter.setText(this.idInput, walletStateCardNumberGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        TextViewBindingAdapter.setText(this.submitText, userViewModelNicknameGet);
    }
  }
  /**
   * Field initializers run before the constructor body, so both listeners exist by the time
   * invalidateAll schedules the first bind.
   */
  private InverseBindingListener phoneWatcher = new InverseBindingListener() {
  @Override
  public void onChange() {
    // writes the edited text back into walletState.name
    java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
    com.ralrotia.bamboo.wallet.IdentityVerifiedFragment walletState = WalletBindPhoneBinding.this.walletState;
    boolean walletStateJavaLangObjectNull = false;
    // Nothing is written when walletState or its name field is null; the edit then stays only in
    // the view.
    walletStateJavaLangObjectNull = (walletState) != (null);
    if (walletStateJavaLangObjectNull) {




      androidx.databinding.ObservableField<java.lang.String> walletStateUserName = walletState.getName();
      boolean walletStateUserNameJavaLangObjectNull = false;
      walletStateUserNameJavaLangObjectNull = (walletStateUserName) != (null);
      if (walletStateUserNameJavaLangObjectNull) {


        // Setting the field fires its callback, marks 0x1 and rebinds. setText then finds etName
        // already showing this text and leaves it unchanged, so the round trip ends there.
        walletStateUserName.set(((java.lang.String) callbackArg0));
      }
    }
  }
};
  private InverseBindingListener nameWatcher = new InverseBindingListener() {
  @Override
  public void onChange() {
    // writes the edited text back into walletState.cardNumber
    java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idInput);
    com.ralrotia.bamboo.wallet.IdentityVerifiedFragment walletState = WalletBindPhoneBinding.this.walletState;
    boolean walletStateJavaLangObjectNull = false;
    walletStateJavaLangObjectNull = (walletState) != (null);
    if (walletStateJavaLangObjectNull) {




      androidx.databinding.ObservableField<java.lang.String> walletStateCardNumber = walletState.getCardNumber();
      boolean walletStateCardNumberJavaLangObjectNull = false;
      walletStateCardNumberJavaLangObjectNull = (walletStateCardNumber) != (null);
      if (walletStateCardNumberJavaLangObjectNull) {


        // The same round trip as above, through slot 1 and bit 0x2. It also reaches idInput and
        // btnNext's alpha and clickability.
        walletStateCardNumber.set(((java.lang.String) callbackArg0));
      }
    }
  }
};
}

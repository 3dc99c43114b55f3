/*
 * Concrete binding that copies one CollectMessageViewData into an item row. setMessage, or
 * setVariable with id 1, stores the data, sets a dirty bit and requests a rebind. executeBindings
 * then snapshots and clears mDirtyFlags under the lock and pushes image, content, time and title
 * into the four views. Bit 0x1 marks a new message and bit 0x2 a full invalidation, and both lead
 * to the same update.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.message.CollectMessageViewData;

public class GoodsMessageItemBindingImpl extends GoodsMessageItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  public GoodsMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root at 0 and the four bound views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private GoodsMessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes icon, slot 3 titleText, slot 4 subtitleText and slot 1 priceText, matching
    // the superclass parameter order.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[1]);
    // Tags are cleared on each bound view and on the root before setRootTag attaches this binding
    // to root.
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2L is the full-invalidation bit. executeBindings tests it together with 0x1 through the
      // mask 0x3, so either bit refreshes every view.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 is routed to setMessage. Any other id returns false so the caller knows the value was
    // not taken.
    if (1 == variableId) {
      // A value of another type throws ClassCastException here.
      setMessage((com.ralrotia.bamboo.goods.message.CollectMessageViewData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(@Nullable CollectMessageViewData Message) {
    // The field is written outside the lock. executeBindings reads mMessage directly, so whichever
    // value is set last before the pass is the one shown.
    this.mMessage = Message;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified with id 1, the same id setVariable accepts, before the rebind is
    // requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags in one synchronized block means a setMessage arriving during
    // this pass sets a fresh bit that the next pass picks up.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String messageImage = null;
    java.lang.String messageContent = null;
    com.ralrotia.bamboo.goods.message.CollectMessageViewData message = mMessage;
    java.lang.String messageTimeStr = null;
    java.lang.String messageTitle = null;

    // With dirtyFlags 0x1 or 0x2, masking with 0x3 gives nonzero and the getters run. A null
    // message leaves all four locals null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (message != null) {
        // read message.content
        messageContent = message.getContent();
        // read message.timeStr
        messageTimeStr = message.getTimeStr();
        // read message.image
        messageImage = message.getImage();
        // read message.title
        messageTitle = message.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The views receive the data crosswise: priceText shows the title, subtitleText the time
      // string, and titleText the content.
      com.ralrotia.bamboo.util.BindingAdapters.bindImageSrc(this.icon, messageImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, messageTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, messageTimeStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageContent);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

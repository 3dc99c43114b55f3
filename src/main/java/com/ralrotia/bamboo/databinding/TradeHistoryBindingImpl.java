/*
 * Binds a TradeHistoryUiBean to a trade history header. setCollectDetailItem stores the bean and
 * marks bit 1. executeBindings reads its tradeSum ObservableField<Integer> and registers it on
 * local slot 0, so later changes arrive through onCountChanged as bit 0. It then shows the count
 * as text in dateText and shows iconImage only when the count exceeds 3. The history list
 * container is passed to the base class but is not bound here.
 */
package com.ralrotia.bamboo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryUiBean;
import com.tencent.bamboo.R;

public class TradeHistoryBindingImpl extends CollectTradeHistoryInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Mapped ids take slots 3 to 5. Slots 1 and 2 are the tagged views written in executeBindings.
    viewIdMap.put(R.id.tv_trade_history, 3);
    viewIdMap.put(R.id.percent60, 4);
    viewIdMap.put(R.id.trade_history_list, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 0: tradeSum, bit 1: collectDetailItem, bit 2: initial bind, bits 3-4: visibility branch
  private long dirtyFlags = -1;
  public TradeHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 covers the root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  private TradeHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field id 0 for tradeSum.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (com.ralrotia.bamboo.component.TradeHistoryItemContainer) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.iconImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the initial-bind bit and lies inside the 0x7 mask, so a full invalidate recomputes
      // both the text and the visibility.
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
    // Id 1 is the only accepted variable; any other id returns false.
    if (1 == variableId) {
      setCollectDetailItem((com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryUiBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCollectDetailItem(@Nullable TradeHistoryUiBean CollectDetailItem) {
    this.collectDetailItem = CollectDetailItem;
    synchronized(this) {
      // Bit 1 marks a new bean. The 0x7 mask includes this bit, so the bean's tradeSum is re-read.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onCountChanged(ObservableField<java.lang.Integer> CollectDetailItemTradeSum, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the notification sent by tradeSum.set(). It marks bit 0 and returns true to
      // request a rebind.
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
    java.lang.String collectDetailItemTradeSumString = null;
    boolean collectDetailItemTradeSumGreaterThan3 = false;
    com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryUiBean collectDetailItem = this.collectDetailItem;
    int collectDetailItemTradeSumGreaterThan3ViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.Integer> collectDetailItemTradeSum = null;
    java.lang.Integer collectDetailItemTradeSumGet = null;
    int collectDetailItemTradeSumBoxInteger = 0;

    // 0x7 covers bits 0 to 2: a count change, a new bean or the initial bind.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {

        if (collectDetailItem != null) {
          // read collectDetailItem.tradeSum
          collectDetailItemTradeSum = collectDetailItem.getTradeSum();
        }
        // Registering even a null field drops the listener on the previous bean's tradeSum.
        updateRegistration(0, collectDetailItemTradeSum);


        if (collectDetailItemTradeSum != null) {
          // read collectDetailItem.tradeSum.get()
          collectDetailItemTradeSumGet = collectDetailItemTradeSum.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(collectDetailItem.tradeSum.get())
        collectDetailItemTradeSumBoxInteger = androidx.databinding.ViewDataBinding.safeUnbox(collectDetailItemTradeSumGet);
        // safeUnbox turns a null count into 0, so a missing bean or value hides the icon. The text
        // stays null rather than "0" because toString runs only on a non-null value.
        if (collectDetailItemTradeSumGet != null) {
          // read collectDetailItem.tradeSum.get().toString()
          collectDetailItemTradeSumString = collectDetailItemTradeSumGet.toString();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(collectDetailItem.tradeSum.get()) > 3
        collectDetailItemTradeSumGreaterThan3 = (collectDetailItemTradeSumBoxInteger) > (3);
        // Bit 4 (0x10) marks a count above 3 and bit 3 (0x8) marks a count of 3 or less. Both are
        // set only on the local copy of the flags.
        if((dirtyFlags & 0x7L) != 0) {
          if(collectDetailItemTradeSumGreaterThan3) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(collectDetailItem.tradeSum.get()) > 3 ? View.VISIBLE : View.GONE
        collectDetailItemTradeSumGreaterThan3ViewVISIBLEViewGONE = ((collectDetailItemTradeSumGreaterThan3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, a tradeSum of 5 passes 5 > 3, so the icon is VISIBLE and the text is "5". A
      // tradeSum of 3 gives GONE and "3", and a null tradeSum gives GONE and null text.
      this.iconImage.setVisibility(collectDetailItemTradeSumGreaterThan3ViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, collectDetailItemTradeSumString);
    }
  }
}

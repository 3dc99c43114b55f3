/*
 * Declares the view holder for the item_collect_trade_history_info layout. It exposes the icon,
 * history container and date text views and holds one bindable TradeHistoryUiBean, and leaves
 * setting that bean to a concrete subclass's setCollectDetailItem. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and that call builds the concrete binding;
 * the three-argument form fills in the default binding component.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.TradeHistoryItemContainer;
import com.ralrotia.bamboo.goods.collect.detail.feature.TradeHistoryUiBean;
import com.tencent.bamboo.R;

public abstract class CollectTradeHistoryInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected TradeHistoryUiBean collectDetailItem;
    @NonNull
    public final TradeHistoryItemContainer historyContainer;
    @NonNull
    public final TextView dateText;

    protected CollectTradeHistoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, Guideline guideline, TradeHistoryItemContainer itemContainer, TextView dateTitle, TextView fromDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.historyContainer = itemContainer;
        this.dateText = dateTitle;
    }

    public abstract void setCollectDetailItem(@Nullable TradeHistoryUiBean collectDetailItem);

    @Deprecated
    @NonNull
    public static CollectTradeHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the static return type; the object returned is whatever
        // binding class the layout id maps to, inflated into root and attached when attachToRoot
        // is true.
        return ViewDataBinding.<CollectTradeHistoryInfoBinding>inflateInternal(inflater, R.layout.item_collect_trade_history_info, root, attachToRoot, component);
    }

    @NonNull
    public static CollectTradeHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes whatever DataBindingComponent is currently set as the default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public TradeHistoryUiBean getCollectDetailItem() {
        return collectDetailItem;
    }
}

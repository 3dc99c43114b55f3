/*
 * Only a public constructor, which forwards the possibly null binding component and the root view
 * unchanged to ViewOnlyBindingImpl; this class adds no fields or bindings.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_goods_desc_info, the goods description row: no views to look up and no variables,
 * like item_divide_menu.
 */
public class DescriptionBinding extends ViewOnlyBindingImpl {

    public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

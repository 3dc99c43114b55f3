/*
 * A binding for a layout with nothing to bind. It passes the component and root to
 * ViewOnlyBindingImpl and adds nothing of its own.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_menu, the card menu: no views to look up and no variables, like
 * item_divide_menu.
 */
public class CardMenuBinding extends ViewOnlyBindingImpl {

    public CardMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

/*
 * Builds the binding for fragment_unity_detail by passing the root straight to
 * ViewOnlyBindingImpl. It adds no fields or methods.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_unity_detail, the Unity detail page: no views to look up and no variables,
 * like item_divide_menu.
 */
public class UnityBinding extends ViewOnlyBindingImpl {

    public UnityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

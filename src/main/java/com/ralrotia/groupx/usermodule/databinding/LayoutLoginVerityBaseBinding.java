/*
 * Base binding for the verity layout. It keeps the bound VerityInputBean in a protected field that
 * the subclass reads while binding, and it holds the verity TextView, which the subclass passes in
 * from the mapped views.
 */
package com.ralrotia.groupx.usermodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.groupx.user.component.VerityInputBean;

public abstract class LayoutLoginVerityBaseBinding extends ViewDataBinding {
    @Bindable
    protected VerityInputBean component;

    @NonNull
    public final TextView verityText;


    protected LayoutLoginVerityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView verityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verityText = verityText;

    }
}

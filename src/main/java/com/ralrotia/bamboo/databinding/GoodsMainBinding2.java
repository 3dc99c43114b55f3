package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields. It holds only a bindable JumpActionItem in mModel.
 */
public abstract class GoodsMainBinding2 extends ViewDataBinding {


    @Bindable
    protected com.ralrotia.bamboo.goods.main.JumpActionItem model;


    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected GoodsMainBinding2(Object _bindingComponent, View _root
        , int _localFieldCount
    ) {
        // No view arguments are taken, so only the base state is set up.
        super(_bindingComponent, _root, _localFieldCount);

    }
}

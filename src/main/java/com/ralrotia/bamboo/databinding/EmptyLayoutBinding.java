/*
 * Abstract data-binding base that holds no view fields and only forwards its constructor arguments
 * to ViewDataBinding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);


    }

}

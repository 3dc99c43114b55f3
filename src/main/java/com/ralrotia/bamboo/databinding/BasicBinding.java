/*
 * Abstract data-binding base with no view fields; it passes the binding component, root and
 * observable count to ViewDataBinding.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasicBinding extends ViewDataBinding {

    protected BasicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);


    }

}

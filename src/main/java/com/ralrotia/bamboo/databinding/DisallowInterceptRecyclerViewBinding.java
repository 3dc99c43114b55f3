package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base binding that exposes only recyclerView. Subclasses such as DetailBindingImpl pass it in
 * from mapBindings.
 */
public abstract class DisallowInterceptRecyclerViewBinding extends androidx.databinding.ViewDataBinding {


// views
    @NonNull
    public final com.ralrotia.bamboo.component.DisallowInterceptEventRecyclerView detail;


    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected DisallowInterceptRecyclerViewBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , com.ralrotia.bamboo.component.DisallowInterceptEventRecyclerView recyclerView
    ) {
        // _localFieldCount sizes the slots for observable-field listeners.
        super(_bindingComponent, _root, _localFieldCount);

        this.detail = recyclerView;
    }
}

/*
 * Declares the binding type for the loading layout. It exposes the layout's PAGView animation view
 * and provides static factories that inflate layout_ar_loading through the data binding base
 * class.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public abstract class ArLoadingBinding extends ViewDataBinding {


// views
    @NonNull
    public final org.libpag.PAGView animView;

    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected ArLoadingBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , org.libpag.PAGView animView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // Only the animation view is kept as a field; the text view passed in is not stored.
        this.animView = animView;
    }

    @NonNull
    public static ArLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using DataBindingUtil's default component, so both overloads end in the same
        // inflation call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ArLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ArLoadingBinding)inflateInternal(inflater, R.layout.layout_ar_loading, null, false, component);
    }
}

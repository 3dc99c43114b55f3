/*
 * Binding type for the collect-feature item layout. It keeps a reference to its
 * CollapsibleGridLayout and offers factories that inflate item_collect_feature_info, optionally
 * into a parent.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.bamboo.R;

public abstract class CollectFeatureInfoBinding extends ViewDataBinding {


// views
    @NonNull
    public final com.ralrotia.bamboo.component.CollapsibleGridLayout gridLayout;
    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected CollectFeatureInfoBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.TextView centerBodyTitle
        , com.ralrotia.bamboo.component.CollapsibleGridLayout gridLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        // The centerBodyTitle text view passed in is not kept as a field; only the grid is
        // exposed.
        this.gridLayout = gridLayout;
    }

    @NonNull
    public static CollectFeatureInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root may be null, and attachToRoot decides
        // whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CollectFeatureInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflateInternal result to this type, which holds only if
        // item_collect_feature_info is bound to this class.
        return (CollectFeatureInfoBinding)inflateInternal(inflater, R.layout.item_collect_feature_info, root, attachToRoot, component);
    }
}

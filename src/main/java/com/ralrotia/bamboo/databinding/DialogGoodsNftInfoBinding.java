/*
 * Exposes the icon image and the list of the dialog_goods_nft_info layout. The protected
 * constructor also receives a TextView and discards it after the superclass call. The
 * three-argument inflate fills in the default component and defers to the deprecated four-argument
 * one, which calls inflateInternal and casts the result.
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

/**
 * Binding for R.layout.dialog_goods_nft_info. It exposes icon and recyclerView but not
 * description.
 */
public abstract class DialogGoodsNftInfoBinding extends ViewDataBinding {


// views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected DialogGoodsNftInfoBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        // Only these two views are stored, so no field here gives access to the description
        // TextView.
        this.icon = icon;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogGoodsNftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Although deprecated, this is the overload the three-argument inflate delegates to; the cast
     * holds only if the binding for this layout extends this class.
     */
    @NonNull
    @Deprecated
    public static DialogGoodsNftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view joins root. With a null root there is nothing to
        // attach to.
        return (DialogGoodsNftInfoBinding)inflateInternal(inflater, R.layout.dialog_goods_nft_info, root, attachToRoot, component);
    }
}

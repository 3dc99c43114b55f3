/*
 * Abstract data-binding class for the goods detail fragment layout. It holds the views the layout
 * binds, plus the GoodsDetailViewModel that the concrete subclass stores through setViewModel and
 * reads in executeBindings. Callers inflate it with the static methods and then set the view
 * model; getViewModel returns whatever was last set, or null before that.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.detail.GoodsDetailViewModel;

public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {

    /**
     * Marked Bindable so that the subclass setter can announce changes with notifyPropertyChanged.
     */
    @Bindable
    protected GoodsDetailViewModel mViewModel;

    @NonNull
    public final android.widget.ImageView placeHolder;
    @NonNull
    public final com.ralrotia.bamboo.component.FakeBoldTextView btnBuy;

    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final com.ralrotia.bamboo.component.SimpleTitleBar titleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView detail;

    protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ralrotia.bamboo.component.FakeBoldTextView titleView
            , android.widget.LinearLayout buyContainer
         , androidx.recyclerview.widget.RecyclerView recyclerView
         , android.view.View mask
         , android.widget.ImageView imageView
            , android.widget.TextView textView
            , com.ralrotia.bamboo.component.SimpleTitleBar titleBar

        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The titleView argument is stored as btnBuy and recyclerView as detail; buyContainer and
        // mask are not kept as fields.
        this.btnBuy = titleView;
        this.detail = recyclerView;
        this.placeHolder = imageView;
        this.textView = textView;
        this.titleBar = titleBar;


    }

    public abstract void setViewModel(@Nullable GoodsDetailViewModel ViewModel);

    @NonNull
    public static FragmentGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentGoodsDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding for fragment_goods_detail and, when attachToRoot is
        // true, adds the inflated view to root.
        return (FragmentGoodsDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tencent.bamboo.R.layout.fragment_goods_detail, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public GoodsDetailViewModel getViewModel() {
        return mViewModel;
    }
}

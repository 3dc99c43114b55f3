/*
 * Abstract binding for the collect sub-item layout. It holds the background and check images, a
 * GradientTextView and a label, plus a bindable CollectSubItemInfo view model that concrete
 * subclasses apply through setViewModel.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.goods.collect.CollectSubItemInfo;

public abstract class GoodsCollectBinding extends ViewDataBinding {


    /**
     * Holds the current model for subclasses to read when they bind; it is protected, so outside
     * code reaches it only through setViewModel.
     */
    @Bindable
    protected CollectSubItemInfo viewModel;

// views
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView checkImage;
    @NonNull
    public final com.ralrotia.bamboo.component.GradientTextView gradientText;
    @NonNull
    public final android.widget.TextView label;


    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected GoodsCollectBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.ImageView checkImage
        , com.ralrotia.bamboo.component.GradientTextView gradientText
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backgroundImage = backgroundImage;
        this.checkImage = checkImage;
        this.gradientText = gradientText;
        this.label = label;
    }

    /**
     * Null is allowed by the annotation; how the four views react to a new or null model is left
     * to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable CollectSubItemInfo viewModel);
}

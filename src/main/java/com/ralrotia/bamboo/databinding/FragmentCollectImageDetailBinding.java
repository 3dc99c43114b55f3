/*
 * Declares the view holder for the fragment_collect_image_detail layout, exposing the detail image
 * and the title bar; it binds no variables. Callers use the three-argument inflate, which passes
 * the default binding component on to the four-argument form, and that form lets
 * ViewDataBinding.inflateInternal create the concrete binding for the layout id.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.tencent.bamboo.R;

public abstract class FragmentCollectImageDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView detailImage;
    @NonNull
    public final SimpleTitleBar titleBar;

    protected FragmentCollectImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView detailImage, SimpleTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailImage = detailImage;
        this.titleBar = titleBar;
    }

    @Deprecated
    @NonNull
    public static FragmentCollectImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument only fixes the static return type; the layout id decides which
        // concrete binding is actually created.
        return ViewDataBinding.<FragmentCollectImageDetailBinding>inflateInternal(inflater, R.layout.fragment_collect_image_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCollectImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract base that subclasses build with the inflated views. The static inflate methods inflate
 * layout_home_identity_verify_float and cast the result to this type. Callers reach the title
 * through boldTitleText.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the title; headIcon is accepted but not stored.
 */
public abstract class LayoutHomeIdentityVerifyBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor.
     */
    @NonNull
    public final com.ralrotia.bamboo.component.FakeBoldTextView boldTitleText;

    protected LayoutHomeIdentityVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView headIcon
            , com.ralrotia.bamboo.component.FakeBoldTextView titleText
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        // The titleText parameter is exposed as boldTitleText.
        this.boldTitleText = titleText;


    }

    @NonNull
    public static LayoutHomeIdentityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutHomeIdentityVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The caller must add the returned root to
        // a parent itself.
        return (LayoutHomeIdentityVerifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tencent.bamboo.R.layout.layout_home_identity_verify_float, null, false, bindingComponent);
    }

}

/*
 * Base binding that keeps a close icon and a message text view from the
 * dialog_present_condition_dissatisfy layout, while the protected constructor takes a third
 * TextView and keeps no reference to it. The three-argument inflate supplies the process default
 * component and calls the deprecated four-argument one, which inflates through inflateInternal. A
 * subclass must pass the views in the constructor's order.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog binding that exposes the close icon and message. extraText is accepted but not stored.
 */
public abstract class DialogPresentConditionDissatisfyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeIcon;

    /**
     * tvRule holds the view passed in as messageText, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final android.widget.TextView tvRule;

    protected DialogPresentConditionDissatisfyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeIcon
            , android.widget.TextView messageText
         , android.widget.TextView extraText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.tvRule = messageText;


    }

    /**
     * Delegates instead of inflating itself, so both overloads share one inflateInternal call and
     * the same cast.
     */
    @NonNull
    public static DialogPresentConditionDissatisfyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogPresentConditionDissatisfyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_present_condition_dissatisfy. The cast holds only if that layout's
        // binding extends this class.
        return (DialogPresentConditionDissatisfyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tencent.bamboo.R.layout.dialog_present_condition_dissatisfy, root, attachToRoot, bindingComponent);
    }

}

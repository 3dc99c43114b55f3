/*
 * Abstract binding for the phone login screen. It exposes the root layout, phone EditText, image,
 * LoginProtocolLayout, title bar, login button and hint text. It also holds a bindable PhoneBean
 * view model, which subclasses set through setViewModel and callers read with getViewModel.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.login.PhoneBean;

public abstract class LoginBinding extends ViewDataBinding {


    @Bindable
    protected PhoneBean viewModel;

// views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.ralrotia.bamboo.user.login.LoginProtocolLayout protocol;
    @NonNull
    public final com.ralrotia.bamboo.component.SimpleTitleBar titleBar;
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.TextView hintText;


    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected LoginBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText editText
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.Guideline line1
        , com.ralrotia.bamboo.user.login.LoginProtocolLayout protocolLayout
        , com.ralrotia.bamboo.component.SimpleTitleBar titleBar
        , com.ralrotia.bamboo.component.FakeBoldTextView titleText
        , android.widget.TextView loginButton
        , android.widget.TextView hintText
    ) {
        // The guideline and the FakeBoldTextView title passed in are not stored, so they can be
        // reached only through the view tree.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        // The field names differ from the parameter names: editText becomes etPhone and
        // protocolLayout becomes protocol.
        this.etPhone = editText;
        this.imageView = imageView;
        this.protocol = protocolLayout;
        this.titleBar = titleBar;
        this.loginButton = loginButton;
        this.hintText = hintText;
    }

    /**
     * Null is allowed by the annotation; storing the model and rebinding the views is left to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable PhoneBean viewModel);

    @Nullable
    public PhoneBean getViewModel() {
        // Returns null until a subclass has stored a model, since the constructor never sets this
        // field.
        return viewModel;
    }
}

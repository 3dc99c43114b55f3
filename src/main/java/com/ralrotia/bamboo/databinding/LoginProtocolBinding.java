/*
 * Declares the view holder for the quick-login protocol screen. It stores the root constraint
 * layout, the logo, the protocol layout, the title bar and two text views handed over by a
 * concrete subclass, and holds one bindable QuickLoginState. Assigning that state and refreshing
 * views is left to the subclass's setLoginProtocol, while getLoginProtocol only returns the field.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.FakeBoldTextView;
import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.ralrotia.bamboo.user.login.LoginProtocolLayout;
import com.ralrotia.bamboo.user.login.QuickLoginState;

public abstract class LoginProtocolBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLogin;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LoginProtocolLayout protocolLayout;
    @NonNull
    public final SimpleTitleBar titleBar;
    @Bindable
    protected QuickLoginState loginProtocol;
    @NonNull
    public final TextView tvLoginPhone;
    @NonNull
    public final TextView secondaryText;

    /**
     * Fields are filled by position rather than by name: tvLoginPhone receives the secondaryText
     * argument, and the secondaryText field receives thirdText.
     */
    protected LoginProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView logoImage, Guideline guideline, LoginProtocolLayout protocolLayout, SimpleTitleBar titleBar, FakeBoldTextView primaryText, TextView secondaryText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLogin = rootLayout;
        this.logoImage = logoImage;
        this.protocolLayout = protocolLayout;
        this.titleBar = titleBar;
        this.tvLoginPhone = secondaryText;
        this.secondaryText = thirdText;
    }

    public abstract void setLoginProtocol(@Nullable QuickLoginState loginProtocol);

    @Nullable
    public QuickLoginState getLoginProtocol() {
        return loginProtocol;
    }
}

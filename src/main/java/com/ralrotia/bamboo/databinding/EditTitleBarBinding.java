/*
 * Abstract data-binding class for an edit screen with a title bar; it exposes an input, an icon, a
 * button and two text views as public fields, which the concrete binding fills through the
 * constructor.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button tvSettingDetailButton;

    @NonNull
    public final android.widget.EditText etSettingDetailContent;

    @NonNull
    public final android.widget.ImageView ivSettingDetailIcon;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final com.ralrotia.bamboo.component.SimpleTitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvSettingDetailContent;

    protected EditTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText passwordInput
         , android.widget.ImageView closeIcon
         , androidx.constraintlayout.widget.ConstraintLayout rootLayout
         , com.ralrotia.bamboo.component.SimpleTitleBar titleBar
         , android.widget.Button confirmButton
         , android.widget.TextView titleText
         , android.widget.TextView startText
            , android.widget.TextView tipText

        ) {
        super(_bindingComponent, _root, _localFieldCount);

        // Parameters map to fields under other names: passwordInput becomes
        // etSettingDetailContent, closeIcon becomes ivSettingDetailIcon, titleText becomes
        // tvSettingDetailContent and confirmButton becomes tvSettingDetailButton; rootLayout and
        // startText are accepted but not kept.
        this.etSettingDetailContent = passwordInput;
        this.ivSettingDetailIcon = closeIcon;

        this.titleBar = titleBar;
        this.tvSettingDetailContent = titleText;
        this.tvSettingDetailButton = confirmButton;
        this.tipText = tipText;

    }
}

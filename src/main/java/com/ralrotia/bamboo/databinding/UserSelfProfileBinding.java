/*
 * Declares the view holder for the self-profile item. It keeps the icon image view and a bindable
 * SelfTipItemData field for subclasses, and it declares no accessors of its own for that data.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.user.self.SelfTipItemData;

public abstract class UserSelfProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected SelfTipItemData profileViewModel;

    protected UserSelfProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView contentSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
}

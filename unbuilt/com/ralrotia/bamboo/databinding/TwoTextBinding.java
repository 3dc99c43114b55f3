package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView content
         , android.widget.ImageView arrow
            , android.widget.TextView subtitleText

        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        // The view passed as content is exposed under the name titleText; arrow is not stored.
        this.titleText = content;

    }

}

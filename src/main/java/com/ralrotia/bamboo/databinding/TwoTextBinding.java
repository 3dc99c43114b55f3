package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.TextView name;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView content
         , android.widget.ImageView arrow
            , android.widget.TextView subtitleText

        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = subtitleText;
        // The view passed as content is exposed under the name name; arrow is not stored.
        this.name = content;

    }

}

package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Exposes title, subtitle and image from the layout. The Space argument is taken but not stored.
 */
public abstract class ShapeImageInfoBinding extends androidx.databinding.ViewDataBinding {


// views
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon;


    /**
     * This constructor is used by the generated code when
     * local variables binding each view that has ids or expressions attached to variables.
     **/
    protected ShapeImageInfoBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , com.google.android.material.imageview.ShapeableImageView image
        , android.widget.Space line
    ) {
        // The super call runs before the view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);

        this.content = title;
        this.desc = subtitle;
        this.icon = image;
    }
}

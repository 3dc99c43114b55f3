/*
 * Abstract data-binding class for the activity_web_view layout that exposes its title bar and web
 * view as public fields. Instances come from the static inflate methods, which let the data
 * binding library create the concrete binding class.
 */
package com.ralrotia.bamboo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

    @NonNull
    public final com.ralrotia.bamboo.component.SimpleTitleBar title;
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.ralrotia.bamboo.component.SimpleTitleBar title
            , com.tencent.smtt.sdk.WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.webView = webView;


    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return (ActivityWebViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.tencent.bamboo.R.layout.activity_web_view, null, false, bindingComponent);
    }

}

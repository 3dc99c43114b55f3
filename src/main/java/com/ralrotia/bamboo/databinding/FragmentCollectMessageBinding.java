/*
 * Binding for a screen with a background image, a message list inside a pull-to-refresh container,
 * and a title bar. Callers get it through inflate, which picks a binding component and inflates
 * fragment_collect_message through ViewDataBinding. The constructor of the returned subclass
 * stores the four views.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotia.bamboo.component.SimpleTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bamboo.R;

public abstract class FragmentCollectMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  protected FragmentCollectMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = imageView;
    this.recyclerMessage = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Takes DataBindingUtil's default component, which may be null, and passes it to the
   * four-argument overload, so both paths inflate the same layout.
   */
  @NonNull
  public static FragmentCollectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCollectMessageBinding>inflateInternal(inflater, R.layout.fragment_collect_message, root, attachToRoot, component);
  }
}

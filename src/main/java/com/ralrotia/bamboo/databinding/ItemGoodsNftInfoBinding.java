/*
 * Exposes the container that holds the NFT info entries of item_goods_nft_info. The three-argument
 * inflate delegates to the four-argument one. That overload passes the layout id, parent, attach
 * flag and component to inflateInternal and returns the result typed as this class.
 */
package com.ralrotia.bamboo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotia.bamboo.component.MultiVerticalItemContainer;
import com.tencent.bamboo.R;

/**
 * Base binding for the item_goods_nft_info layout.
 */
public abstract class ItemGoodsNftInfoBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never replaced.
     */
    @NonNull
    public final MultiVerticalItemContainer nftContainer;

    /**
     * Only nftContainer is kept. nftTitle is accepted but not stored.
     */
    protected ItemGoodsNftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiVerticalItemContainer nftContainer, TextView nftTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nftContainer = nftContainer;
    }

    @Deprecated
    @NonNull
    public static ItemGoodsNftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is untyped and may be null.
        return ViewDataBinding.<ItemGoodsNftInfoBinding>inflateInternal(inflater, R.layout.item_goods_nft_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGoodsNftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

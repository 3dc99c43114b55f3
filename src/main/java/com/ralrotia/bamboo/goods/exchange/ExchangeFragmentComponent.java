/*
 * Entry point in the fragment component that HiltExchangeFragment casts its component to in order
 * to inject a GoodsExchangeFragment.
 */
package com.ralrotia.bamboo.goods.exchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoodsExchangeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExchangeFragmentComponent {
  void inject(GoodsExchangeFragment goodsExchangeFragment);
}

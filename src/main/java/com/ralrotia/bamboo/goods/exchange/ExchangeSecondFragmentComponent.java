package com.ralrotia.bamboo.goods.exchange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoodsExchangeSuccessDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExchangeSecondFragmentComponent {
  /**
   * Called from Hilt_GoodsExchangeSuccessDialog on its first attach, once per dialog instance.
   */
  void inject(GoodsExchangeSuccessDialog goodsExchangeSuccessDialog);
}

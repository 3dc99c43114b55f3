package com.ralrotia.bamboo.goods.collect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CollectTradeHistoryBottomDialog.class
)
@InstallIn({FragmentComponent.class}
)
@GeneratedEntryPoint
public interface CollectFragmentEntryPoint {
  void inject(CollectTradeHistoryBottomDialog arg0);
}

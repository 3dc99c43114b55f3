/*
 * An entry point in the fragment component. Hilt_CollectTradeHistoryBottomDialog calls its inject
 * method once, on the first attach, to fill the dialog's injected members.
 */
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
public interface CollectTradeHistoryBottomDialog_GeneratedInjector {
  void inject(CollectTradeHistoryBottomDialog arg0);
}

/*
 * Static setters that write the collect-list and others-profile view model assisted factories into
 * an OthersProfileFragment, one field per method.
 */
package com.ralrotia.bamboo.profile;

import com.ralrotia.bamboo.goods.collect.OpenCollectListViewModel;

public final class UserProfileFieldInjector {
  public static void injectCollectCallback(OthersProfileFragment fragment,
      OpenCollectListViewModel.AssistedFactory collectCallback) {
    fragment.collectListAssistedFactory = collectCallback;
  }

  public static void injectListener(OthersProfileFragment fragment,
      OthersProfileViewModel.AssistedFactory listener) {
    fragment.othersProfileAssistedFactory = listener;
  }
}

package com.ralrotia.bamboo.goods.collect.detail;

import com.ralrotia.bamboo.goods.detail.manager.DetailMediaType;

/**
 * Maps {@link DetailMediaType} ordinals to switch case indices.
 */
public final class DetailMediaTypeSwitchMap {
  /**
   * Indexed by ordinal and sized from values() at class load; constants not set below stay 0 and
   * match no case.
   */
  public static final int[] $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType = new int[DetailMediaType.values().length];

  static {
    $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType[DetailMediaType.IMAGE.ordinal()] = 1;
    $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType[DetailMediaType.VIDEO.ordinal()] = 2;
  }
}

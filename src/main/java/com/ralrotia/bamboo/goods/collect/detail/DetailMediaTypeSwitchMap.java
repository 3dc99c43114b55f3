/*
 * Holds a lookup array indexed by GoodsPreviewType ordinals, giving IMAGE case 1 and VIDEO case 2,
 * so a switch can branch on preview type by index.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import com.ralrotia.bamboo.goods.detail.manager.GoodsPreviewType;

/**
 * Maps {@link DetailMediaType} ordinals to switch case indices.
 */
public final class DetailMediaTypeSwitchMap {
  /**
   * One slot per GoodsPreviewType constant, so every ordinal is in range; any constant besides
   * IMAGE and VIDEO stays 0, which matches neither case.
   */
  public static final int[] $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType = new int[GoodsPreviewType.values().length];

  static {
    $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType[GoodsPreviewType.IMAGE.ordinal()] = 1;
    $SwitchMap$com$demeter$bamboo$goods$detail$manager$DetailMediaType[GoodsPreviewType.VIDEO.ordinal()] = 2;
  }
}

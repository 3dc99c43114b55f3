/*
 * Holds a lookup array from MvpZzGoods.ZZGoodsKind ordinals to case numbers, so a switch can
 * branch on goods kind by array index.
 */
package com.ralrotia.bamboo.goods.collect.detail;

import xplan.zz.goods.mvp.MvpZzGoods;

/**
 * Maps {@link MvpZzGoods.ZZGoodsKind} ordinals to switch case indices.
 */
public final class CollectGoodsKindSwitchMap {
  /**
   * One slot per enum constant, so every ordinal is in range; constants other than TYPE_IMG and
   * TYPE_VIDEO keep Java's default 0, which matches neither case.
   */
  public static final int[] $SwitchMap$xplan$zz$goods$mvp$MvpZzGoods$ZZGoodsKind = new int[MvpZzGoods.ZZGoodsKind.values().length];

  static {
    $SwitchMap$xplan$zz$goods$mvp$MvpZzGoods$ZZGoodsKind[MvpZzGoods.ZZGoodsKind.TYPE_IMG.ordinal()] = 1;
    $SwitchMap$xplan$zz$goods$mvp$MvpZzGoods$ZZGoodsKind[MvpZzGoods.ZZGoodsKind.TYPE_VIDEO.ordinal()] = 2;
  }
}

/*
 * Holds the level-to-config map that GoodsRarityManager fills and reads.
 */
package com.ralrotia.bamboo.goods.rarity

import android.util.ArrayMap

class GoodsRarityStore {
    val rarityMap: ArrayMap<Int, GoodsRarityConfig> = ArrayMap()
}

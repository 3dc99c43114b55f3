/*
 * Keeps the generic list type so Gson can parse rarity config arrays.
 */
package com.ralrotia.bamboo.goods.rarity

import com.google.gson.reflect.TypeToken

class RarityListType : TypeToken<ArrayList<GoodsRarityConfig>>()

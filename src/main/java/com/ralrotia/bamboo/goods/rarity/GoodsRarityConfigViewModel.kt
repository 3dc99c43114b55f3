/*
 * Hilt view model that needs a GoodsRarityManager from the dependency graph when it is created.
 */
package com.ralrotia.bamboo.goods.rarity

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsRarityConfigViewModel @Inject constructor(
        goodsRarityConfigManager: GoodsRarityManager
) : BaseViewModel(){
}

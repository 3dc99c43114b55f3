/*
 * Hilt-provided ViewModel with no state of its own that passes the manager's suspend code exchange
 * to the fragment unchanged.
 */
package com.ralrotia.bamboo.goods.exchange

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoodsExchangeViewModel @Inject constructor(
    private val goodsExchangeManager: GoodsExchangeManager,
) : BaseViewModel() {

    suspend fun exchangeByCode(code: String): GoodsExchangeInfo {
        return goodsExchangeManager.exchangeByCode(code)
    }
}

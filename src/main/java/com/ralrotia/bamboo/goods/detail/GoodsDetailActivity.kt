/*
 * Opens the goods detail screen. onCreate reads the goods, spu and sku ids from the intent, and
 * createFragment passes goods_id and skuId to a GoodsDetailFragment. The fields are filled before
 * super.onCreate, so createFragment sees them if it runs during that call.
 */
package com.ralrotia.bamboo.goods.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralrotia.route.DMRouteUri
import com.tencent.bamboo.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = "detail")
class GoodsDetailActivity : Hilt_GoodsDetailActivity() {
    private var goodsId: Long = 0
    private var spuId: Long = 0
    private var skuId: Long = 0

    override fun createFragment(): Fragment = GoodsDetailFragment().apply {
        arguments = Bundle().apply {
            putLong("goods_id", goodsId)
            // spuId is not passed on; it is only used in place of goodsId when goods_id is 0.
            putLong("skuId", skuId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intentGoodsId = intent.getLongExtra("goods_id", 0)
        // A missing or non-numeric spuId becomes 0, e.g. "abc" gives 0 and "42" gives 42.
        spuId = intent.getStringExtra("spuId").orEmpty().toLongOrNull() ?: 0
        // Falls back to the spuId extra when no goods_id is passed
        goodsId = if (intentGoodsId != 0L) intentGoodsId else spuId
        skuId = intent.getLongExtra("skuId", 0)
        super.onCreate(savedInstanceState)
        window?.navigationBarColor = com.ralrotia.bamboo.util.ext.getColor(R.color.goods_info_item_background)
    }
}

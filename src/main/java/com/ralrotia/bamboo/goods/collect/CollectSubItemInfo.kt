/*
 * Turns a CollectData record into a bindable list item. The secondary constructor copies the id,
 * sku fields and status, then fills the two observable tip texts and the isDealing flag depending
 * on whether the status counts as dealing. A bound layout can then show either the dealing texts
 * or the item name with its formatted create date.
 */
package com.ralrotia.bamboo.goods.collect

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.collect.manager.CollectData
import com.ralrotia.bamboo.goods.collect.manager.isDealing
import com.ralrotia.bamboo.goods.rarity.GoodsRarityConfig
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R
import xplan.zz.user.mvp.MvpZzUserWallet

data class CollectSubItemInfo(
    val id: Long,
    val goodsId: Long,
    val picUrl: String,
    val remainStock: Int,
    val status: MvpZzUserWallet.UserGoodsStatus,
    val bottomTipStr: ObservableField<String> = ObservableField(),
    val bottomTipStrEn: ObservableField<String> = ObservableField(),
    val isDealing: ObservableField<Boolean> = ObservableField(),
    val goodsRarityConfig: GoodsRarityConfig,
    val click: View.OnClickListener
) {
    constructor(
        data: CollectData, goodsRarityConfig: GoodsRarityConfig, click: View.OnClickListener
    ) : this(
        data.id,
        data.skuViewInfo.goodsId,
        data.skuViewInfo.picUrl,
        data.skuViewInfo.remainStock,
        data.status,
        click = click,
        goodsRarityConfig = goodsRarityConfig
    ) {
        // Both branches set all three observables, so every instance built through this
        // constructor has them filled. Instances built through the primary constructor start with
        // them empty.
        if (data.status.isDealing()) {
            bottomTipStr.set(getString(R.string.dealing))
            bottomTipStrEn.set(getString(R.string.dealing_tip))
            isDealing.set(true)
        } else {
            bottomTipStr.set(data.skuViewInfo.name)
            bottomTipStrEn.set(getFormattedString(R.string.collect_time_tip, data.createDate))
            isDealing.set(false)
        }
    }
}

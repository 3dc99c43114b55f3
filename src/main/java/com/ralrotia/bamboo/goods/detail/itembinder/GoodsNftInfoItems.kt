/*
 * Builds the label/value rows shown for an NFT's details, together with a click handler that opens
 * more detail.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.component.SingleLineItemUiBean
import com.ralrotia.bamboo.goods.collect.manager.GoodsNftInfo
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R

class GoodsNftInfoItems(
    val lineItems: MutableList<SingleLineItemUiBean>,
    val onDetail: View.OnClickListener
) {
    /**
     * A null info still produces all four rows, each with an empty value.
     */
    constructor(info: GoodsNftInfo?, onDetail: View.OnClickListener ) : this(
        mutableListOf(),
        onDetail
    ) {
        lineItems.clear()
        // Rows are added in a fixed order: NFT id, work hash, order id under the business-hash
        // label, then chain name.
        lineItems.add(SingleLineItemUiBean(ObservableField(""), ObservableField(getString(R.string.nft_id)), ObservableField(info?.nftId ?: "")))
        lineItems.add(SingleLineItemUiBean(ObservableField(""), ObservableField(getString(R.string.works_hash)), ObservableField(info?.workHash ?: ""))
        )
        lineItems.add(
            SingleLineItemUiBean(
                ObservableField(""),
                ObservableField(getString(R.string.business_hash)),
                ObservableField(info?.nftOrderId ?: "")
            )
        )
        lineItems.add(SingleLineItemUiBean(ObservableField(""), ObservableField(getString(R.string.block_chain_brand)), ObservableField(info?.chainName ?: ""), true))
    }
}

/*
 * Shows a goods preview as a still image and opens a full image detail page when the image is
 * tapped.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import com.ralrotia.bamboo.databinding.ItemGoodsBaseInfoBinding
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.route.DMRouter

class GoodsPicViewHolder(
    binding: ItemGoodsBaseInfoBinding
): BaseInfoBinder.BaseInfoViewHolder(binding) {

    override fun onBindPreview(resUrl: String, goodsId: String, skuId: String) {
        binding.goodsPic.visible()
        binding.goodsPic.loadImage(resUrl)

        // Reports the tap with type "pic" before routing, passing the same resUrl so the detail
        // page shows the image that was previewed.
        binding.goodsPic.setOnClickListener {
            reportDescriptionClick(goodsId, skuId, "pic")
            DMRouter.getInstance()
                .build("goods_res_detail")
                .withValue("goods_res_type", "image")
                .withValue("goods_image_url", resUrl)
                .jump()
        }
    }

}

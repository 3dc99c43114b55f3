/*
 * Fills the goods base-info row of a list: onCreateViewHolder inflates the layout, sets the price
 * font, and picks the holder type from the runtime type of goodsItem, while onBind passes each
 * GoodsBaseInfoBean to bindData. bindData puts the bean into the layout, calls the onBindPreview
 * hook with the preview URL and ids, then sets price, stock, name, level image, banner and group
 * price. The holder type is fixed when the holder is created, so goodsItem must be set before the
 * list creates holders. Holders that already exist keep their type if goodsItem changes later.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.graphics.Typeface
import app.list.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.databinding.ItemGoodsBaseInfoBinding
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailH5PreviewInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailImagePreviewInfo
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailVideoPreviewInfo
import com.ralrotia.bamboo.goods.detail.manager.PreviewMedia
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.util.ext.formatTwoDecimals
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.loadImage
import com.ralrotia.bamboo.util.ext.setImageSpan
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.commonutils.ResourceUtils
import com.tencent.bamboo.R

/**
 * permissionHelper defaults to one built from the same fragment; lifecycleOwner is used only by
 * the video holder.
 */
class BaseInfoBinder(
    private val fragment: ReportablePage,
    private val permissionHelper: PermissionHelper = PermissionHelper(fragment),
    var goodsItem: PreviewMedia? = null,
    private val lifecycleOwner: LifecycleOwner
) : ItemBinder<GoodsBaseInfoBean, BaseInfoBinder.BaseInfoViewHolder>() {

    override fun onBind(holder: BaseInfoViewHolder, data: GoodsBaseInfoBean) {
        holder.bindData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): BaseInfoViewHolder {
        val binding = ItemGoodsBaseInfoBinding.inflate(inflater, parent, false)
        // The font file is read from assets each time a holder is created, not once per binder.
        binding.price.typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/DINNextLTPro-Medium.ttf")
        // A null goodsItem, or any type not listed, falls to the plain BaseInfoViewHolder, whose
        // onBindPreview does nothing.
        return when (goodsItem) {
            is GoodsDetailImagePreviewInfo -> {
                GoodsPicViewHolder(binding)
            }
            is GoodsDetailVideoPreviewInfo -> {
                VideoViewHolder(binding, lifecycleOwner)
            }
            is GoodsDetailH5PreviewInfo -> {
                 GoodsH5ViewHolder(fragment, permissionHelper, binding)
            }
            else -> { BaseInfoViewHolder(binding) }
        }
    }

    open class BaseInfoViewHolder(
        protected val binding: ItemGoodsBaseInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: GoodsBaseInfoBean) {
            binding.itemBinder = data
            val goodsId = data.goodsId.toString()
            val goodsSkuId = data.skuId.toString()
            // When the bean has no preview media, onBindPreview gets an empty URL, not null.
            val resUrl = data.goodsItem?.getPreviewUrl() ?: ""
            onBindPreview(resUrl, goodsId, goodsSkuId)
            binding.price.text = data.price.formatTwoDecimals()
            // Both branches set visibility because holders are recycled; a row that skipped the
            // gone() call could keep a stock label shown for a previous item.
            if(data.isRemainStockVisible) {
                binding.remainStock.visible()
                binding.remainStock.text = ResourceUtils.getFormattedString(R.string.goods_remain_stuck, data.remainStock)
            } else {
                binding.remainStock.gone()
            }
            binding.goodsName.setImageSpan(data.subScript, data.goodsName)
            binding.goodsLevel.loadImage(data.level?.detailImgUrl ?: "")
            if (data.isBannerVisible) {
                binding.banner.visible()
            } else {
                binding.banner.gone()
            }

            if (data.isGroupPriceVisible) {
                binding.groupPrice.visible()
            } else {
                binding.groupPrice.gone()
            }
        }

        /**
         * Hook for subclasses, called in bindData after the bean is set on the binding and before
         * the other fields are filled. It receives the ids as strings, so a missing id arrives as
         * "0".
         */
        protected open fun onBindPreview(resUrl: String, goodsId: String, skuId: String) {
        }

        protected fun reportDescriptionClick(goodsId: String, skuId: String, type: String) {
            // Reads the bean set in bindData and calls its lastEnterFrom lambda now, so the page
            // name is the one current at click time; before any bind it is empty.
            val lastPageName = binding.itemBinder?.lastEnterFrom?.invoke() ?: ""
            val params = mapOf(
                "spu_id" to goodsId,
                "sku_id" to skuId,
                "content_type" to type,
                "enter_from" to lastPageName
            )
            ReportProxy.reportEvent("collection_description_detail_click", params)
        }


    }
}

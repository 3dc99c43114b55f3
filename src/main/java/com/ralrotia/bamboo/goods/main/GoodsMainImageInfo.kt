/*
 * Turns one single-goods entry for the goods main page into display fields and pairs it with a
 * click listener from the caller. The secondary constructor builds ready-made strings from a
 * MainPageSingleGoodsInfo, picking sold-out or limited-sale wording from the remaining stock.
 * Through the interfaces it implements, the class gives a label, an id, and a per-item alpha field
 * with an optional animator. It also defines value equality over its constructor properties.
 */
package com.ralrotia.bamboo.goods.main

import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.main.home.HomeCard
import com.ralrotia.bamboo.goods.main.home.MainPageSingleGoodsInfo
import com.ralrotia.bamboo.util.ext.getString
import com.tencent.bamboo.R

class GoodsMainImageInfo(
    val goodsId: Long,
    val pic: String,
    val name: String,
    val actionContent: String,
    val brandName: String,
    val brandLogoUrl: String,
    val mainPreview: HomeCard,
    val goodsCount: String,
    val scaleUnit: String,// 单位
    val levelImageUrl: String,
    val showShieldSelect: ObservableField<Boolean>,
    val subScript: String,
    val jump: View.OnClickListener
) :  LabelProvider, IGoodsMainAlpha, IdProvider {
    /**
     * Stock sets three fields together. With remainStock 0 or below, actionContent is the sold-out
     * string, and goodsCount and scaleUnit are empty. With remainStock 3 and totalStock 50,
     * actionContent is the limited-sale string, goodsCount is " 50 " with a space on each side,
     * and scaleUnit is the limit-sale unit string. The count shown comes from totalStock, not
     * remainStock. showShieldSelect starts as a new ObservableField holding null.
     */
    constructor(
        info: MainPageSingleGoodsInfo,
        jump: View.OnClickListener
    ) : this(
        goodsId = info.goodsId,
        pic = info.picUrl,
        name = info.goodsName,
        actionContent = if ((info.remainStock <= 0)) getString(R.string.sold_out) else getString(
            R.string.goods_main_limit_sale
        ),
        brandName = info.brandName,
        brandLogoUrl = info.brandLogoUrl,
        mainPreview = info.mainPreview,
        goodsCount = if ((info.remainStock <= 0)) "" else " ${info.totalStock} ",
        scaleUnit = if ((info.remainStock > 0)) getString(R.string.goods_main_limit_sale_unit) else "",
        levelImageUrl = info.levelImgUrl,
        showShieldSelect = ObservableField(),
        subScript = info.subScript,
        jump = jump
    )

    override val label: String
        get() = mainPreview.title

    /**
     * Starts fully opaque at 1f. It is per-instance state left out of equals, hashCode and
     * toString, so changing it never changes how the item compares.
     */
    override val alphaObservable: ObservableField<Float> = ObservableField(1f)

    /**
     * Starts null and is set through the interface. Like alphaObservable, it is left out of equals
     * and hashCode.
     */
    override var animator: ObjectAnimator? = null

    override val id: Long
        get() = goodsId

    /**
     * Two instances are equal only when all thirteen constructor properties match. This includes
     * the showShieldSelect field object and the jump listener, so items whose listeners do not
     * compare equal are unequal even when their goods data is identical.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GoodsMainImageInfo) {
            if (this.goodsId == other.goodsId
                && this.pic == other.pic
                && this.name == other.name
                && this.actionContent == other.actionContent
                && this.brandName == other.brandName
                && this.brandLogoUrl == other.brandLogoUrl
                && this.mainPreview == other.mainPreview
                && this.goodsCount == other.goodsCount
                && this.scaleUnit == other.scaleUnit
                && this.levelImageUrl == other.levelImageUrl
                && this.showShieldSelect == other.showShieldSelect
                && this.subScript == other.subScript
                && this.jump == other.jump
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Folds the same thirteen properties as equals, in the same order, with the multiply-by-31
     * step, so equal instances hash alike. Overflow wraps around in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = goodsId.hashCode()
        result = 31 * result + pic.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + actionContent.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + brandLogoUrl.hashCode()
        result = 31 * result + mainPreview.hashCode()
        result = 31 * result + goodsCount.hashCode()
        result = 31 * result + scaleUnit.hashCode()
        result = 31 * result + levelImageUrl.hashCode()
        result = 31 * result + showShieldSelect.hashCode()
        result = 31 * result + subScript.hashCode()
        result = 31 * result + jump.hashCode()
        return result
    }

    /**
     * Lists every constructor property and leaves out the alpha and animator state.
     */
    override fun toString(): String {
        return "GoodsMainImageInfo(goodsId=$goodsId, pic=$pic, name=$name, actionContent=$actionContent" +
                ", brandName=$brandName, brandLogoUrl=$brandLogoUrl, mainPreview=$mainPreview, goodsCount=$goodsCount" +
                ", scaleUnit=$scaleUnit, levelImageUrl=$levelImageUrl, showShieldSelect=$showShieldSelect, subScript=$subScript" +
                ", jump=$jump)"
    }
}

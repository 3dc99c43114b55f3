/*
 * Holds one series entry for the goods main page, together with a click listener from the caller.
 * The secondary constructor fills the properties straight from matching fields of a
 * MainPageSeriesGoodsInfo, with no derived text. Share texts, button state and the H5 flag pass
 * through unchanged. Through the interfaces it implements, the item uses spuId as its id and the
 * preview card title as its label. It keeps its own alpha and animator state and compares by value
 * over all eighteen constructor properties.
 */
package com.ralrotia.bamboo.goods.main

import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.main.home.HomeCard
import com.ralrotia.bamboo.goods.main.home.MainPageSeriesGoodsInfo

class GoodsMainSeriesInfo(
    val title: String,
    val actionUrl: String,
    val spuId: Long,
    val brandName: String,
    val brandLogoUrl: String,
    val brandId: Long,
    val buttonText: String,
    val shareTitle: String,
    val shareDesc: String,
    val shareImage: String,
    val showShieldSelect: ObservableField<Boolean>,
    val mainPreview: HomeCard,
    val levelImgUrl: String,
    val buttonDisable: Boolean,
    val isH5FullScreen: Boolean,
    val reportFlag: String,
    val subScript: String,
    val jump: View.OnClickListener
) :  LabelProvider, IGoodsMainAlpha, IdProvider {
    /**
     * Every value except showShieldSelect and jump is copied from info without conversion.
     * showShieldSelect gets a new ObservableField holding null, so each instance built this way
     * owns its own shield state.
     */
    constructor(info: MainPageSeriesGoodsInfo, jump: View.OnClickListener) : this(
        title = info.title,
        actionUrl = info.actionUrl,
        spuId = info.spuId,
        brandName = info.brandName,
        brandLogoUrl = info.brandLogoUrl,
        brandId = info.brandId,
        buttonText = info.buttonText,
        shareTitle = info.shareTitle,
        shareDesc = info.shareDesc,
        shareImage = info.shareImage,
        showShieldSelect = ObservableField(),
        mainPreview = info.mainPreview,
        levelImgUrl = info.levelImgUrl,
        buttonDisable = info.buttonDisable,
        isH5FullScreen = info.isH5FullScreen,
        reportFlag = info.reportFlag,
        subScript = info.subScript,
        jump = jump
    )

    /**
     * The id comes from spuId, not brandId, so two series of the same brand get distinct ids
     * whenever their spuId values differ.
     */
    override val id: Long
        get() = spuId

    /**
     * Read from mainPreview on each access, so the label follows that card's current title.
     */
    override val label: String
        get() = mainPreview.title

    /**
     * Starts at 1f and, like animator, is kept out of equals, hashCode and toString, so fading an
     * item never changes how it compares.
     */
    override val alphaObservable: ObservableField<Float> = ObservableField(1f)

    override var animator: ObjectAnimator? = null

    /**
     * Equal only when all eighteen constructor properties match, including the jump listener and
     * the showShieldSelect field object. The two Boolean flags and the two Long ids compare by
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GoodsMainSeriesInfo) {
            if (this.title == other.title
                && this.actionUrl == other.actionUrl
                && this.spuId == other.spuId
                && this.brandName == other.brandName
                && this.brandLogoUrl == other.brandLogoUrl
                && this.brandId == other.brandId
                && this.buttonText == other.buttonText
                && this.shareTitle == other.shareTitle
                && this.shareDesc == other.shareDesc
                && this.shareImage == other.shareImage
                && this.showShieldSelect == other.showShieldSelect
                && this.mainPreview == other.mainPreview
                && this.levelImgUrl == other.levelImgUrl
                && this.buttonDisable == other.buttonDisable
                && this.isH5FullScreen == other.isH5FullScreen
                && this.reportFlag == other.reportFlag
                && this.subScript == other.subScript
                && this.jump == other.jump
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Folds the same eighteen properties as equals with the 31 multiplier, so equal instances keep
     * equal hashes. Each Boolean adds 1 for true and 0 for false. For example, buttonDisable true
     * then isH5FullScreen false give result = 31 * result + 1, followed by result = 31 * result +
     * 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + actionUrl.hashCode()
        result = 31 * result + spuId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + brandLogoUrl.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + shareTitle.hashCode()
        result = 31 * result + shareDesc.hashCode()
        result = 31 * result + shareImage.hashCode()
        result = 31 * result + showShieldSelect.hashCode()
        result = 31 * result + mainPreview.hashCode()
        result = 31 * result + levelImgUrl.hashCode()
        result = 31 * result + (if (buttonDisable) 1 else 0)
        result = 31 * result + (if (isH5FullScreen) 1 else 0)
        result = 31 * result + reportFlag.hashCode()
        result = 31 * result + subScript.hashCode()
        result = 31 * result + jump.hashCode()
        return result
    }

    /**
     * Prints every constructor property in declaration order and leaves out the alpha and animator
     * state.
     */
    override fun toString(): String {
        return "GoodsMainSeriesInfo(title=$title, actionUrl=$actionUrl, spuId=$spuId, brandName=$brandName" +
                ", brandLogoUrl=$brandLogoUrl, brandId=$brandId, buttonText=$buttonText, shareTitle=$shareTitle, shareDesc=" +
                "$shareDesc, shareImage=$shareImage, showShieldSelect=$showShieldSelect, mainPreview=$mainPreview, levelImgUrl=$levelImgUrl" +
                ", buttonDisable=$buttonDisable, isH5FullScreen=$isH5FullScreen, reportFlag=$reportFlag, subScript=$subScript" +
                ", jump=$jump)"
    }
}

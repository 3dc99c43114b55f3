/*
 * Holds a banner card's image URL, jump URL and click listener for the goods main page. It reports
 * the image URL as its label and keeps an alpha ObservableField and an ObjectAnimator slot for the
 * IGoodsMainAlpha fade behaviour. Each overridden method only forwards to its interface default.
 */
package com.ralrotia.bamboo.goods.main

import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.goods.main.home.BannerCard

/**
 * As data class properties, both URLs and the listener take part in equals and hashCode.
 */
data class GoodsMainBannerInfo(
    private val bannerImageUrl: String,
    private val bannerJumpUrl: String,
    private val jump: View.OnClickListener,
) : LabelProvider,IGoodsMainAlpha {

    override var animator: ObjectAnimator? = null

    override val label: String get() {
        return bannerImageUrl
    }

    override fun getFadeOutAnimator(): ObjectAnimator? {
        return super.getFadeOutAnimator()
    }

    override fun getFadeInAnimator(): ObjectAnimator? {
        return super.getFadeInAnimator()
    }

    /**
     * Alpha starts fully opaque at 1f.
     */
    override val alphaObservable = ObservableField<Float>(1f)

    override fun stopAnimation() {
        super<IGoodsMainAlpha>.stopAnimation()
    }

    fun getBannerImageUrl() = bannerImageUrl

    fun getJumpListener() = jump


    override fun reset() {
        super.reset()
    }

    // 保留方法名，防止混淆时被重命名
    @Keep
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
    }

    constructor(info: BannerCard, jump: View.OnClickListener) : this(info.bannerImgUrl, info.bannerUrl, jump)
}

/*
 * Crossfades a page background between two full-size ImageViews whenever a new URL is set.
 * setBackgroundUrl swaps the two views and fills the new front view with the image's dominant
 * color. That color comes from a per-URL cache or is computed with Palette away from the main
 * thread. Both views are then re-added at index 0 of root, and the front fades in while the back
 * fades out; the back view is removed when the fade ends. currentUrl skips repeated URLs and drops
 * late color results, and the fragment's ON_DESTROY cancels any running fade.
 */
package com.ralrotia.bamboo.goods.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.util.ext.awaitBitmap
import com.ralrotia.bamboo.util.ext.loadBlurImageUrl
import com.ralrotia.core_lib.coroutine.ext.launchCoroutine
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoodsMainBackgroundModule(private val fragment: ReportablePage, val root: ViewGroup) {

    private var animatorSet: AnimatorSet? = null
    private var frontImage: ImageView = ImageView(fragment.requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private var backImage: ImageView = ImageView(fragment.requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    /**
     * Compared with each finished color load so that only the latest URL's result is shown.
     */
    @Volatile
    private var currentUrl: String = ""
    /**
     * Entries are added only when Palette finds a dominant swatch, so a URL without one is fetched
     * and analysed again on every visit.
     */
    private val colorCache = ConcurrentHashMap<String, Int>()

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancelAnimation()
        })
    }

    private fun applyDominantColor(url: String) {
        val cached = colorCache[url]
        if (cached != null) {
            frontImage.setImageDrawable(ColorDrawable(cached))
        } else {
            // 无缓存 -> 异步下载，提取后缓存并刷新（用 currentUrl 校验防乱序）
            fragment.launchCoroutine {
                // If the bitmap cannot be loaded, the coroutine stops and the front view keeps
                // whatever it showed.
                val bitmap = Glide.with(frontImage).awaitBitmap(url) ?: return@launchCoroutine
                // Palette 放 Dispatchers.Default 做 CPU 密集计算
                val color = withContext(Dispatchers.Default) {
                    Palette.from(bitmap).generate().dominantSwatch?.rgb?.also {
                        colorCache[url] = it
                    }
                }
                withContext(Dispatchers.Main) {
                    // For example, A is set and then B; if A's color arrives after that,
                    // currentUrl is B and A's color is not shown, though it stays cached.
                    if (currentUrl == url) {
                        if (color != null) {
                            frontImage.setImageDrawable(ColorDrawable(color))
                        } else {
                            // Palette 取不出 dominant -> 走 ImageView 模糊兜底
                            frontImage.loadBlurImageUrl(url, 50, 44)
                        }
                    }
                }
            }
        }
    }

    private fun startCrossfade() {
        val set = AnimatorSet()

        // frontImage: alpha 0 -> 1
        val fadeIn = ObjectAnimator.ofFloat(frontImage, "alpha", 0f, 1f)
        // backImage: 当前 alpha -> 0
        val fadeOut = ObjectAnimator.ofFloat(backImage, "alpha", backImage.alpha, 0f)

        set.playTogether(fadeIn, fadeOut)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Reads the backImage field when it fires; Android also ends a cancelled animator, and
            // setBackgroundUrl cancels before swapping, so the view removed is still the old back
            // one.
            override fun onAnimationEnd(animation: Animator) {
                root.removeView(backImage)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        set.start()
        animatorSet = set
    }

    /** 取消进行中的淡入淡出动画 */
    private fun cancelAnimation() {
        animatorSet?.cancel()
        animatorSet = null
    }


    /**
     * 外部传入新的背景 URL
     */
    fun setBackgroundUrl(url: String) {
        // A repeated URL is ignored, so it neither restarts the fade nor reloads the color.
        if (currentUrl == url) return
        currentUrl = url

        // 取消进行中的动画
        cancelAnimation()

        // 移除两张背景图并交换前后位置
        root.removeView(backImage)
        root.removeView(frontImage)
        // After the swap, the view showing the old background becomes backImage and fades out.
        val temp = backImage
        backImage = frontImage
        frontImage = temp

        // 为 frontImage 加载主色
        applyDominantColor(url)
        // frontImage 置于 backImage 之上，开始淡入
        root.addView(frontImage, 0)
        root.addView(backImage, 0)
        startCrossfade()
    }

}

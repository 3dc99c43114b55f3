/*
 * Lets the user drag the detail screen down to close it. The host passes every touch event to
 * onTouchEvent. A downward drag on the first pager page, starting below the view model's page
 * size, moves the root view with translationY while the list stays pinned at its first item. On
 * release, a drag longer than 80 dp calls closeCallback; a shorter one animates the root back to
 * 0.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.base.ZZBaseActivity
import com.ralrotia.bamboo.databinding.ActivityCollectDetailBinding
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.dpToPxInt
import kotlin.math.max

class CollectMoveDownCloseCase(
    private val activity: ZZBaseActivity,
    private val binding: ActivityCollectDetailBinding,
    private val closeCallback: () -> Unit
) {

    private var downY = 0f
    private var lastY = 0f
    private var dragOffset = 0f
    private var animator: ObjectAnimator? = null

    /**
     * The first RecyclerView child of the pager, or null; a null list disables only the at-top
     * check and the list pinning.
     */
    private val recyclerView =
        binding.viewPager.children.find { it is RecyclerView } as? RecyclerView

    private val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager

    private val viewModel =
        ViewModelUtils.getViewModel(activity, CollectDetailViewModel::class.java)

    /**
     * Release distance, in pixels, that a drag must exceed to close.
     */
    private val thresholdPx = dpToPxInt(80)

    init {
        // Stops any running return animation when the activity is destroyed.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                animator?.cancel()
                animator = null
            }
        })
    }

    private fun animateBack() {
        // Animates the root's translationY, as setTopHeight does, from the current translation
        // back to 0.
        animator = ObjectAnimator.ofFloat(
            binding.root,
            View.TRANSLATION_Y,
            binding.root.translationY,
            0f
        ).also {
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the field lets the destroy observer skip finished animations.
                    animator = null
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            it.start()
        }
    }

    /**
     * Only the first pager page can be dragged down.
     */
    private fun isAtTop(): Boolean = binding.viewPager.currentItem == 0

    @Keep
    private fun setTopHeight(value: Float) {
        binding.root.translationY = value
    }

    /**
     * Returns true only for MOVE events taken as part of the drag; all other events return false.
     */
    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            // 1. 按下
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
                dragOffset = 0f
            }

            // 2. 滑动
            MotionEvent.ACTION_MOVE -> {
                // 如果已经被拖拽或者在顶部下拉
                val needIntercept = dragOffset > 0 ||
                        (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0 && (event.y - lastY >= 0))
                // Example: lastY 500, event y 530 and the first item fully visible give dragOffset
                // 30 and a 30 px shift. Upward moves can make dragOffset negative, but translation
                // is clamped at 0.
                if (downY > viewModel.getPageSize() && isAtTop() && needIntercept) {
                    // 更新拖拽偏移量
                    dragOffset += event.y - lastY

                    // 移动容器
                    setTopHeight(max(0f, dragOffset))

                    lastY = event.y

                    // 按首项偏移滚动RecyclerView
                    layoutManager?.findViewByPosition(0)?.let {
                        // Scrolls by the first item's y to keep it at the list's top edge while
                        // the container moves.
                        recyclerView?.scrollBy(0, it.y.toInt())
                    }

                    // 返回true表示事件已处理
                    return true
                }
                // Moves that are not taken still re-apply the clamped offset.
                setTopHeight(max(0f, dragOffset))

                // 更新lastY
                lastY = event.y
            }

            // 3. 松手
            MotionEvent.ACTION_UP -> {
                // The total distance is measured from the down point; at density 2 the threshold
                // is 160 px, so a 120 px drag springs back.
                if (isAtTop() && downY > viewModel.getPageSize() && event.y - downY > thresholdPx) {
                    // 下滑关闭
                    closeCallback.invoke()
                } else {
                    animateBack()
                }
            }
        }

        // 默认不拦截事件
        return false
    }
}

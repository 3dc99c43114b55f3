/*
 * Builds a title bar from an inflated layout: the binding root becomes this FrameLayout's child,
 * with a middle text view and a row, linearItemRoot, that takes icons and text items. Left items
 * are inserted at index 0 and right items are appended, so the first and last children of that row
 * are what the clear, remove and replace methods act on. Replace methods remove the current end
 * item, then add a new one at that end. Content padding setters change one side of binding.root's
 * padding at a time.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.ralrotia.bamboo.databinding.SimpleTitleBarLayoutBinding
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getColor
import com.tencent.bamboo.R

class SimpleTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Fixed height of every icon view; with the default 12dp top and bottom padding, a
         * CENTER_INSIDE image gets 40 - 24 = 16dp of height.
         */
        private val iconSize = 40.dpToPxInt()
        /**
         * Public so callers can build the same default padding Rect the overloads use: 8dp at the
         * sides, 12dp top and bottom.
         */
        val verticalPadding = 12.dpToPxInt()
        val horizontalPadding = 8.dpToPxInt()
    }

    /**
     * Inflated without attaching, so the init block decides where the root goes.
     */
    private val binding = SimpleTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // Leaves the inflated root as the only child present at construction.
        removeAllViews()
        addView(binding.root)
    }

    fun addLeftIcon(
        @DrawableRes iconId: Int,
        @DrawableRes backgroundId: Int,
        padding: Rect,
        listener: OnClickListener?
    ) {
        // Index 0 puts the new icon before everything already in the row, so repeated calls stack
        // icons leftwards with the newest at the far left.
        createIconView().apply {
            visibility = View.VISIBLE
            setImageResource(iconId)
            setOnClickListener(listener)
            setBackgroundResource(backgroundId)
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
            binding.linearItemRoot.addView(this, 0)
        }
    }

    /** The back-button form the pages call: icon and click only, default background and padding. */
    fun addLeftIcon(
        @DrawableRes iconId: Int = R.drawable.ic_icon_back,
        callback: OnClickListener? = null,
        click: OnClickListener? = callback,
        onClickListener: OnClickListener? = click,
        listener: OnClickListener? = onClickListener
    ) = addLeftIcon(iconId, R.drawable.bg_circle_button, Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), listener)

    fun addRightIcon(
        @DrawableRes iconId: Int,
        @DrawableRes backgroundId: Int,
        padding: Rect,
        listener: OnClickListener?
    ) {
        createIconView().apply {
            visibility = View.VISIBLE
            setImageResource(iconId)
            setOnClickListener(listener)
            setBackgroundResource(backgroundId)
            setPadding(padding.left, padding.top, padding.right, padding.bottom)
            // Appended last, so the newest right icon is the rightmost child and is what
            // clearRightIcon and removeRightItem act on.
            binding.linearItemRoot.addView(this)
        }
    }

    /**
     * Adds a text item at the right end of the row; textSize is in sp, drawableRect carries
     * drawable resource ids for left, top, right and bottom where 0 means none, and backgroundRes
     * 0 leaves no background.
     */
    fun addTextItem(
        @DrawableRes backgroundRes: Int = 0,
        @ColorRes textColor: Int = R.color.text_main,
        text: String? = "",
        listener: OnClickListener? = null,
        p: Rect = Rect(0, 0, 0, 0),
        textSize: Int = 16,
        visibility: Int = View.VISIBLE,
        drawableRect: Rect = Rect(),
        compoundDrawablePadding: Int = 0
    ) {
        createTextView().apply {
            this.text = text
            this.setBackgroundResource(backgroundRes)
            this.setTextColor(getColor(textColor))
            this.setOnClickListener(listener)
            this.setPadding(p.left, p.top, p.right, p.bottom)
            this.textSize = textSize.toFloat()
            // The parameter, not the view's own field, so an item can be added already hidden.
            this.visibility = visibility
            this.compoundDrawablePadding = compoundDrawablePadding
            this.setCompoundDrawablesWithIntrinsicBounds(
                drawableRect.left,
                drawableRect.top,
                drawableRect.right,
                drawableRect.bottom
            )
            // 文字
            binding.linearItemRoot.addView(this)
        }
    }

    /**
     * Strips background and padding from the first row child only if it is an ImageView; the image
     * and click listener stay. children.first() throws NoSuchElementException if the row is empty.
     */
    fun clearLeftIcon() {
        (binding.linearItemRoot.children.first() as? ImageView)?.apply {
            background = null
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Removes the first row child unless it is a Space, which is left in place; like clearLeftIcon
     * it needs at least one child.
     */
    fun removeLeftItem() {
        (binding.linearItemRoot.children.first()).apply {
            if (this is Space) return@apply
            binding.linearItemRoot.removeView(this)
        }
    }

    /**
     * Same as clearLeftIcon but on the last row child.
     */
    fun clearRightIcon() {
        (binding.linearItemRoot.children.last() as? ImageView)?.apply {
            background = null
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Same as removeLeftItem but on the last row child.
     */
    fun removeRightItem() {
        (binding.linearItemRoot.children.last()).apply {
            if (this is Space) return@apply
            binding.linearItemRoot.removeView(this)
        }
    }

    /**
     * Width wraps the drawable plus padding; height is fixed at iconSize.
     */
    private fun createIconView() = ImageView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    private fun createTextView() = TextView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
    }

    /**
     * Text, colour and click are all set on each call, so omitted arguments reset the colour to
     * text_main and clear any earlier listener.
     */
    fun setMiddleText(
        text: String?,
        @ColorRes textColor: Int = R.color.text_main,
        listener: OnClickListener? = null
    ) {
        binding.middleText.apply {
            this.text = text
            this.setTextColor(getColor(textColor))
            this.setOnClickListener(listener)
        }
    }

    /**
     * If the first child is a Space nothing is removed and the new icon is still inserted before
     * it, so the row gains an item.
     */
    fun replaceLeftIcon(
        @DrawableRes iconId: Int = R.drawable.ic_icon_back,
        @DrawableRes backgroundId: Int = R.drawable.bg_circle_button,
        padding: Rect = Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        listener: OnClickListener? = null
    ) {
        removeLeftItem()
        addLeftIcon(iconId, backgroundId, padding, listener)
    }

    /**
     * Default iconId 0 sets no image, leaving a button with only its background.
     */
    fun replaceRightIcon(
        @DrawableRes iconId: Int = 0,
        @DrawableRes backgroundId: Int = R.drawable.bg_circle_button,
        padding: Rect = Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        listener: OnClickListener? = null
    ) {
        removeRightItem()
        addRightIcon(iconId, backgroundId, padding, listener)
    }


    /** The right-icon form the pages call: icon and click only, default background and padding. */
    fun addRightIcon(@DrawableRes iconId: Int, onClickListener: OnClickListener?) =
        addRightIcon(iconId, R.drawable.bg_circle_button, Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), onClickListener)

    /** The property forms of setContentStartPadding and setContentEndPadding. */
    var contentStartPadding: Int
        /**
         * Renamed on the JVM because the default property accessor names would collide with the
         * setContentStartPadding function below.
         */
        @JvmName("contentStartPaddingValue") get() = binding.root.paddingStart
        @JvmName("contentStartPaddingAssign") set(value) = setContentStartPadding(value)

    /**
     * Renamed for the same collision with setContentEndPadding.
     */
    var contentEndPadding: Int
        @JvmName("contentEndPaddingValue") get() = binding.root.paddingEnd
        @JvmName("contentEndPaddingAssign") set(value) = setContentEndPadding(value)

    /**
     * Applied to the inner root rather than this FrameLayout; the other three sides are read back
     * so only the bottom changes.
     */
    fun setContentBottomPadding(bottomPadding: Int) {
        binding.root.setPadding(
            binding.root.paddingStart,
            binding.root.paddingTop,
            binding.root.paddingEnd,
            bottomPadding
        )
    }

    fun setContentEndPadding(endPadding: Int) {
        binding.root.setPadding(
            binding.root.paddingStart,
            binding.root.paddingTop,
            endPadding,
            binding.root.paddingBottom
        )
    }

    fun setContentStartPadding(startPadding: Int) {
        binding.root.setPadding(
            startPadding,
            binding.root.paddingTop,
            binding.root.paddingEnd,
            binding.root.paddingBottom
        )
    }

    fun setContentTopPadding(topPadding: Int) {
        binding.root.setPadding(
            binding.root.paddingStart,
            topPadding,
            binding.root.paddingEnd,
            binding.root.paddingBottom
        )
    }

    /**
     * Changes only the title's opacity, 0f transparent to 1f opaque; its text and visibility are
     * untouched.
     */
    fun setMiddleTextAlpha(alpha: Float) {
        binding.middleText.alpha = alpha
    }

    fun setMiddleTextVisibility(visibility: Int) {
        binding.middleText.visibility = visibility
    }

}

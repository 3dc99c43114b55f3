/*
 * Vertical list of inflated single-line rows, each bound to a SingleLineItemUiBean.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralrotia.bamboo.databinding.SingleItemBinding

class MultiVerticalItemContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        removeAllViews()
    }

    /**
     * Inflates without attaching, so the row can be bound and styled first. When clearBeforeAdding
     * is true, older rows are removed just before the new one is added, which leaves only this
     * row.
     */
    fun addItem(item: SingleLineItemUiBean,clearBeforeAdding: Boolean){
        val binding = SingleItemBinding.inflate(LayoutInflater.from(context),this,false)
        binding.setItem(item)
        if (item.useSpecialFont) {
            // Loads the typeface from assets again for each row that asks for it.
            binding.subtitleView.typeface = Typeface.createFromAsset(context.assets,"fonts/DINNextLTPro-Medium.ttf")
        }
        if(clearBeforeAdding) removeAllViews()
        addView(binding.root)
    }

    fun addItems(items: List<SingleLineItemUiBean>,clearBeforeAdding: Boolean = false) {
        if(clearBeforeAdding) removeAllViews()
        items.forEach { item -> addItem(item,false) }
    }

}

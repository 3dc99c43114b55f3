/*
 * Puts a blurred background image and a mask overlay behind the contents of root, and reloads the
 * image each time backgroundLiveData emits a URL. Both views use MATCH_PARENT width and a height
 * equal to the screen width. Their pivot sits at the top centre, so any scale applied to them
 * grows down from the top edge.
 */
package com.ralrotia.bamboo.user.self

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.util.ext.getColor
import com.ralrotia.bamboo.util.ext.getScreenWidth
import com.ralrotia.bamboo.util.ext.loadBlurImageUrl
import com.tencent.bamboo.R

class SelfBackgroundController(private val fragment: ReportablePage, private val backgroundLiveData: LiveData<String>,private val recyclerView: RecyclerView, private val root: ViewGroup) {

    /**
     * CENTER_CROP fills the area without distorting the image.
     */
    private val backgroundImage = ImageView(recyclerView.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.requireContext().getScreenWidth())
        scaleType = ImageView.ScaleType.CENTER_CROP
        pivotX = fragment.requireContext().getScreenWidth() / 2f
        pivotY = 0f
    }

    private val maskView = View(recyclerView.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fragment.requireContext().getScreenWidth())
        setBackgroundResource(R.drawable.shape_user_profile_background_mask)
        pivotX = fragment.requireContext().getScreenWidth() / 2f
        pivotY = 0f
    }

    /**
     * Each addView inserts at index 0. Adding the mask first and the image second leaves the image
     * at the bottom, the mask above it, and root's existing children above both.
     */
    init {
        root.addView(maskView, 0)
        root.addView(backgroundImage, 0)
        // Observing with the fragment's view lifecycle owner stops updates once the view is
        // destroyed. A ColorDrawable in the default self background colour is passed as the
        // placeholder.
        backgroundLiveData.observe(fragment.viewLifecycleOwner) { loadBlurImageUrl(backgroundImage, it, placeHolderDrawable = ColorDrawable(getColor(R.color.self_background_default_color))) }
    }
}

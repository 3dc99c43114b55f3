/*
 * Shows a PAG animation at the top of the root layout whenever the view model's header value is
 * non-blank, and removes it when the value is null or blank. The view is built once, lazily, and
 * is then re-added, removed or pointed at a new URL on each emission.
 */
package com.ralrotia.bamboo.goods.main

import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.setPagUrl
import org.libpag.PAGView

class GoodsMainHeaderController(
    val fragment: ReportablePage,
    private val rootLayout: ConstraintLayout
) {

    /**
     * Built on first access, so the page must already have a context by then. Width fills the
     * parent between start and end, and height follows from the dimension ratio, so a 1125 px wide
     * parent gives a 500 px tall view pinned to the top.
     */
    private val pagView by lazy {
        PAGView(fragment.requireContext())
            .apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    dimensionRatio = "1125:500"
                }
            }
    }
    private val viewModel =
        ViewModelUtils.getViewModel(fragment, GoodsMainViewModel::class.java)

    init {
        // Each header value goes through updateHeader for as long as the page's view lifecycle is
        // alive.
        viewModel.header.observe(this.fragment.viewLifecycleOwner) { updateHeader(it) }
    }

    private fun updateHeader(header: String?) {
        if (header.isNullOrBlank()) {
            // Reading pagView here creates it even when the first header is blank. Removing a view
            // that is not a child does nothing.
            rootLayout.removeView(pagView)
        } else {
            // Guards against adding the view twice, since adding a view that already has a parent
            // throws.
            if (pagView.parent == null) {
                rootLayout.addView(pagView)
            }
            pagView.setPagUrl(header)
        }
    }

}

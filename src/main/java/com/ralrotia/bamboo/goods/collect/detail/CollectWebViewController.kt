/*
 * Drives the 3D web view in the collect header and switches between three states: a loading
 * animation, an error page with a reload button and the visible web view. bindWebView attaches the
 * init case and the load-fail handler. loadWeb then shows the loading state and either reloads or
 * loads the view model's share URL. Results come back through the init callback or onLoadFail and
 * end in showWebLayout or showErrorLayout, which remove the other overlays.
 */
package com.ralrotia.bamboo.goods.collect.detail

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.base.ZZBaseActivity
import com.ralrotia.bamboo.databinding.ErrorPageBinding
import com.ralrotia.bamboo.databinding.FragmentCollectHeaderBinding
import com.ralrotia.bamboo.util.BindingAdapters
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ViewModelUtils
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.inVisible
import com.ralrotia.bamboo.util.ext.isVisible
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.bamboo.web.WebViewInitCase
import com.ralrotia.commonutils.log.Logger
import org.libpag.PAGView

class CollectWebViewController(
    private val fragment: ReportablePage,
    private val binding: FragmentCollectHeaderBinding
) {
    /**
     * Size of the loading animation and its offset from the top, both in pixels.
     */
    companion object {
        private val loadingSize = dpToPxInt(32)
        private val loadingTopMargin = dpToPxInt(290)
    }

    private val viewModel by lazy {
        ViewModelUtils.getViewModel(fragment.requireActivity(), CollectDetailViewModel::class.java)
    }
    /**
     * Lazy, so the init case is only built when bindWebView runs; its result picks the web or
     * error state.
     */
    private val webViewCase = lazy {
        WebViewInitCase(
            fragment.requireActivity() as ZZBaseActivity,
            binding.webview3d,
            PermissionHelper(fragment),
        ) { success ->
            if (success) {
                showWebLayout()
            } else {
                showErrorLayout()
            }
        }
    }

    /**
     * Inflated on first use. Its reload button calls loadWeb(true), which reloads the current page
     * instead of loading the share URL again.
     */
    private val errorBinding = lazy {
        ErrorPageBinding.inflate(fragment.layoutInflater).also {
            it.viewReloadClick.setTimeLimitClickListener { loadWeb(true) }
        }
    }

    /**
     * Built and started when the controller is constructed, so the fragment must already have a
     * context.
     */
    private val loadingView = PAGView(fragment.requireContext()).also {
        BindingAdapters.bindPagPath(it, "assets://pag/ani_loading.pag", true)
        it.play()
    }

    fun bindWebView() {
        binding.webview3d.setBackgroundColor(Color.TRANSPARENT)
        binding.webview3d.webViewCase = webViewCase.value
        // A failure that arrives after the page is already showing keeps the web layout instead of
        // covering it.
        binding.webview3d.onLoadFail = {
            Logger.i("Collect3dWebModule", "load fail")
            if (binding.webview3d.isVisible()) {
                Logger.i("Collect3dWebModule", "web is show ignore this fail")
                showWebLayout()
            } else {
                showErrorLayout()
            }
        }
    }

    private fun showErrorLayout() {
        // The parent check keeps the error page from being added twice; 0-size params with all
        // four parent constraints make it fill the root.
        if (errorBinding.value.root.parent == null) {
            (binding.root as? ViewGroup)?.also {
                it.addView(errorBinding.value.root, ConstraintLayout.LayoutParams(0, 0).apply {
                    startToStart = ConstraintSet.PARENT_ID
                    endToEnd = ConstraintSet.PARENT_ID
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                })
            }
        }
        (binding.root as? ViewGroup)?.removeView(loadingView)
        // Hidden rather than gone, so the web view keeps its space.
        binding.webview3d.inVisible()
    }

    private fun showWebLayout() {
        (binding.root as? ViewGroup)?.removeView(loadingView)
        (binding.root as? ViewGroup)?.removeView(errorBinding.value.root)
        // Starts the header's effect animation together with the web content.
        binding.effect.play()
        binding.webview3d.visible()
    }

    fun loadWeb(reload: Boolean = false) {
        // The web view stays hidden until a success or failure callback switches state.
        binding.webview3d.inVisible()
        // Added only once, centered horizontally at the fixed top margin; this needs a
        // ConstraintLayout root.
        if (loadingView.parent == null) {
            (binding.root as? ConstraintLayout)?.addView(loadingView, ConstraintLayout.LayoutParams(
                loadingSize, loadingSize
            ).apply {
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                topMargin = loadingTopMargin
            })
        }
        (binding.root as? ViewGroup)?.removeView(errorBinding.value.root)
        if (reload) {
            binding.webview3d.reload()
        } else {
            binding.webview3d.loadUrl(viewModel.buildShareUrl())
        }
    }
}

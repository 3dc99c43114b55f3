/*
 * Shows a goods preview as an embedded web page inside the base-info item's video container, with
 * a PAG loading animation and a retry error page stacked in the same container. onBindPreview
 * hides the picture and video controls and calls loadWebContent only when the URL has changed.
 * loadWebContent hides the web view, shows the spinner and clears any error page before loading.
 * The WebViewInitCase callback and onLoadFail then pick the end state: showWebPage reveals the
 * page, and showError shows the error page.
 */
package com.ralrotia.bamboo.goods.detail.itembinder

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralrotia.bamboo.base.ReportablePage
import com.ralrotia.bamboo.component.Card3DWebView
import com.ralrotia.bamboo.databinding.ErrorPageBinding
import com.ralrotia.bamboo.databinding.ItemGoodsBaseInfoBinding
import com.ralrotia.bamboo.util.BindingAdapters
import com.ralrotia.bamboo.util.PermissionHelper
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.bamboo.util.ext.inVisible
import com.ralrotia.bamboo.util.ext.isVisible
import com.ralrotia.bamboo.util.ext.setTimeLimitClickListener
import com.ralrotia.bamboo.util.ext.visible
import com.ralrotia.bamboo.web.WebViewInitCase
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.CoreBaseActivity
import org.libpag.PAGView

class GoodsH5ViewHolder(
    fragment: ReportablePage,
    permissionHelper: PermissionHelper,
    binding: ItemGoodsBaseInfoBinding
): BaseInfoBinder.BaseInfoViewHolder(binding) {
    /**
     * Last URL handed to loadWebContent; starts empty, so the first non-empty resUrl always
     * triggers a load.
     */
    private var currentUrl = ""

    private val webView = Card3DWebView(binding.root.context)

    private val webCaseLazy = lazy {
        WebViewInitCase((fragment.requireActivity() as CoreBaseActivity), webView, permissionHelper) { success ->
            // Both outcomes reveal the web page
            if (!success) {
                showWebPage()
            } else {
                showWebPage()
            }
        }
    }

    /**
     * Inflated on first access, which also happens from showWebPage and loadWebContent; its retry
     * button reloads the page already in the web view rather than loading a new URL.
     */
    private val errorBindingLazy = lazy {
        ErrorPageBinding.inflate(fragment.layoutInflater).apply {
            viewReloadClick.setTimeLimitClickListener { loadWebContent(reload = true) }
        }
    }

    private val webViewCase get() = webCaseLazy.value
    private val errBinding get() = errorBindingLazy.value


    private val loadingView : PAGView
    companion object {
        /**
         * A 32dp square, used for the spinner's centered layout params in loadWebContent.
         */
        private val LOADING_SIZE = dpToPxInt(32)
    }
    init {
        loadingView = PAGView(binding.root.context).apply {
            BindingAdapters.bindPagPath(this, "assets://pag/ani_loading.pag", true)
            play()
        }

        // Kept invisible until a load result arrives, so the spinner is the only visible content
        // while loading.
        webView.inVisible()
        webView.setBackgroundColor(0)
        // Reading webViewCase here creates WebViewInitCase during construction, so the fragment
        // must already be attached to an activity when this holder is built.
        webView.webViewCase = webViewCase
        // If the page was already revealed, a later failure keeps it on screen instead of
        // replacing it with the error page.
        webView.onLoadFail = {
            Logger.log("H5ViewHolder", "load fail")
            if (webView.isVisible() == true) {
                Logger.log("H5ViewHolder", "web is show ignore this fail")
                showWebPage()
            } else {
                showError()
            }
        }
        binding.videoContainer.addView(
            webView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onBindPreview(
        resUrl: String,
        goodsId: String,
        skuId: String
    ) {
        binding.goodsPic.gone()
        binding.videoContainer.visible()

        binding.videoClick.gone()
        binding.play.gone()

        // Rebinding the same URL, for example when the item scrolls back into view, leaves the
        // current page as it is instead of restarting the load.
        if (resUrl != currentUrl) {
            currentUrl = resUrl
            loadWebContent(resUrl, false)
        }
    }

    private fun showWebPage() {
        binding.videoContainer.removeView(loadingView)
        // removeView has no effect for a view that is not attached, so this is safe to call
        // whether or not the error page is showing.
        binding.videoContainer.removeView(errBinding.root)
        webView.visible()
    }

    private fun showError() {
        // Guards against adding the same error view twice, which would throw because it already
        // has a parent.
        if (errBinding.root.parent == null) {
            binding.videoContainer.addView(errBinding.root, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        binding.videoContainer.removeView(loadingView)
        webView.inVisible()
    }



    /**
     * With reload true, the url argument is ignored and the web view reloads whatever it last
     * loaded.
     */
    private fun loadWebContent(url: String = currentUrl, reload: Boolean = false) {
        webView.inVisible()

        if (loadingView.parent == null) {
            binding.videoContainer.addView(
                loadingView, FrameLayout.LayoutParams(LOADING_SIZE, LOADING_SIZE).apply { gravity = Gravity.CENTER }
            )
        }

        binding.videoContainer.removeView(errBinding.root)

        if (reload) {
            webView.reload()
        } else {
            webView.loadUrl(url)
        }
    }
}

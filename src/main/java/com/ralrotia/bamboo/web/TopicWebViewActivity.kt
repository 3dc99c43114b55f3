/*
 * Opens a brand's topic page in the shared web screen, adds a channel marker to the address, and
 * adds a more icon that opens a share sheet. Brand id, share text, image and page name come from
 * the launch intent on first creation and from saved state after recreation. onSaveInstanceState
 * writes them back under the same keys. The share sheet offers copy-link and report items and logs
 * each chosen channel with the brand id.
 */
package com.ralrotia.bamboo.web

import android.os.Bundle
import android.view.View
import com.ralrotia.bamboo.util.ShareHelper
import com.ralrotia.bamboo.report.ReportProxy
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.route.DMRouteUri
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DMRouteUri(host = TopicWebViewActivity.HOST_TOPIC_WEB_VIEW)
class TopicWebViewActivity : Hilt_TopicWebViewActivity() {

    companion object {
        const val HOST_TOPIC_WEB_VIEW = "topic_webview"

        /**
         * Each key names both the intent extra and the saved-state entry, so initParams and
         * onSaveInstanceState must stay in step.
         */
        const val KEY_BRAND_ID = "brand_id"
        const val KEY_SHARE_TITLE = "share_title"
        const val KEY_SHARE_DESC = "share_desc"
        const val KEY_SHARE_IMAGE = "share_image"
        const val KEY_PAGE_NAME = "page_name"
    }

    private var brandId = 0L
    private var shareTitle = ""
    private var shareDesc = ""
    private var shareImage = ""
    private var pageName = ""

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        if (bundle == null) {
            brandId = intent.getLongExtra(KEY_BRAND_ID, 0L)
            shareTitle = intent.getStringExtra(KEY_SHARE_TITLE) ?: ""
            shareDesc = intent.getStringExtra(KEY_SHARE_DESC) ?: ""
            shareImage = intent.getStringExtra(KEY_SHARE_IMAGE) ?: ""
            pageName = intent.getStringExtra(KEY_PAGE_NAME) ?: ""
        } else {
            brandId = bundle.getLong(KEY_BRAND_ID, 0L)
            shareTitle = bundle.getString(KEY_SHARE_TITLE) ?: ""
            shareDesc = bundle.getString(KEY_SHARE_DESC) ?: ""
            shareImage = bundle.getString(KEY_SHARE_IMAGE) ?: ""
            pageName = bundle.getString(KEY_PAGE_NAME) ?: ""
        }
        if (bundle == null) url = if (url.contains("?")) {
            "$url&channel=APPH5"
        } else {
            "$url?channel=APPH5"
        }
    }

    override fun getPageName(): String {
        // A missing or blank page_name extra falls back to project_page.
        return pageName.ifBlank { "project_page" }
    }

    override fun handleEnterParam(param: MutableMap<String, String>) {
        super.handleEnterParam(param)
        param[KEY_BRAND_ID] = brandId.toString()
    }

    override fun initTitleBar() {
        // The icon is added after super.initTitleBar, so the clearRightIcon call in the default
        // bar style does not remove it.
        super.initTitleBar()
        binding.title.addRightIcon(com.tencent.bamboo.R.drawable.ic_icon_detail_more, onClickListener = object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Builds the shared link from the starting url, not from the page the user has
                // navigated to, and swaps channel=APPH5 for channel=H5.
                val dialog = ShareDialog.create(shareTitle, url.replace("channel=APPH5", "channel=H5"), shareDesc, shareImage, "type_link")
                val copyItem = dialog.createCopyLinkItem()
                val reportItem = dialog.createReportItem()
                dialog.setItems(listOf(copyItem, reportItem))
                dialog.setListener(object : ShareCallback {
                    override fun onResult(shareChannel: String) {
                        ReportProxy.reportEvent("share_click", mapOf(
                            "share_id" to ShareHelper.getInstance().generateShareId(),
                            "share_type" to "project",
                            "share_type_id" to brandId.toString(),
                            "channel" to shareChannel,
                        ))
                    }
                })
                dialog.showDialog(supportFragmentManager)
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_BRAND_ID, brandId)
        outState.putString(KEY_SHARE_TITLE, shareTitle)
        outState.putString(KEY_SHARE_DESC, shareDesc)
        outState.putString(KEY_SHARE_IMAGE, shareImage)
        outState.putString(KEY_PAGE_NAME, pageName)
    }
}

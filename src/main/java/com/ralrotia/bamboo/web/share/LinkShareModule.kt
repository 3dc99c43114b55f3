/*
 * Shows a link share dialog built from the url, title, msg and imageUrl parameters, offering
 * copy-link and report items. The dialog's chosen channel goes to sendShare, which maps it through
 * the shared helper and passes the callback a JSON object holding the channel.
 */
package com.ralrotia.bamboo.web.share

import androidx.fragment.app.FragmentManager
import com.ralrotia.bamboo.error.OversizeReport
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.util.ext.showDialog
import org.json.JSONObject
import java.util.HashMap

class LinkShareModule(
    private val fragmentManager: FragmentManager,
    private val currentUrl: String,
    override var callback: ((JSONObject) -> Unit)?
) : ShareChannelTarget {

    override fun mapChannel(shareChannel: String): String {
        return ShareChannelTarget.ShareChannelHelper.resolveChannel(this, shareChannel)
    }

    fun sendShare(shareChannel: String) {
        ShareChannelTarget.ShareChannelHelper.sendShareResult(this, shareChannel)
    }

    fun shareLink(params: HashMap<String, String>) {
        val linkUrl = params["url"] ?: ""
        val title = params["title"] ?: ""
        val shareMsg = params["msg"] ?: ""
        val imageUrl = params["imageUrl"] ?: ""
        // Only imageUrl is length-checked. A 30000-character value is reported under link_imageUrl
        // and the dialog is skipped, while long titles or messages pass.
        if (imageUrl.length > 24576) {
            OversizeReport("link_imageUrl", imageUrl.length, currentUrl)
            return
        }
        ShareDialog.newInstance(title, linkUrl, shareMsg, imageUrl, "type_link").apply {
            setItems(listOf(createCopyLinkItem(), createReportItem()))
            setListener(object :ShareCallback {
                override fun onResult(shareChannel: String) {
                    this@LinkShareModule.sendShare(shareChannel)
                }
            })
        }.showDialog(fragmentManager)
    }

}

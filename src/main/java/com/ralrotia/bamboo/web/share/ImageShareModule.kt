/*
 * Shows an image share dialog built from bridge parameters and reports the chosen channel back
 * through callback. shareImage stops on an overlong image URL. Otherwise it builds the dialog with
 * copy-link and save items and routes its result to sendShare, which maps the channel through the
 * shared helper.
 */
package com.ralrotia.bamboo.web.share

import androidx.fragment.app.FragmentManager
import com.ralrotia.bamboo.error.OversizeReport
import com.ralrotia.bamboo.share.ShareCallback
import com.ralrotia.bamboo.share.ShareDialog
import com.ralrotia.bamboo.util.ext.showDialog
import org.json.JSONObject
import java.util.HashMap

class ImageShareModule(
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

    fun shareImage(params: HashMap<String, String>) {
        val imageUrl = params["imageUrl"] ?: ""
        // A 30000-character imageUrl is over 24576, so an OversizeReport is created and no dialog
        // appears; a missing key becomes empty and passes.
        if (imageUrl.length > 24576) {
            OversizeReport("imageUrl", imageUrl.length, currentUrl)
            return
        }
        ShareDialog.newInstance("", "", "", imageUrl, "type_image").apply {
            setItems(listOf(createCopyLinkItem(), createSaveItem()))
            setListener(object :ShareCallback {
                override fun onResult(shareChannel: String) {
                    this@ImageShareModule.sendShare(shareChannel)
                }
            })
        }.showDialog(fragmentManager)
    }
}

/*
 * Handles the "Goods" bridge call showGetGoodsSuccess by building view data from the request and
 * showing a success dialog on the given fragment manager. Any other action is logged and refused
 * with false.
 */
package com.ralrotia.bamboo.web.plugin

import androidx.fragment.app.FragmentManager
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessDialog
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeSuccessViewData
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.showDialog
import com.ralrotia.commonutils.log.Logger
import com.tencent.bamboo.R
import java.net.URLDecoder
import webview.jsbridge.JsRequest

class GoodsJsModule(private val fragmentManager: FragmentManager) : JsApiModule("Goods") {

    override fun handleRequest(request: JsRequest?): Boolean {
        super.handleRequest(request)
        when (request?.action) {
            "showGetGoodsSuccess" -> {
                // Without a title the page gets the app's default purchase-success title, while
                // previewUrl and productType fall back to empty strings.
                val title: String =
                    request.paraMap["title"] ?: getString(R.string.buy_goods_success_title)
                val previewUrl: String =
                    request.paraMap["previewUrl"] ?: ""
                val productType: String = request.paraMap["productType"] ?: ""
                val viewData = GoodsExchangeSuccessViewData(
                    title = title,
                    previewUrl = previewUrl,
                    productType = productType
                )
                Logger.debug("GoodsJsModule", "call showGetGoodsSuccess param $viewData")
                // The method returns true right after showing the dialog; nothing is sent back to
                // the page.
                showDialog(GoodsExchangeSuccessDialog.newInstance(viewData), fragmentManager)
            }
            else -> {
                Logger.info("GoodsJsModule", "request [${request?.action}] is not support")
                return false
            }
        }
        return true
    }

    /**
     * Bridge entry, which routes straight into handleRequest.
     */
    override fun handleJsRequest(request: JsRequest?): Boolean {
        return handleRequest(request)
    }

}

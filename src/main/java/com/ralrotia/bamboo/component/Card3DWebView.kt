/*
 * A web view whose client sends navigation to the plugin handler and reports load errors through a
 * callback. On each touch-down it also decides whether its parent may take over the gesture.
 */
package com.ralrotia.bamboo.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ralrotia.bamboo.web.WebViewInitCase
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 3D卡片网页：链接交给 webViewCase 的插件处理，页面加载失败时回调 onLoadFail
 */
class Card3DWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var webViewCase: WebViewInitCase? = null

    var onLoadFail: (() -> Unit)? = null

    init {
        webViewClient = object : WebViewClient() {
            // With no handler set the result is false, so the web view loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                webViewCase?.shouldOverrideUrl(view, url) ?: false

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                onLoadFail?.invoke()
            }
        }
    }

    /** Window y of the owner row: touches that start above it turn the card, so no parent takes them. */
    private var canMoveY = 0

    fun setCanMoveY(y: Int) {
        canMoveY = y
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The choice is made once per gesture, at ACTION_DOWN. With canMoveY at 800, a touch
            // at rawY 500 stops the parent intercepting, while one at 900 lets the parent scroll.
            // With the default of 0, the parent keeps its gestures.
            parent?.requestDisallowInterceptTouchEvent(event.rawY < canMoveY)
        }
        return super.onTouchEvent(event)
    }
}

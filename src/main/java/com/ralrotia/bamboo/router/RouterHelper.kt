package com.ralrotia.bamboo.router

import com.ralrotia.commonutils.log.Logger
import com.ralrotia.route.DMRouter
import com.ralrotia.bamboo.report.ReportProxy
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

/**
 * 路由打开帮助类
 */
object RouterHelper {

    private const val TAG = "RouterHelper"

    fun openUrl(url: String, outsideUrlJump: Boolean = false) {
        // Any URL starting with "http" takes this branch, https included.
        if (url.startsWith("http")) {
            DMRouter.getInstance()
                .build("webview")
                .withValue("url", url)
                .jump()
        } else {
            // A malformed URI and a decoding failure in parseQueryParams both end on the splash
            // page with the caller finished.
            try {
                routeByScheme(url, outsideUrlJump)
            } catch (e: URISyntaxException) {
                jumpToSplash()
            } catch (e: UnsupportedEncodingException) {
                jumpToSplash()
            }
        }
    }

    private fun jumpToSplash() {
        DMRouter.getInstance()
            .build("splash")
            .needFinishCaller(true)
            .jump()
    }

    /**
     * 通过scheme解析，正确的schema为 zz://host?queryParam=xx
     */
    @Throws(UnsupportedEncodingException::class, URISyntaxException::class)
    private fun routeByScheme(url: String, outsideUrlJump: Boolean) {
        val uri = URI(url)

        val scheme = uri.scheme ?: ""
        // java.net.URI leaves host null when the authority is not a valid host name, so the raw
        // authority is used instead; an empty host is still passed to build.
        val host = uri.host ?: uri.authority ?: ""
        val query = uri.rawQuery

        Logger.debug(TAG, "scheme is $scheme, host is $host, query is $query")

        if ("zz" != scheme && "huanhe" != scheme) {
            // 安全措施: 拒绝接受此非法的url拉起app
            Logger.debug(TAG, "invalid url $url, 拒绝接受此非法的url")
            return
        }

        val paramsMap = parseQueryParams(query)
        val needFinishCaller = paramsMap["finish"]?.let { it == "1" } ?: false

        paramsMap["event"]?.apply {
            ReportProxy.reportEvent(this, paramsMap)
        }

        val routerBuilder = DMRouter.getInstance()
            .build(host)

        paramsMap.forEach {
            routerBuilder.withValue(it.key, it.value)
        }

        // The flag is added only when true, so targets see it as absent rather than false.
        if (outsideUrlJump) {
            routerBuilder.withValue("outsideUrlJump", true)
        }

        routerBuilder.needFinishCaller(needFinishCaller)
        routerBuilder.jump()
    }

    /**
     * 解析url后面拼接的参数
     */
    @Suppress("Deprecation")
    @Throws(UnsupportedEncodingException::class)
    fun parseQueryParams(query: String?): Map<String, String> {
        // LinkedHashMap keeps parameters in query order, and a repeated key keeps its last value.
        val paramsMap = LinkedHashMap<String, String>()
        query.let {
            if (query.isNullOrEmpty()) {
                return paramsMap
            }
            // Pieces without '=' are dropped, and only the first '=' splits, so "a=b=c" gives key
            // "a" and value "b=c". Keys stay encoded while values are URL-decoded, which turns '+'
            // into a space.
            query.split("&").forEach { str ->
                val eqIndex = str.indexOf("=")
                if (eqIndex != -1) {
                    val param = str.substring(0, eqIndex)
                    val value = URLDecoder.decode(str.substring(eqIndex + 1, str.length), "UTF-8")
                    paramsMap[param] = value
                }
            }
        }

        return paramsMap
    }
}

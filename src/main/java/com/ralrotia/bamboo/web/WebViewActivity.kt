/*
 * Hosts an embedded browser screen that is reached by route, and sets up its title bar from intent
 * extras and a query parameter on the page address. onCreate fixes the order: inflate the binding,
 * read parameters from the intent or saved state, build the title bar, attach the browser clients,
 * then load the address or hand it to an outside app. Link navigation is delegated to
 * WebViewInitCase. File inputs go out through the chrome client and come back via
 * onActivityResult. Subclasses extend the screen by overriding initParams, initTitleBar and
 * shouldOverrideUrlLoadingURL.
 */
package com.ralrotia.bamboo.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ralrotia.bamboo.databinding.ActivityWebViewBinding
import com.ralrotia.bamboo.report.PageReporter
import com.ralrotia.bamboo.util.StatusBarHelper
import com.ralrotia.bamboo.router.RouterHelper
import com.ralrotia.bamboo.scheme.SchemeHandler
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.gone
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.route.DMRouteUri
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import okio.ByteString.Companion.decodeBase64
import webview.jsbridge.FileChooserClient
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.util.Locale

@AndroidEntryPoint
@DMRouteUri(host = WebViewActivity.HOST_WEB_VIEW)
open class WebViewActivity : Hilt_WebViewActivity(), PageReporter {

    // <editor-fold defaultstate="collapsed" desc="Companion">
    companion object {
        const val HOST_WEB_VIEW = "webview"

        const val KEY_URL = "url"
        const val KEY_SHOW_TITLE = "show_title"
        const val KEY_IS_FULL_SCREEN = "is_full_screen"

        const val KEY_TITLE = "title"
        const val KEY_ENCODE = "encode"

        const val KEY_TITLE_BAR_STYLE = "full"

        /**
         * Only these schemes are ever handed to other apps, and the match is exact and
         * case-sensitive.
         */
        private val EXTERNAL_SCHEMES = arrayListOf("weixin", "wtloginmqq", "qqnews")
        private val TITLE_PADDING = dpToPxInt(18)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Field">
    protected lateinit var binding: ActivityWebViewBinding

    /**
     * Lazy because it needs binding, which exists only after onCreate inflates it; initWebView
     * touches it so it is built before the clients are attached and before the first load.
     */
    protected val initCase by lazy { WebViewInitCase(this, binding.webView) }

    /**
     * Set in initParams and never updated on in-page navigation, so it holds the starting address;
     * a subclass may rewrite it after calling super.initParams.
     */
    var url = ""

    /**
     * 标题。
     * * 如果 intent 中传入了 [KEY_TITLE]，不显示网页中的标题
     * * 否则显示网页中的标题
     */
    private var title = ""

    private var showTitle = true
    private var isFullScreen = false

    /**
     * Keeps the file-chooser state, so the same instance receives the launcher and is later fed
     * the activity result.
     */
    private val chromeClient = object : FileChooserClient() {
        override fun onReceivedTitle(view: WebView?, newTitle: String?) {
            super.onReceivedTitle(view, newTitle)
            updateTitle(newTitle ?: "")
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Method">
    private fun initWebView() {
        // 触发 initCase 的初始化
        initCase
        binding.webView.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    this@WebViewActivity,
                    com.tencent.bamboo.R.color.transparent
                )
            )
            // 用来支持 input 的文件系统
            chromeClient.setLauncher(object : FileChooserClient.IntentLauncher {
                override fun launch(intent: Intent?, requestCode: Int) {
                    // Goes through the open startNewActivity so that subclasses can change how the
                    // chooser is launched.
                    startNewActivity(intent!!, requestCode)
                }
            })
            webChromeClient = chromeClient
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return shouldOverrideUrlLoadingURL(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Logger.info("WebViewActivity", "page finish url:${view?.url}")
                    updateTitle(view?.title ?: "")
                }

                override fun onReceivedError(
                    webView: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    super.onReceivedError(webView, errorCode, description, failingUrl)
                }

                override fun onReceivedError(
                    webView: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(webView, request, error)
                }
            }
        }
    }

    //region 打开外部App
    /**
     * 尝试打开外部应用，是否打开取决于 scheme 是否在{[EXTERNAL_SCHEMES]}中且能否被处理
     *
     * @param url URL
     * @return true if open success
     */
    private fun tryOpenExternalApp(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val isExternalScheme = EXTERNAL_SCHEMES.firstOrNull { it == scheme } != null
        // Both checks must pass; an allowed scheme that no app can handle falls through to loading
        // in the browser.
        if (isExternalScheme && SchemeHandler.canResolveScheme(this, url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            return true
        }
        return false
    }

    private fun loadUrlOrExternal(url: String) {
        if (!tryOpenExternalApp(url)) {
            binding.webView.loadUrl(url)
        }
    }
    //endregion

    open fun startNewActivity(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    private fun decodeUrl(url: String): String {
        if (url.isEmpty()) {
            return url
        }
        // Decoding applies only to the intent extra and never to a restored url, which was saved
        // already decoded. The flag is compared case-insensitively, so BASE64 also counts.
        val encode = intent.getStringExtra(KEY_ENCODE)?.lowercase(Locale.getDefault())
        return if (encode == "base64") {
            // Invalid Base64 makes decodeBase64 return null, and the raw string is then used
            // unchanged.
            val decodedString = url.decodeBase64()?.utf8() ?: url
            decodedString
        } else {
            url
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Protected Method">
    protected open fun initParams(bundle: Bundle?) {
        if (bundle != null) {
            url = bundle.getString(KEY_URL) ?: ""
            showTitle = bundle.getBoolean(KEY_SHOW_TITLE, true)
            isFullScreen = bundle.getBoolean(KEY_IS_FULL_SCREEN, isFullScreen)
        } else {
            url = decodeUrl(intent.getStringExtra(KEY_URL) ?: "")
            showTitle = intent.getBooleanExtra(KEY_SHOW_TITLE, true)
            isFullScreen = intent.getBooleanExtra(KEY_IS_FULL_SCREEN, isFullScreen)
        }
    }

    private fun updateTitle(newTitle: String?) {
        // Skips titles that start with http, such as an address shown in place of a page title, so
        // the bar keeps its previous text.
        if (newTitle != null && newTitle.startsWith("http")) {
            return
        }
        if (showTitle && title.isEmpty()) {
            binding.title.setMiddleText(newTitle ?: title)
        }
    }

    private fun applyTitleBarStyle() {
        val uri = try {
            URI(url.filter { it != '#' })
        } catch (e: URISyntaxException) {
            URI("")
        }

        val params = RouterHelper.parseQueryParams(uri.query)

        // Without a full parameter the default mode is used, and a null result from fromValue
        // leaves the bar as initTitleBar built it.
        val style =
            BackgroundMode.fromValue(params[KEY_TITLE_BAR_STYLE] ?: BackgroundMode.Default.value)
        when (style) {
            BackgroundMode.Transparent -> {
                // Lets the page draw under the status bar behind a clear title bar, with top
                // padding of the status bar height keeping the icons below it.
                binding.root.fitsSystemWindows = false
                binding.title.setMiddleTextVisibility(View.GONE)
                binding.title.setPaddingRelative(
                    0,
                    StatusBarHelper.getStatusBarHeight(this),
                    0,
                    0
                )
                binding.title.setBackgroundColor(com.ralrotia.bamboo.util.ext.getColor(com.tencent.bamboo.R.color.transparent))
            }

            BackgroundMode.Default -> {
                // Pins the browser's top to the title bar's bottom so the page starts below the
                // bar.
                val set = ConstraintSet().apply {
                    clone(binding.root as? ConstraintLayout)
                    connect(
                        com.tencent.bamboo.R.id.web_view,
                        ConstraintSet.TOP,
                        com.tencent.bamboo.R.id.title,
                        ConstraintSet.BOTTOM
                    )
                }
                set.applyTo(binding.root as? ConstraintLayout)
                // Clears the icons added so far, including the back icon from initTitleBar; icons
                // that subclasses add after super.initTitleBar are kept.
                binding.title.clearLeftIcon()
                binding.title.clearRightIcon()
                binding.title.contentStartPadding = TITLE_PADDING
                binding.title.contentEndPadding = TITLE_PADDING
            }

            BackgroundMode.None -> {
                binding.root.fitsSystemWindows = false
                binding.title.gone()
            }

            null -> {}
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Override">
    protected open fun initTitleBar() {
        // Full screen skips the back icon, the title and the query-driven style, so
        // applyTitleBarStyle never runs.
        if (isFullScreen) {
            binding.root.fitsSystemWindows = false
            binding.title.gone()
            return
        }
        binding.title.addLeftIcon(onClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        if (showTitle) {
            // Storing the intent title here is what later stops page titles from replacing it in
            // updateTitle.
            title = intent.getStringExtra(KEY_TITLE) ?: ""
            binding.title.setMiddleText(title)
        }
        applyTitleBarStyle()
    }

    override fun isStatusBarFullScreen(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 文件选择的请求码
        if (requestCode == 1) {
            chromeClient.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is no
        // history left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initParams must run before initTitleBar, which reads showTitle, isFullScreen and url.
        // Loading must follow initWebView so that the clients are in place for the first request.
        initParams(savedInstanceState)
        initTitleBar()
        initWebView()
        loadUrlOrExternal(url)
    }

    override fun getPageName(): String = "web"

    override fun onResume() {
        super.onResume()
        PageReporter.PageReporterHelper.reportPageEnter(this)
    }

    override fun onPause() {
        super.onPause()
        PageReporter.PageReporterHelper.reportPageExit(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // title is not saved; initTitleBar reads it from the intent again after recreation.
        outState.putString(KEY_URL, url)
        outState.putBoolean(KEY_SHOW_TITLE, showTitle)
        outState.putBoolean(KEY_IS_FULL_SCREEN, isFullScreen)
    }

    open fun shouldOverrideUrlLoadingURL(view: WebView, url: String): Boolean {
        return initCase.shouldOverrideUrl(view,url)
    }
    // </editor-fold>
    // </editor-fold>
}

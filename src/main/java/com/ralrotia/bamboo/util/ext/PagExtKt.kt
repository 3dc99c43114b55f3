package com.ralrotia.bamboo.util.ext

import com.ralrotia.bamboo.util.BindingAdapters
import com.ralrotia.bamboo.util.DownloadProxy
import com.ralrotia.bamboo.util.UrlNameMapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.libpag.PAGView
import java.lang.ref.WeakReference

/**
 * 根据 URL 生成缓存键
 * @param url pag 资源的 URL 地址
 * @return 缓存键名
 */
private fun toCacheKey(url: String): String {
    return UrlNameMapper.getFileName(url)
}

/**
 * 设置 PAG 资源 URL 的扩展函数
 * 支持网络资源下载和本地资源加载
 *
 * @receiver PAGView PAG 视图控件
 * @param url pag 资源的 URL 或本地路径
 * @param isLoop 是否循环播放，默认为 true
 */
fun PAGView.setPagUrl(url: String,isLoop: Boolean = true) {
    // Anything starting with http, https included, is downloaded into pagCache; everything else is
    // treated as a local path.
    if(url.startsWith("http")){
        val cacheKey = toCacheKey(url)
        // The weak reference lets the view be released during the download; if it is gone, nothing
        // is bound or played.
        val viewRef = WeakReference(this@setPagUrl)
        val appContext = context.applicationContext
        MainScope().launch {
            val downloadProxy = DownloadProxy()
            val success = downloadProxy.downloadFile(url, "pagCache", cacheKey, appContext)
            viewRef.get()?.apply {
                BindingAdapters.bindPagPath(this, success,isLoop)
                this.play()
            }
        }
    }else{
        BindingAdapters.bindPagPath(this,url,loop = isLoop)
        this.play()
    }
}

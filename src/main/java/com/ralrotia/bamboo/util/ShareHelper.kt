/*
 * Holds one lazily created share helper that sets the share SDK's QQ and WeChat app ids when it is
 * first created, then forwards share requests to ShareManager.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.manager.getUid
import report.ProgressListener
import report.ReportData
import social.share.sdk.ShareManager

/**
 * 分享工具类
 */
class ShareHelper private constructor() {
    companion object ShareIdManager {
        /**
         * Renaming the getter avoids a JVM signature clash with the getInstance function below.
         */
        @get:JvmName("instance")
        val instance: ShareHelper by lazy {
            ShareHelper()
        }

        fun getInstance(): ShareHelper = instance
    }

    init {
        // 初始化分享SDK配置
        ShareManager.getInstance().setQqAppId("YOUR_QQ_APP_ID")
        ShareManager.getInstance().setWechatAppId("YOUR_WECHAT_APP_ID")
    }


    /**
     * 生成分享ID
     */
    fun generateShareId(): String {
        // Joins the user id and the current millisecond as uid_millis, so two calls within the
        // same millisecond give the same id.
        return "${getUid()}_${System.currentTimeMillis()}"
    }
    /**
     * 分享内容到指定渠道
     * @param shareEntity 分享实体
     * @param channel 分享渠道
     * @param context 上下文
     * @param listener 分享进度Listener
     */
     fun share(
        shareEntity: ReportData, 
        channel: Int, 
        context: Context = AppContextHolder.getAppContext(),
         listener: ProgressListener? = null
    ) {
        // 调用分享SDK
        ShareManager.getInstance().share(context, shareEntity, channel,listener)
    }
}

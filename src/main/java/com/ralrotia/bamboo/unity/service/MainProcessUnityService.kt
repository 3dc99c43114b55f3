/*
 * Bound service that answers IUnityAidlInterface requests by looking up the CommandHandler for the
 * command number and returning that handler's reply.
 */
package com.ralrotia.bamboo.unity.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import com.ralrotia.bamboo.IUnityAidlInterface

class MainProcessUnityService : Service() {

    private val binder: IUnityAidlInterface.Stub by lazy {
        object : IUnityAidlInterface.Stub() {
            override fun request(cmd: Int, params: String?, args: Bundle?): String {
                // An unmapped command or a null reply yields an empty string, so the request
                // returns a non-null String.
                return commandMap[cmd]?.handle(params, args) ?: ""
            }
        }
    }

    // 命令 1：上报事件
    private val commandMap: ArrayMap<Int, CommandHandler> by lazy {
        // Command 1 is the only entry, so any other number reaches the empty-string fallback
        // above.
        arrayMapOf<Int, CommandHandler>(1 to ReportParamsHandler())
    }

    /**
     * 客户端绑定时调用
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * 客户端启动时调用
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}

/*
 * Times network requests. onRequest, onResponse and onError each wrap the request in an event
 * stamped with elapsed realtime and send it to an unlimited channel from an IO coroutine. One
 * consumer coroutine, started at construction, records the start clock under the request key; on
 * the matching success or failure it removes that entry and computes the elapsed time. Successes
 * reach onReqSuccess only when slower than slowThreshold, while failures reach onReqFail whatever
 * their duration. Success and failure events whose key has no recorded start are dropped.
 */
package elvera

import android.os.SystemClock
import androidx.collection.ArrayMap
import app.net.interceptor.Interceptor
import app.net.model.ErrorResponse
import app.net.model.Request
import app.net.model.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class ReqStatisticsInterceptor : Interceptor {

    var onReqSuccess: ((req: Request, rsp: Response, elapsedTimeMs: Long) -> Unit)? = null
    var onReqFail: ((req: Request, errorRsp: ErrorResponse, elapsedTimeMs: Long) -> Unit)? = null

    /**
     * Milliseconds; successes at or below this value are not reported, and failures ignore it.
     */
    var slowThreshold = 500L

    /**
     * 正常情况下, 同一个请求, onRequest, onResponse/onError成对出现
     * 以请求的key保存每一次请求的开始时间, 成功或失败后remove掉
     */
    private val pendingStartClock = ArrayMap<String, ReqInfo>()

    /**
     * 所有事件, 通过管道处理
     */
    private val channel = Channel<Any>(Channel.UNLIMITED)

    init {
        // The consumer starts at construction, so events sent by the first onRequest are
        // processed.
        startChannelLoop()
    }

    /**
     * 大于阀值, 就回调
     */
    private fun reportSlowSuccess(req: Request, rsp: Response, startClock: Long, endClock: Long) {
        val elapsedTimeMs = endClock - startClock
        // Strictly greater: with start 1000 and end 1600, 600 > 500 fires the callback, but an
        // elapsed time of exactly 500 does not.
        if (elapsedTimeMs > slowThreshold) {
            onReqSuccess?.invoke(req, rsp, elapsedTimeMs)
        }
    }

    /**
     * 记录请求开始时间
     */
    private fun recordStart(before: ReqBeforeChannel) {
        // 存上面, 成功或失败时使用
        pendingStartClock[before.req.key()] = ReqInfo(before.clock)
    }

    /**
     * 处理失败事件
     */
    private fun finishFail(failChannel: ReqFailChannel) {
        // Removing the entry also means a second event for the same key finds null and reports
        // nothing; a repeated onRequest for one key overwrites the earlier start.
        val startClock = pendingStartClock.remove(failChannel.req.key())
        if (startClock != null) {
            onReqFail?.invoke(failChannel.req, failChannel.rspErr, failChannel.clock - startClock.startClock)
        }
    }

    /**
     * 处理成功事件
     */
    private fun finishSuccess(successChannel: ReqSuccessChannel) {
        val startClock = pendingStartClock.remove(successChannel.req.key())
        if (startClock != null) {
            reportSlowSuccess(successChannel.req, successChannel.rsp, startClock.startClock, successChannel.clock)
        }
    }

    /**
     * 从管道中取事件处理
     */
    private fun startChannelLoop() {
        // Only this single coroutine reads or writes pendingStartClock, so the ArrayMap needs no
        // lock.
        CoroutineScope(Dispatchers.IO).launch {
            // Handles events one at a time in the order they arrive in the channel; events of any
            // other type are ignored.
            for (event in channel) {
                when (event) {
                    is ReqBeforeChannel -> {
                        recordStart(event)
                    }
                    is ReqSuccessChannel -> {
                        finishSuccess(event)
                    }
                    is ReqFailChannel -> {
                        finishFail(event)
                    }
                }
            }
        }
    }

    override fun onRequest(req: Any) {
        super.onRequest(req)
        if (req is Request) {
            // The timestamp is read inside the launched coroutine, after dispatch to the IO pool,
            // not at the moment onRequest is called.
            CoroutineScope(Dispatchers.IO).launch {
                channel.send(ReqBeforeChannel(req, SystemClock.elapsedRealtime()))
            }
        }
    }

    override fun onError(req: Any, errRsp: Any) {
        super.onError(req, errRsp)
        // Both arguments must have the expected types, otherwise the event is skipped and the
        // pending start stays in the map.
        if (req is Request && errRsp is ErrorResponse) {
            CoroutineScope(Dispatchers.IO).launch {
                channel.send(ReqFailChannel(req, errRsp, SystemClock.elapsedRealtime()))
            }
        }
    }

    override fun onResponse(req: Any, rsp: Any) {
        super.onResponse(req, rsp)
        if (req is Request && rsp is Response) {
            CoroutineScope(Dispatchers.IO).launch {
                channel.send(ReqSuccessChannel(req, rsp, SystemClock.elapsedRealtime()))
            }
        }
    }
}

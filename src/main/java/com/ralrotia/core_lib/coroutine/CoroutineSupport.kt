/*
 * Wraps a host-supplied scope so that coroutines started here can show and close a loading
 * indicator and send failures to a toast handler. Both helpers look these handlers up only in the
 * context argument they are given. Passing uiContext turns this on; the default empty context
 * skips it.
 */
package com.ralrotia.core_lib.coroutine

import app.net.ApiException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 封装协程支持
 */
interface CoroutineSupport {

    /**
     * 协程域作用域
     * 子类需要实现 封装这个作用域 让使用者感觉是window/fragment自己内部实现的
     */
    val mainScope: CoroutineScope

    /**
     * 加载异常处理
     * 一开始加载
     * 正常处理完毕
     * 有异常处理完毕
     *
     */
    val loadingContext: ContextExceptionHandler
    /**
     * toast异常处理
     * 提示用户某个处理结果
     *
     */
    val toastContext: ToastExceptionHandler
    /**
     * 协程的 UI 绘制context
     */
    val uiContext: CoroutineContext
        get() = loadingContext + toastContext

    /**
     * 因为对[mainScope]进行了封装 内部实现了取消作用域
     */
    fun cancel() {
        // Cancels every coroutine started by async or launch here, since all of them run in
        // mainScope.
        mainScope.cancel()
    }


    /**
     * 启动协程
     * start：CoroutineStart.LAZY 为懒加载模式 只有调用await()才会开始
     */
    fun <T> async(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend () -> T
    ): Deferred<T> {

        // Exceptions thrown by block are not caught here; the returned Deferred keeps them and
        // await throws them again.
        return mainScope.async(context, start) {
            try {
                //打开 加载框
                context[ContextExceptionHandler.Key]?.showMessage()
                // The finally block closes the indicator whether block returns, throws or is
                // cancelled.
                block()
            } finally {
                //关闭进度条
                context[ContextExceptionHandler.Key]?.invokeContextCallback()
            }
        }
    }

    /**
     * 启动协程
     * @param msg 统一异常消息提示
     * @param loadTip 内置加载框 文字提示
     * @param showLoading  弹出内置加载显示框 是否可见
     * @param onComplete 协程执行完成回调
     * @param onError 错误触发回调
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        msg: String? = null,
        loadTip: String = "",
        showLoading: Boolean = false,
        onComplete: (suspend CoroutineScope.() -> Unit)? = null,
        onError: (suspend CoroutineScope.(ex: Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return mainScope.launch(context, start) {
            // Only CodeException and ApiException are handled; any other exception goes up to
            // mainScope. The finally block closes the indicator and then runs onComplete, in every
            // outcome.
            try {
                //打开 加载框
                context[ContextExceptionHandler.Key]?.showMessage(loadTip, showLoading)
                block()
            } catch (e: CodeException) {
                context[ToastExceptionHandler.Key]?.handleException(context, e)
                onError?.invoke(this, e)
            } catch (e: ApiException) {//服务器返回异常处理 例如：无法连接服务器
                var ex = e
                if (msg != null) {
                    // If msg is given, the toast shows msg in place of the server text, keeping
                    // the type, code and data.
                    ex = ApiException(e.type, e.code, msg, e.data)
                }
                context[ToastExceptionHandler.Key]?.handleException(context, ex)
                // onError receives the original exception, not the copy that carries msg.
                onError?.invoke(this, e)
            } finally {
                //关闭进度条
                context[ContextExceptionHandler.Key]?.invokeContextCallback()
                //协程执行完成
                onComplete?.invoke(this)
            }
        }
    }

}

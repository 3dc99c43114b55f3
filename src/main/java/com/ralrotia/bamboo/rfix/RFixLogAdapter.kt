/*
 * Routes RFix SDK log calls to the app Logger, maps verbose to info, and drops the throwable from
 * the error and warning overloads.
 */
package com.ralrotia.bamboo.rfix

import com.ralrotia.commonutils.log.Logger
import com.tencent.rfix.loader.log.IRFixLog

class RFixLogAdapter : IRFixLog {

    override fun d(tag: String?, msg: String?) {
        Logger.debug(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        Logger.error(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        Logger.info(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        Logger.info(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        Logger.warn(tag, msg)
    }

    override fun e(tag: String?, msg: String?, throwable: Throwable?) {
        Logger.error(tag, msg)
    }

    override fun w(tag: String?, msg: String?, throwable: Throwable?) {
        Logger.warn(tag, msg)
    }
}

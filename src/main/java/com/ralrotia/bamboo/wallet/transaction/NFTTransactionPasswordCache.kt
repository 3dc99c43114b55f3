/*
 * Holds a nullable has-password flag, where null means unknown, and resets it to null on each
 * LogoutEvent.
 */
package com.ralrotia.bamboo.wallet.transaction

import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class NFTTransactionPasswordCache {
    var cachedHasPassword: Boolean? = null
    
    init {
        // The channel key is the event class's qualified name, and the payload is ignored.
        LiveEventBus.get<Any>(LogoutEvent::class.qualifiedName!!)
                .observeForever {
                    clear()
                }
    }

    fun clear() {
        cachedHasPassword = null
    }
}

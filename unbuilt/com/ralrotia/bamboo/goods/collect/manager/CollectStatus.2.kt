package com.ralrotia.bamboo.goods.collect.manager

import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import androidx.databinding.ObservableField
import com.jeremyliao.liveeventbus.LiveEventBus

class CollectStatus {

    init {
        // observeForever has no lifecycle owner, so this observer lives as long as the instance.
        LiveEventBus.get(LoginSuccessEvent::class.qualifiedName).observeForever {
            clearFlag()
        }
    }

    /**
     * Null means unknown, until a list query sets it.
     */
    val collectFlag = ObservableField<Boolean>()

    private fun clearFlag() {
        collectFlag.set(null)
    }

}

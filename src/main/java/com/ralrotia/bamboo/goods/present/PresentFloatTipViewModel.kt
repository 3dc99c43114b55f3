/*
 * Exposes the shared unread-present state to the float tip and handles a tap on it.
 */
package com.ralrotia.bamboo.goods.present

import androidx.lifecycle.LiveData
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentUnread
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The float tip of received presents on the home screen.
 */
@HiltViewModel
class PresentFloatTipViewModel @Inject constructor(
    nFTPresentModel: NFTPresentModel,
    private val nFTPresentManager: NFTPresentManager,
) : BaseViewModel() {
    /**
     * The same LiveData object NFTPresentModel holds, so every tip sees the value last set by an
     * IM notice or a clear.
     */
    val unreadLiveData: LiveData<NFTPresentUnread?> = nFTPresentModel.unreadLiveData

    /**
     * Opening the messages reads the presents, so the tip goes away.
     */
    fun openMessages() {
        // The unread state is cleared before the jump, so observers hide the tip right away.
        nFTPresentManager.clearUnread()
        DMRouter.getInstance().build("collectMessage").jump()
    }
}

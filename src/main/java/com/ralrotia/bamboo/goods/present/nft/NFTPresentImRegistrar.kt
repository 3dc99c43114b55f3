/*
 * Connects present notices to IM handling. Building this object registers
 * NFTPresentUnreadInterceptor for the NFT present group action type, so those messages update the
 * unread state.
 */
package com.ralrotia.bamboo.goods.present.nft

import com.ralrotia.bamboo.im.receive.ImReceiveHandler
import xplan.comm.im.mvp.InteractionMsgOuterClass.InteractionGroupActionType

/**
 * Registers the present notice handler when built.
 */
class NFTPresentImRegistrar(
    imReceiveHandler: ImReceiveHandler,
    unreadInterceptor: NFTPresentUnreadInterceptor,
) {
    init {
        imReceiveHandler.registerGroupInterceptor(
            InteractionGroupActionType.InteractionGroupActionNFTPresent,
            unreadInterceptor,
        )
    }
}

package com.ralrotia.bamboo.goods.present.nft

/**
 * Posted after a collectible was given away.
 */
data class NFTPresentSuccessEvent(val nftId: Long)

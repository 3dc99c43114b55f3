/*
 * View model for giving a collectible. It delegates config reads and the gift request to
 * NFTPresentManager. toPresentNFT gates the giving page on a set payment password. isSelfAddress
 * lets the page refuse the user's own id or wallet as the receiver. limitDay, isPresentEnabled and
 * openWebPage all read the present config last parsed by the manager.
 */
package com.ralrotia.bamboo.goods.present

import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordRepository
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.route.DMRouter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Giving a collectible: the entry from the collection detail, the self check and the gift itself.
 */
@HiltViewModel
class NFTPresentViewModel @Inject constructor(
    private val nFTPresentManager: NFTPresentManager,
    private val passwordRepository: NFTTransactionPasswordRepository,
    private val userInfoProfile: UserInfoProfile,
    private val walletManager: WalletManager,
) : BaseViewModel() {

    /**
     * Days a collectible is held before it can be given.
     */
    val limitDay: Int get() = nFTPresentManager.getLimitDay()

    /**
     * Reads the enable flag of the cached config. It is false while no config has been parsed.
     */
    fun isPresentEnabled(): Boolean = nFTPresentManager.canPresent()

    fun openWebPage() {
        DMRouter.getInstance().build("webview").withValue("url", nFTPresentManager.getRuleUrl()).jump()
    }

    /**
     * The target is the user's own id or one of the user's wallet addresses.
     */
    suspend fun isSelfAddress(targetId: String): Boolean =
        targetId == userInfoProfile.getUserId().toString() ||
            walletManager.getWalletList().wallets.any { it.walletAddress.equals(targetId, ignoreCase = true) }

    /**
     * Exceptions from the request reach the caller unchanged. The success event is posted inside
     * the manager.
     */
    suspend fun presentNFT(nftId: Long, target: String, password: String) {
        nFTPresentManager.presentNFT(nftId, target, password)
    }

    /**
     * Opens the giving page; without a payment password the user sets one first.
     */
    suspend fun toPresentNFT(nftId: Long, goodsId: Long, skuId: Long) {
        // For example, with no password set, the user is sent to transactionPassword and
        // goodsPresent is not opened; the caller must invoke this again later.
        if (!passwordRepository.hasSetPassword()) {
            DMRouter.getInstance().build("transactionPassword").jump()
            return
        }
        // Note that goodsId is sent under the "spuId" key.
        DMRouter.getInstance().build("goodsPresent")
            .withValue("nftId", nftId)
            .withValue("spuId", goodsId)
            .withValue("skuId", skuId)
            .jump()
    }
}

package app.config.binding

import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.config.ConfigServerImpl
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectServerIml
import com.ralrotia.bamboo.goods.deal.DealManager
import com.ralrotia.bamboo.goods.deal.DealServerImpl
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailManager
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailServerImpl
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeManager
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeServerImpl
import com.ralrotia.bamboo.goods.main.home.GoodsMainManager
import com.ralrotia.bamboo.goods.main.home.GoodsMainServerImpl
import com.ralrotia.bamboo.goods.message.nft.NftMessageManager
import com.ralrotia.bamboo.goods.message.nft.NftMessageServerImpl
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentServerImpl
import com.ralrotia.bamboo.setting.PrivacyManager
import com.ralrotia.bamboo.setting.PrivacyServerImpl
import com.ralrotia.bamboo.share.ShareManager
import com.ralrotia.bamboo.share.ShareServerIml
import com.ralrotia.bamboo.unity.CollectShowRoomManager
import com.ralrotia.bamboo.unity.SceneArchivesServerIml
import com.ralrotia.bamboo.user.info.ZZUserInfoManager
import com.ralrotia.bamboo.user.info.ZZUserInfoServerIml
import com.ralrotia.bamboo.user.phone.UserPhoneManager
import com.ralrotia.bamboo.user.phone.UserPhoneServerImpl
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.WalletServerIml
import com.ralrotia.bamboo.wallet.transaction.password.NFTTransactionPasswordServerIml
import com.ralrotia.bamboo.wallet.transaction.password.TransactionManager

/**
 * Each bind method assigns the matching server's instance to a manager's server property. Calling
 * a bind method again overwrites the server the manager held before. No method checks the manager
 * it is given, so each one must be called before that manager makes its first server call.
 */
object ConfigInjector {

    fun bindConfig(clazz: ConfigManager) {
        clazz.configServer = ConfigServerImpl.instance
    }

    fun bindCollectManager(clazz: CollectManager) {
        clazz.collectServer = CollectServerIml.instance
    }

    fun bindDealManager(clazz: DealManager) {
        clazz.dealServer = DealServerImpl.instance
    }

    fun bindDetailManager(clazz: GoodsDetailManager) {
        clazz.goodsDetailServer = GoodsDetailServerImpl.instance
    }

    fun bindExchangeManager(clazz: GoodsExchangeManager) {
        clazz.goodsExchangeServer = GoodsExchangeServerImpl.instance
    }

    fun bindMainManager(clazz: GoodsMainManager) {
        clazz.goodsMainServer = GoodsMainServerImpl.instance
    }

    fun bindMessageManager(clazz: NftMessageManager) {
        clazz.server = NftMessageServerImpl.instance
    }

    fun bindPresentManager(clazz: NFTPresentManager) {
        clazz.presentServer = NFTPresentServerImpl.instance
    }

    fun bindSettingManager(clazz: PrivacyManager) {
        clazz.privacyServer = PrivacyServerImpl.instance
    }

    fun bindShareManager(clazz: ShareManager) {
        clazz.shareServer = ShareServerIml.instance
    }

    fun bindUnityManager(clazz: CollectShowRoomManager) {
        clazz.sceneArchivesServer = SceneArchivesServerIml.instance
    }

    fun bindUserInfoManager(clazz: ZZUserInfoManager) {
        clazz.server = ZZUserInfoServerIml.instance
    }

    fun bindPhoneManager(clazz: UserPhoneManager) {
        clazz.userPhoneServer = UserPhoneServerImpl.instance
    }

    fun bindWalletManager(clazz: WalletManager) {
        clazz.walletServer = WalletServerIml.instance
    }

    fun bindTransactionManager(clazz: TransactionManager) {
        clazz.passwordServer = NFTTransactionPasswordServerIml.instance
    }
}

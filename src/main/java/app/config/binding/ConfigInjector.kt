/*
 * Links each manager to its server by writing a shared server instance into a field on that
 * manager. Each bind method takes one manager, gets the server through that server type's own
 * accessor (getInstance(), instance or server), and assigns the result to the manager's property.
 * The object keeps no state of its own; the managers hold the links. A manager's server field is
 * set only when its bind method is called, so any code that reads that field depends on the call
 * coming first.
 */
package app.config.binding

import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.config.ConfigServerIml
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectServerIml
import com.ralrotia.bamboo.goods.message.nft.NftMessageManager
import com.ralrotia.bamboo.goods.message.nft.NftMessageServerImpl
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentServerImpl
import com.ralrotia.bamboo.setting.PrivacyManager
import com.ralrotia.bamboo.setting.PrivacyServerIml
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
import com.ralrotia.bamboo.goods.deal.DealManager
import com.ralrotia.bamboo.goods.deal.DealServerIml
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailManager
import com.ralrotia.bamboo.goods.detail.manager.GoodsDetailServerIml
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeManager
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeServerImpl
import com.ralrotia.bamboo.goods.main.home.GoodsMainManager
import com.ralrotia.bamboo.goods.main.home.GoodsMainServerIml
import com.ralrotia.bamboo.share.ShareManager
import com.ralrotia.bamboo.share.ShareServerIml

/**
 * As a Kotlin object it has one shared instance and no fields, so any caller can invoke these
 * methods directly without setup.
 */
object ConfigInjector {

    fun bindConfig(clazz: ConfigManager) {
        clazz.configServer = ConfigServerIml.getInstance()
    }

    fun bindCollectManager(clazz: CollectManager) {
        clazz.collectServer = CollectServerIml.instance
    }

    fun bindMessageManager(clazz: NftMessageManager) {
        clazz.mCollectMessageServer = NftMessageServerImpl.instance
    }

    fun bindPresentManager(clazz: NFTPresentManager) {
        clazz.presentServer = NFTPresentServerImpl.instance
    }

    /**
     * The privacy server is read from a property named server, not instance or getInstance(),
     * unlike the other servers here.
     */
    fun bindSettingManager(clazz: PrivacyManager) {
        clazz.privacyServer = PrivacyServerIml.server
    }

    fun bindUnityManager(clazz: CollectShowRoomManager) {
        clazz.sceneArchivesServer = SceneArchivesServerIml.getInstance()
    }

    fun bindUserInfoManager(clazz: ZZUserInfoManager) {
        clazz.zZUserInfoServer = ZZUserInfoServerIml.getInstance()
    }

    fun bindPhoneManager(clazz: UserPhoneManager) {
        clazz.userPhoneServer = UserPhoneServerImpl.instance
    }

    fun bindWalletManager(clazz: WalletManager) {
        clazz.walletServer = WalletServerIml.getInstance()
    }

    fun bindTransactionManager(clazz: TransactionManager) {
        clazz.nFTTransactionPasswordServer = NFTTransactionPasswordServerIml.getInstance()
    }

    fun bindDealManager(clazz: DealManager) {
        clazz.dealServer = DealServerIml.instance
    }

    fun bindDetailManager(clazz: GoodsDetailManager) {
        clazz.goodsDetailServer = GoodsDetailServerIml.instance
    }

    fun bindExchangeManager(clazz: GoodsExchangeManager) {
        clazz.goodsExchangeServer = GoodsExchangeServerImpl.getInstance()
    }

    fun bindMainManager(clazz: GoodsMainManager) {
        clazz.goodsMainServer = GoodsMainServerIml.getInstance()
    }

    fun bindShareManager(clazz: ShareManager) {
        clazz.shareServer = ShareServerIml.getInstance()
    }
}

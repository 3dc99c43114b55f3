/*
 * Backs a paged collection list. A LoadMoreAdapter fetches pages from CollectManager, keeps only
 * items that are dealing or succeeded, and maps them to CollectSubItemInfo rows with a rarity.
 * Tapping a row publishes that item through `selectedItem`. A separate `displayItems` list holds
 * the optional identity-verify entry and the bottom tip; it is rebuilt from the first page and on
 * logout. Purchase, exchange and present events reload the list after a delay, and login and
 * logout move `refreshTime`, which the page callback checks to discard pages fetched across such a
 * change.
 */
package com.ralrotia.bamboo.goods.collect

import android.app.Application
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.component.LoadMoreAdapter
import com.ralrotia.bamboo.component.ReqResultData
import com.ralrotia.bamboo.goods.collect.manager.CollectData
import com.ralrotia.bamboo.goods.collect.manager.CollectListData
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.isDealing
import com.ralrotia.bamboo.goods.collect.manager.isSuccess
import com.ralrotia.bamboo.goods.deal.BuyGoodsSuccessEvent
import com.ralrotia.bamboo.goods.exchange.GoodsExchangeEvent
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentSuccessEvent
import com.ralrotia.bamboo.goods.rarity.GoodsRarityConfig
import com.ralrotia.bamboo.goods.rarity.GoodsRarityManager
import com.ralrotia.bamboo.setting.OfficialAccountsStore
import com.ralrotia.bamboo.user.self.SelfClickItemData
import com.ralrotia.bamboo.user.self.SelfTipItemData
import com.ralrotia.bamboo.util.ext.ClickInterval
import com.ralrotia.bamboo.util.ext.ClickThrottleListener
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.ext.getScreenHeight
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.replaceItems
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.wallet.SelfWalletUpdateEvent
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.CoroutineSupport
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class CollectListViewModel @Inject constructor(
    private val collectManager: CollectManager,
    private val application: Application,
    private val nFTPresentMao: NFTPresentModel,
    private val rarityConfigManager: GoodsRarityManager,
    private val walletManager: WalletManager,
    private val officialAccountsManager: OfficialAccountsStore,
) : BaseViewModel() {
    /**
     * Acts as a generation marker: the request callback captures it before fetching, and logout
     * sets it to 0 while login sets it to the current elapsed time.
     */
    private var refreshTime = SystemClock.elapsedRealtime()
    /**
     * One ClickInterval shared by every row's click listener, so the throttle spans taps across
     * different rows, not just repeat taps on one row.
     */
    private val pagingState = ClickInterval()
    private val listController =
        LoadMoreAdapter(
            "",
            reqCallback = { session: Long, cursor: Int ->
                val oldRefreshTime = refreshTime
                val r = fetchCollectPage(session, cursor)
                // A refresh or login happened while loading: drop this stale page.
                if (oldRefreshTime != refreshTime) {
                    return@LoadMoreAdapter null
                }
                updateValid(session, r.list)

                val items =
                    r.list.mapNotNull { item ->
                        mapGoodsItem(item)
                    }
                ReqResultData(
                    items,
                    r.isMore,
                    r.cursor,
                )
            },
            errClick = {
                launch(
                    context = toastContext,
                ) {
                    // A tap on the error state restarts from the first page rather than retrying
                    // the failed page.
                    reloadData()
                }
            },
            emptyTip = getString(R.string.collect_empty_tip),
            errTip = getString(R.string.network_err_click_to_refresh),
            icon = getScreenHeight(application) / 5,
            showFooter = false,
        )
    val listItems = listController.items
    /**
     * The tip text is formatted once, when the view model is built, using the official account
     * name as read at that moment.
     */
    private val bottomTipItem =
        SelfTipItemData(
            tip =
                ObservableField(
                    getFormattedString(
                        R.string.self_bottom_tip,
                        officialAccountsManager.getOfficialAccountsInfo().accountName,
                    ),
                ),
        )
    /**
     * Kept separate from `listItems`; every path that fills it puts `bottomTipItem` last.
     */
    val displayItems = ObservableArrayList<Any>()

    private val mutableSelectedItem = MutableLiveData<CollectData?>()
    val selectedItem: LiveData<CollectData?> get() = mutableSelectedItem

    init {
        EventBusUtil.observeEvent(this, BuyGoodsSuccessEvent::class) { event: BuyGoodsSuccessEvent ->
            delayRefresh()
        }
        EventBusUtil.observeEvent(this, GoodsExchangeEvent::class) { event: GoodsExchangeEvent ->
            delayRefresh()
        }
        EventBusUtil.observeEvent(this, NFTPresentSuccessEvent::class) { event: NFTPresentSuccessEvent ->
            delayRefresh()
        }
        EventBusUtil.observeEvent(this, SelfWalletUpdateEvent::class) { event: SelfWalletUpdateEvent ->
            updateItemWidth()
        }
        EventBusUtil.observeEvent(this, LogoutEvent::class) { event: LogoutEvent ->
            rebuildList()
        }
        EventBusUtil.observeEvent(this, LoginSuccessEvent::class) { event: LoginSuccessEvent ->
            refreshTime = SystemClock.elapsedRealtime()
        }
        // Sizes the status icon from the cached wallet state and adds the tip before any page has
        // loaded.
        updateItemWidth()
        displayItems.add(bottomTipItem)
    }

    private fun delayRefresh() {
        launch {
            // For example, a purchase event at t=0 reloads the first page at about t=2s; several
            // events in that window each start their own reload.
            delay(2000)
            reloadData()
        }
    }

    private fun rebuildList() {
        // Zeroing the marker makes any page still loading from before logout mismatch and get
        // dropped. The adapter is cleared, and the identity entry is shown without a fetch.
        refreshTime = 0
        listController.reset()
        displayItems.replaceItems(
            listOf(SelfClickItemData(click = IdentityClickListener()), bottomTipItem),
        )
    }

    private fun navigateToIdentityVerify() {
        DMRouter.getInstance().build("identityverified").jump()
    }

    private fun isValidGoods(item: CollectData): Boolean = item.status.isDealing() || item.status.isSuccess()

    private fun mapGoodsItem(item: CollectData): Any? {
        if (!isValidGoods(item)) {
            return null
        }
        // Dealing items always get a default rarity. Successful items look up their rarity number
        // and fall back to the default when the manager returns null.
        val rarity =
            if (item.status.isDealing()) {
                GoodsRarityConfig()
            } else {
                rarityConfigManager.getRarity(item.skuViewInfo.rarity.number)
                    ?: GoodsRarityConfig()
            }

        return CollectSubItemInfo(
            item,
            rarity,
            ClickThrottleListener(pagingState) {
                mutableSelectedItem.setValueSafely(item)
            },
        )
    }

    private fun updateItemWidth() {
        val halfSize =
            getScreenHeight(
                application,
            ).let {
                // Comparing with `== true` treats a null cached value as invalid. With a
                // 2000-pixel screen, a valid wallet gives 1000 and anything else gives 400.
                if (walletManager.getCachedWalletValid() == true) it / 2 else it / 5
            }
        listController.setStatusIcon(halfSize)
    }

    private suspend fun fetchCollectPage(
        session: Long,
        cursor: Int,
    ): CollectListData =
        collectManager.getCollectList(
            session,
            cursor,
        )

    // Only the first page decides whether the identity-verify entry is shown.
    private suspend fun updateValid(
        session: Long,
        list: List<CollectData>,
    ) {
        if (session != 0L) {
            return
        }
        // This is a suspending wallet check, unlike the cached value read in `updateItemWidth`.
        val isValid = walletManager.isWalletValid()
        val hasValidItem = list.firstOrNull { isValidGoods(it) } != null
        // An empty first page with an invalid wallet shows the identity entry above the tip. A
        // single dealing item, or a valid wallet, leaves only the tip.
        if (hasValidItem || isValid) {
            displayItems.replaceItems(listOf(bottomTipItem))
        } else {
            displayItems.replaceItems(
                listOf(
                    SelfClickItemData(click = IdentityClickListener()),
                    bottomTipItem,
                ),
            )
        }
    }

    /**
     * A missing unread value counts as 0, so this is true only for a positive count; for example,
     * 3 gives true and null gives false.
     */
    fun hasPresentBalance(): Boolean =
        (
            nFTPresentMao.unreadLiveData
                .value
                ?.unreadCount
                ?: 0L
        ) > 0L

    /**
     * Despite its name, this asks the adapter for the next page; `reloadData` is what restarts
     * from the first page.
     */
    suspend fun reloadList() {
        listController.loadMore()
    }

    suspend fun reloadData() {
        listController.refresh()
    }

    /**
     * An inner class so it can reach the private navigation method; each rebuild of `displayItems`
     * creates a new instance.
     */
    private inner class IdentityClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            navigateToIdentityVerify()
        }
    }
}

/*
 * Holds the state behind the user's own profile header and wallet row: one UserInfoBean and one
 * SettingItemBean, whose observable fields are filled from UserInfoProfile and WalletManager. The
 * init block fills the header, adds it to selfItems and subscribes to events. User-info, login and
 * logout events re-run loadUserInfo, and wallet-update events run updateWallet in a coroutine.
 * Click listeners inside both beans choose a route from the login or wallet state.
 */
package com.ralrotia.bamboo.setting

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.util.ext.dpToPxInt
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.wallet.SelfWalletUpdateEvent
import com.ralrotia.bamboo.wallet.WalletList
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.commonutils.StatusBarUtils
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.core_lib.ext.coroutine.launch
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoChangeEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingSelfViewModel @Inject constructor(
    private val userInfoProfile: UserInfoProfile,
    private val walletManager: WalletManager,
    private val application: Application
) : BaseViewModel() {

    private val selfItems: ObservableArrayList<Any> = ObservableArrayList()

    fun getUserInfo(): UserInfoBean {
        return selfItem
    }

    fun getWalletItem(): SettingItemBean {
        return walletItem
    }

    fun isLoggedIn(): Boolean {
        return userInfoProfile.isLoggedIn()
    }

    /**
     * Wallet row whose tip starts as the not-verified text; updateWallet later clears or restores
     * it. The click checks wallet validity inside a coroutine, sending an invalid wallet to
     * identity verification and a valid one to the wallet screen along with the current wallet
     * list.
     */
    private val walletItem: SettingItemBean = SettingItemBean(
        title = getString(R.string.wallet),
        viewType = R.drawable.ic_icon_me_wallet,
        enable = true,
        tip = ObservableField<String?>(
            getString(R.string.not_verified)
        ),
        click = View.OnClickListener {
            launch {
                if (!walletManager.isWalletValid()) {
                    DMRouter.getInstance().build("identityverified").jump()
                } else {
                    DMRouter.getInstance().build("wallet").withObject("walletList", walletManager.getWalletList()).jump()
                }
            }
        }
    )


    /**
     * Header bean whose top padding is the status bar height plus 45 dp, so its content sits below
     * the bar. Editing opens the edit screen when the user is logged in and quick login otherwise.
     */
    private val selfItem: UserInfoBean = UserInfoBean(
        defaultHeaderVisibility = ObservableField(true),
        paddingTop = StatusBarUtils.getStatusBarHeight(application) + dpToPxInt(45),
        copyUid = View.OnClickListener { ClipboardHelper.copyToClipboard(userInfoProfile.getUserId().toString(), true) },
        editInfo = View.OnClickListener {
            if (userInfoProfile.isLoggedIn()) {
                DMRouter.getInstance().build("editinfo").jump()
            } else {
                DMRouter.getInstance().build("quicklogin").jump()
            }
        },
    )

    private val userIdLiveData: MutableLiveData<String> = MutableLiveData<String>()


    /**
     * Kotlin initializes in textual order, so this block runs after the property initializers
     * above it. Moving it above walletItem, selfItem or userIdLiveData would make loadUserInfo
     * reach them uninitialized.
     */
    init {
        loadUserInfo()
        addSelfItem()
        registerObservers()
    }

    /**
     * With no argument, this polls the wallet manager for the current list. If legal info was
     * submitted, the first wallet's address goes into the header and the tip is cleared; with no
     * wallets the address is empty. Otherwise the tip goes back to not verified and the address is
     * cleared. The header's walletAddress field must be non-null, because the !! throws on null.
     */
    suspend fun updateWallet(walletListMoudle: WalletList? = null) {
        val walletListMoudleTemp = walletListMoudle ?: walletManager.pollingSelfQueryWallet(true)
        if (walletListMoudleTemp.isSubmitLegalInfo) {
            val wallet = walletListMoudleTemp.wallets.firstOrNull()
            val walletAddress = wallet?.walletAddress ?: ""
            selfItem.walletAddress!!.set(getFormattedString(R.string.self_wallet_addr, walletAddress))
            walletItem!!.tip.set("")
        } else {
            walletItem!!.tip.set(getString(R.string.not_verified))
            selfItem!!.walletAddress!!.set("")
        }
    }

    /**
     * 注册必要的观察者
     */
    private fun registerObservers() {
        //注册登录改变事件
        EventBusUtil.observeEvent(this, UserInfoChangeEvent::class, Observer<UserInfoChangeEvent> { event: UserInfoChangeEvent? ->
            loadUserInfo()
        })
        EventBusUtil.observeEvent(this, LoginSuccessEvent::class, Observer<LoginSuccessEvent> { event: LoginSuccessEvent? ->
            loadUserInfo()
        })
        EventBusUtil.observeEvent(this, LogoutEvent::class, Observer<LogoutEvent> { event: LogoutEvent? ->
            loadUserInfo()
        })

        // The list carried by the event is reused, so updateWallet polls only when that list is
        // null.
        EventBusUtil.observeEvent(this, SelfWalletUpdateEvent::class, Observer<SelfWalletUpdateEvent> { event: SelfWalletUpdateEvent ->
            launch(toastContext) {
                updateWallet(event.walletList)
            }
        })
    }

    private fun addSelfItem() {
        selfItems!!.add(selfItem)

    }

    /**
     * The header picture is set whatever the login state. The name is the nickname when logged in
     * and a placeholder text otherwise, and the uid is set in both cases.
     */
    private fun loadUserInfo() {
        val userInfo = userInfoProfile.getUserInfo()
        selfItem!!.header?.set(userInfo.headerUrl)
        userIdLiveData.setValueSafely(userInfo.headerUrl)
        if (userInfoProfile.isLoggedIn()) {
            selfItem!!.name?.set(userInfo.nickName)
            selfItem!!.setUid(userInfo.uid)
        } else {
            selfItem!!.name?.set(getString(R.string.self_no_user_tip))
            selfItem!!.setUid(userInfo.uid)
        }
    }
}

/*
 * Backs a profile screen whose list holds a user-info item, an AR entry item and a collection
 * title, in that order. On creation it syncs the AR image with the collection flag, fills the user
 * fields, adds the items and subscribes to user and wallet events. The property callback is
 * removed in onCleared. User events refresh the header, name and uid. The wallet address comes
 * either from a wallet update event or from refreshWallet, which polls the wallet manager.
 */
package com.ralrotia.bamboo.user.self

import android.os.Parcelable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.wallet.SelfWalletUpdateEvent
import com.ralrotia.bamboo.wallet.WalletList
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoChangeEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelfViewModel @Inject constructor(
    private val userInfoProfile: UserInfoProfile,
    private val walletManager: WalletManager,
    private val collectMao: CollectStatus,
) : BaseViewModel() {
    /**
     * Holds mixed item types; addItems fills it once, and later updates change the items'
     * observable fields rather than the list.
     */
    val items = ObservableArrayList<Any>()

    /**
     * The uid and address taps copy text to the clipboard; the more tap opens the wallet page; the
     * scan tap goes to settings when logged in and to quick login otherwise.
     */
    private val userInfoItem = SelfProfileData(
        onUidClick = {
            ClipboardHelper.copyToClipboard(userInfoProfile.getUserId().toString(), true)
        },
        onAddressClick = {
            ClipboardHelper.copyToClipboard(it)
        },
        onMoreClick = {
            launch(toastContext) {
                // Runs in a coroutine with toastContext; the current wallet list is passed to the
                // route as a Parcelable object.
                DMRouter.getInstance()
                    .build("wallet")
                    .withObject("walletList", walletManager.getWalletList() as Parcelable)
                    .jump()
            }
        },
        qrScanOnClick = {
            if (userInfoProfile.isLoggedIn()) {
                DMRouter.getInstance().build("setting").jump()
            } else {
                DMRouter.getInstance().build("quicklogin")
                    .jump()
            }
        }
    )


    private val arGuideItem = SelfArEnterItemData(
        arImgResId = ObservableField(),
        arOnClick = {
            if (collectMao.collectFlag.get() == true) {
                DMRouter.getInstance()
                    .build("ARGuide")
                    .jump()
            }
        }
    )

    /**
     * Kept in a field so the same instance can be removed in onCleared.
     */
    private val propertyChangedCallback = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateArGuideItem()
        }
    }

    private val titleLiveData = MutableLiveData<String>()
    /**
     * Read-only view of the title; updateUserInfo feeds it the header URL.
     */
    val title: LiveData<String> = titleLiveData

    /**
     * The AR image and the user fields are set before the items are added to the list.
     */
    init {
        initCollectListener()
        updateUserInfo()
        addItems()
        initEvents()
    }

    private fun initCollectListener() {
        updateArGuideItem()
        // The image is set once above because the callback fires only on later changes to the
        // flag.
        collectMao.collectFlag.addOnPropertyChangedCallback(propertyChangedCallback)
    }

    private fun initEvents() {
        EventBusUtil.observe(
            this,
            UserInfoChangeEvent::class,
        ) {
            updateUserInfo()
        }
        EventBusUtil.observe(
            this,
            LoginSuccessEvent::class,
        ) {
            updateUserInfo()
        }
        //监听退出
        EventBusUtil.observe(
            this,
            LogoutEvent::class
        ) {
            updateUserInfo()
        }

        // The event's wallet list is used as it is, so no polling happens on this path.
        EventBusUtil.observe(this, SelfWalletUpdateEvent::class) {
            launch(toastContext) {
                updateWallet(it.walletList)
            }
        }
    }

    private fun addItems() {
        items.add(userInfoItem)
        items.add(arGuideItem)
        items.add(SelfTitleItemData(getString(R.string.self_collect_list_title)))
    }

    private fun updateArGuideItem() {
        arGuideItem.arImgResId.set(
            when(collectMao.collectFlag.get()) {
                true -> R.drawable.bg_ar_room
                false -> R.drawable.bg_ar_room_lock
                else -> 0
            }
        )
    }

    private fun updateUserInfo() {
        val userInfo = userInfoProfile.getUserInfo()
        userInfoItem.header.set(userInfo.headerUrl)
        titleLiveData.setValueSafely(userInfo.headerUrl)
        if (userInfoProfile.isLoggedIn()) {
            userInfoItem.name.set(userInfo.nickName)
            userInfoItem.setUid(
                userInfo.uid
            )
        } else {
            // When logged out, the uid from getUserInfo is still shown, but the name and address
            // are cleared; the logged-in branch leaves the address to updateWallet.
            userInfoItem.name.set("")
            userInfoItem.setUid(
                userInfo.uid
            )
            userInfoItem.setAddress("")
        }
    }

    suspend fun refreshWallet() {
        updateWallet()
    }

    val userId: Long @JvmName("userIdValue") get() = getUserId()

    fun getUserId(): Long {
        return userInfoProfile.getUserId()
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same callback instance so collectFlag stops calling back into this cleared
        // view model.
        collectMao.collectFlag.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    private suspend fun updateWallet(walletList: WalletList? = null) {
        // With no list given, this polls the wallet manager with true; a wallet update event
        // supplies the list instead.
        val walletList = walletList ?: walletManager
            .pollingSelfQueryWallet(true)
        val address = walletList.defaultWalletAddress
        // A null default address shows a placeholder string and hides the more button.
        if (address != null) {
            userInfoItem.setAddress(address)
            userInfoItem.showAddressMore.set(true)
        } else {
            userInfoItem.setAddress(getString(R.string.show_chain_address_not_make))
            userInfoItem.showAddressMore.set(false)
        }
    }
}

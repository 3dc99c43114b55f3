/*
 * Loads another user's profile and wallets by visitUid and exposes them to a profile screen.
 * Construction fills items with a profile card and a section title, then launches two independent
 * coroutines. One fetches user info into userInfoLiveData and the card; the other fetches wallets
 * into walletList and the card's address. headerUrl and nickName are derived from userInfoLiveData
 * and fall back to empty strings. refreshInfo and updateWallet relaunch those loads and suspend
 * until they finish, and instances come from the Dagger assisted factory through provideFactory.
 */
package com.ralrotia.bamboo.profile

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralrotia.bamboo.setting.OfficialAccountsStore
import com.ralrotia.bamboo.user.self.SelfProfileData
import com.ralrotia.bamboo.user.self.SelfTipItemData
import com.ralrotia.bamboo.user.self.SelfTitleItemData
import com.ralrotia.bamboo.util.ClipboardHelper
import com.ralrotia.bamboo.util.ext.getFormattedString
import com.ralrotia.bamboo.util.ext.getString
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.bamboo.wallet.WalletList
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launchWithToast
import com.ralrotia.core_lib.coroutine.ext.runAsync
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserManager
import com.ralrotia.route.DMRouter
import com.tencent.bamboo.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.joinAll

class OthersProfileViewModel @AssistedInject constructor(
  private val userManager: UserManager,
  private val walletManager: WalletManager,
  private val officialAccountsManager: OfficialAccountsStore,
  @Assisted private val visitUid: Long
) : BaseViewModel() {

  /**
   * Set by the wallet load; the address click does nothing until it is non-null.
   */
  private var walletList: WalletList? = null

  private val userInfoLiveData = MutableLiveData<UserInfo?>()

  val headerUrl = userInfoLiveData.map { it?.headerUrl ?: "" }

  val nickName = userInfoLiveData.map { it?.nickName ?: "" }

  val items = ObservableArrayList<Any>()

  /**
   * This one card object sits in items, and both loaders write into its observable fields, so the
   * list updates without replacing the item.
   */
  private val userInfoItem = SelfProfileData(
    idClick = View.OnClickListener {
      ClipboardHelper.copyToClipboard(visitUid.toString())
    },
    walletCopyClick = { content -> ClipboardHelper.copyToClipboard(content) },
    walletAddressClick = View.OnClickListener {
      walletList?.let { wallets ->
        DMRouter.getInstance().build("wallet").withObject("walletList", wallets).jump()
      }
    },
    editClick = View.OnClickListener {
    }
  )

  val bottomTipItem = SelfTipItemData(
    ObservableField(
      getFormattedString(
        R.string.self_bottom_tip,
        officialAccountsManager.officialAccountsInfo.accountName,
      ),
    ),
  )

  /**
   * Both loads start together and neither waits for the other.
   */
  init {
    initItems()
    updateUserInfo()
    updateUserWalletInfo()
  }

  private fun initItems() {
    items.add(userInfoItem)
    items.add(SelfTitleItemData(getString(R.string.self_collect_list_title)))
  }

  /**
   * Returns the launched job so refreshInfo can wait on it.
   */
  private fun updateUserInfo() =
    launchWithToast(toastContext) {
      // Only the first result is used; an empty list gives null, which sets header and name to
      // empty strings.
      val userInfo = userManager.openGetUsersByUIDs(listOf(visitUid)).getOrNull(0)
      userInfoLiveData.setValueSafely(userInfo)
      userInfoItem.header.set(userInfo?.headerUrl ?: "")
      userInfoItem.name.set(userInfo?.nickName ?: "")
      userInfoItem.setUid(visitUid)
    }

  /** Reloads the visited user's profile and wallet, and returns once both have. */
  suspend fun refreshInfo() = joinAll(updateUserInfo(), updateUserWalletInfo())

  private fun updateUserWalletInfo() =
    launchWithToast(toastContext) {
      val wallets = walletManager.queryOpenWalletList(visitUid)
      walletList = wallets
      // With no default address the card shows an empty address and hides the more control.
      val addr = wallets.defaultWalletAddress
      if (addr != null) {
        userInfoItem.setAddress(addr)
        userInfoItem.showAddressMore.set(true)
      } else {
        userInfoItem.setAddress("")
        userInfoItem.showAddressMore.set(false)
      }
    }

  /**
   * 更新钱包
   */
  suspend fun updateWallet() {
    // Suspends until the relaunched wallet load has completed.
    runAsync {
      updateUserWalletInfo().join()
    }
      .join()
  }

  companion object {
    /**
     * Bridges assisted injection and ViewModelProvider: create ignores modelClass and builds an
     * OthersProfileViewModel for visitUid, so this factory suits only that class.
     */
    fun provideFactory(
      assistedFactory: OthersProfileViewModel.AssistedFactory,
      visitUid: Long
    ): ViewModelProvider.Factory {
      return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          return assistedFactory.create(visitUid) as T
        }
      }
    }
  }

  @dagger.assisted.AssistedFactory
  interface AssistedFactory {
    fun create(visitUid: Long): OthersProfileViewModel
  }
}

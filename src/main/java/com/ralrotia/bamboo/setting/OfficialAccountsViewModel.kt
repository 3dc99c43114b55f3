/*
 * View model that hands out official accounts info from the injected store, reading it again on
 * every call or property read.
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OfficialAccountsViewModel @Inject constructor(private val officialAccountsManager: OfficialAccountsStore) : BaseViewModel() {
    fun getOfficialAccounts() = officialAccountsManager.getOfficialAccountsInfo()

    /** The property form ContactUsDialog and SettingFragment read. */
    val officialAccounts: OfficialAccountsInfo
        /**
         * The JVM getter name is changed because the default one, getOfficialAccounts(), would
         * clash with the function above.
         */
        @JvmName("officialAccountsValue") get() = getOfficialAccounts()
}

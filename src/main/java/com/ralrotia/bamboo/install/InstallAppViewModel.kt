/*
 * Hilt-injected view model that hands each install request straight to InstallAppManager, which
 * does the work asynchronously.
 */
package com.ralrotia.bamboo.install

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InstallAppViewModel @Inject constructor(private val installAppManager: InstallAppManager) : BaseViewModel() {
    fun installApp(appConfig: InstallAppConfig) {
        installAppManager.installApp(appConfig)
    }
}

/*
 * Hilt view model that receives a ConfigManager through injection but neither stores nor uses it.
 */
package com.ralrotia.bamboo.config

import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfigViewModel @Inject constructor(configManager: ConfigManager) : BaseViewModel() {
}

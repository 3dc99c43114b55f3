/*
 * Maps a phone info's numeric carrierType to a localized carrier name.
 */
package com.ralrotia.groupx.user.quick.login

import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.usermodule.StringResources

/**
 * Codes 1, 2 and 3 pick the cmcc, cucc and ctcc string resources; any other code gives an empty
 * string.
 */
val QuickLoginPhoneInfo.typeStr: String
    get() {
        return when (carrierType) {
            1 -> {
                AppContextHolder.getAppContext().getString(StringResources.cmcc)
            }

            2 -> {
                AppContextHolder.getAppContext().getString(StringResources.cucc)
            }

            3 -> {
                AppContextHolder.getAppContext().getString(StringResources.ctcc)
            }

            else -> {
                ""
            }
        }
    }

/*
 * Reads the stored agreement flag that UserProtocolManager sets when the user agrees.
 */
package com.ralrotia.bamboo.user.protocol

import com.ralrotia.bamboo.util.MmkvHelper

class UserProtocolChecker {
    companion object {
        fun isAgreed(): Boolean {
            return MmkvHelper.getBoolean("agree_user_protocol")
        }
    }

}

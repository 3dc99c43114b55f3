/*
 * Holds the shared HBUserServerImpl instance, typed as UserServiceWithDefaults, fetched once when
 * each RegisterManager is constructed.
 */
package com.ralrotia.groupx.user.register.model

import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.HBUserServerImpl
import com.ralrotia.groupx.user.manager.UserServiceWithDefaults

class RegisterManager(userInfoProfile: UserInfoProfile) {

    private val userManager: UserServiceWithDefaults
    init {
        userManager = HBUserServerImpl.instance
    }
}

/*
 * Fetches receiver info through the ZZUserInfoServer held in a lateinit property and converts the
 * protobuf result into a ZZSampleUserInfo. It registers itself with ConfigInjector when it is
 * constructed.
 */
package com.ralrotia.bamboo.user.info

import app.config.binding.ConfigInjector
import javax.inject.Inject

class ZZUserInfoManager {

    @Inject
    lateinit var zZUserInfoServer: ZZUserInfoServer

    init {
        ConfigInjector.bindUserInfoManager(this)
    }

    /**
     * If zZUserInfoServer has not been assigned before this call, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    suspend fun getUserInfoByUidOrAddress(uidOrAddress: String): ZZSampleUserInfo {
        return ZZSampleUserInfo(
            zZUserInfoServer.getUserInfoByUidOrAddress(uidOrAddress).userInfo
        )
    }

}

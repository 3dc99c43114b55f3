/*
 * Saves and reads user preferences through privacyServer, converting between UserPreferenceInfo
 * and the protobuf PreferenceInfo message.
 */
package com.ralrotia.bamboo.setting

import app.config.binding.ConfigInjector
import common.node.mvp.MvpZtNodeRelation
import common.user.mvp.MvpZtBaseUser

class PrivacyManager {


    init {
        ConfigInjector.bindSettingManager(this)
    }

    /**
     * This must be assigned before either method runs, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var privacyServer: PrivacyServer

    // 批量设置偏好
    suspend fun savePreferences(
        infoList: List<UserPreferenceInfo>
    ) {
        // All entries go out in a single batch call, with one message per list item.
        privacyServer.batchSetUserPreference(infoList.map {
            MvpZtBaseUser.PreferenceInfo.newBuilder()
                .setType(it.type)
                .setPreference(it.preference)
                .build()
        })
    }

    // 获取偏好设置
    suspend fun getUserPreference(
        type: MvpZtNodeRelation.NodeType,
    ): List<UserPreferenceInfo> =  privacyServer.getUserPreference(type)
        .preferenceListList.map {
            UserPreferenceInfo(it)
        }

}

/*
 * Declares suspending calls that write a batch of user preferences and read the preference for one
 * node type.
 */
package com.ralrotia.bamboo.setting

import common.node.mvp.MvpZtNodeRelation
import common.user.mvp.MvpZtBaseUser
import xplan.zz.user.fcgi.FcgiZzUserInfo

interface PrivacyServer {
    suspend fun batchSetUserPreference(preferenceInfos: List<MvpZtBaseUser.PreferenceInfo>): FcgiZzUserInfo.BatchSetUserPreferenceRsp

    suspend fun getUserPreference(type: MvpZtNodeRelation.NodeType): FcgiZzUserInfo.GetUserPreferenceRsp
}

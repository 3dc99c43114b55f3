/*
 * Pairs a node type with a preference switch, and PrivacyManager copies it from or into the
 * protobuf PreferenceInfo message.
 */
package com.ralrotia.bamboo.setting

import common.node.mvp.MvpZtNodeRelation
import common.user.comm.CommZtBaseUser
import common.user.mvp.MvpZtBaseUser

data class UserPreferenceInfo(
    val type: MvpZtNodeRelation.NodeType,
    val preference: CommZtBaseUser.PreferenceSwitch
) {
    constructor(pb: MvpZtBaseUser.PreferenceInfo) : this(pb.type, pb.preference)
}

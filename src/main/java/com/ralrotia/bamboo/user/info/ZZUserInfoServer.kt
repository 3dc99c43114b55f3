/*
 * Contract for a suspending lookup of receiver info by uid or address.
 */
package com.ralrotia.bamboo.user.info

import xplan.zz.user.fcgi.FcgiZzUserInfo.QueryReceiverInfoRsp

interface ZZUserInfoServer {

    suspend fun getUserInfoByUidOrAddress(uidOrAddress: String): QueryReceiverInfoRsp

}

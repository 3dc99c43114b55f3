/*
 * Declares the suspend server calls for quick login: exchanging carrier tokens for a phone number,
 * and fetching gateway URLs.
 */
package com.ralrotia.groupx.user.quick.login

import deviceinfo.DeviceInfoManager
import common.login.mvp.MvpZtBaseLogin

interface QuickLoginServerApi {
    suspend fun getPhoneNumberWithToken(
        tokenList: List<MvpZtBaseLogin.TokenList>,
        msgId: String,
        deviceId: String = DeviceInfoManager.getInstance().getAppInfo().qimei,
        bizId: String = DeviceInfoManager.getInstance().getAppKey()
    ): MvpZtBaseLogin.GetLoginOneKeyListRsp

    /**
     * The phone default is the device's qimei, the same value used as deviceId above, and bizId
     * defaults to the app key.
     */
    suspend fun getGatewayUrls(
        phone: String = DeviceInfoManager.getInstance().getAppInfo().qimei,
        operatorType: MvpZtBaseLogin.OperatorType = MvpZtBaseLogin.OperatorType.OperatorTypeDefault,
        bizId: String = DeviceInfoManager.getInstance().getAppKey()
    ): MvpZtBaseLogin.GetOneKeyLoginGatewayUrlListRsp
}

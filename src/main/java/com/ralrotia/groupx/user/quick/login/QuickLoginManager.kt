/*
 * Gets a phone number and token for one-key login in two server rounds. getQuickLoginInfo asks the
 * region-chosen server for gateway URLs and turns each URL into a channel-tagged token through
 * getInfoFlow. It then sends all the tokens, with the first reply's msgId, to get the phone
 * number. The work runs on Dispatchers.IO, and a failure at any step ends the whole call with that
 * exception.
 */
package com.ralrotia.groupx.user.quick.login

import android.app.Application
import android.util.Base64
import com.ralrotia.commonutils.log.Logger
import com.ralrotia.core_lib.coroutine.CodeException
import com.ralrotia.core_lib.event.RegionUtil
import common.login.mvp.MvpZtBaseLogin
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

private const val TAG = "QuickLoginManager"

class QuickLoginManager(private val application: Application) {

    /**
     * The server is chosen once, when the manager is constructed, so a later region change does
     * not switch servers.
     */
    private val server: QuickLoginServerApi = when {
        RegionUtil.isRegionZz() -> ZZQuickLoginServerImpl.instance
        RegionUtil.isRegionCz() -> CZQuickLoginServerImpl.getInstance()
        else -> HBQuickLoginServerImpl.getInstance()
    }

    private fun getInfoFlow(urlInfo: MvpZtBaseLogin.LoginGatewayUrlList): Flow<MvpZtBaseLogin.TokenList> {

        return flow {
            val tokenBuilder = MvpZtBaseLogin.TokenList.newBuilder()

            tokenBuilder.setChannel(urlInfo.channel)
            // The data for each URL comes from MobileNetworkLogin and becomes the token's data in
            // Base64 form.
            val info = MobileNetworkLogin(application).getIpInfo(urlInfo.url)
            try {
                val base64String = Base64.encodeToString(info.toByteArray(), Base64.DEFAULT)
                tokenBuilder.setData(base64String)
            } catch (e: UnsupportedEncodingException) {
                Logger.d(TAG, "base decode err $info")
                throw CodeException(msg = "数据解析失败")
            }
            emit(tokenBuilder.build())

        }
    }

    suspend fun getQuickLoginInfo(): QuickLoginPhoneInfo {
        return withContext(Dispatchers.IO) {
            val urlRsp = server.getGatewayUrls()
            Logger.info(TAG, "gatewayUrlList :${urlRsp.urlListList}")
            // flatMapMerge collects the URLs concurrently, so the token list may follow completion
            // order rather than URL order. An empty URL list gives an empty token list, which is
            // still sent.
            val result = urlRsp.urlListList.asFlow().flatMapMerge {
                getInfoFlow(it)
            }.toList()
            Logger.info(TAG, "gatewayUrlList result size ${result.size}")

            val tokenRsp = server.getPhoneNumberWithToken(result, urlRsp.msgId)
            Logger.info(TAG, "getPhoneNumberWithToken carrierType ${tokenRsp.carrierType}")

            QuickLoginPhoneInfo(
                tokenRsp.phoneNumber,
                tokenRsp.token,
                carrierType = tokenRsp.carrierType
            )
        }
    }

}

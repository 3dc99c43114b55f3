/*
 * Suspend call returning the resource list; biz defaults to the DeviceInfoManager appKey.
 */
package com.ralrotia.bamboo.config

import deviceinfo.DeviceInfoManager
import common.resource.fcgi.FcgiCommResource

interface ConfigServer {

    suspend fun getResourceList(
        biz: String = DeviceInfoManager.getInstance().appKey
    ): FcgiCommResource.GetResourceListRsp

}

package com.ralrotia.bamboo.config

import com.foundation.info.BaseInfo
import common.resource.fcgi.FcgiCommResource

interface ConfigServer {

    /**
     * The default biz is read from BaseInfo again at every call.
     */
    suspend fun getResourceList(
        biz: String = BaseInfo.getInstance().biz
    ): FcgiCommResource.GetResourceListRsp

}

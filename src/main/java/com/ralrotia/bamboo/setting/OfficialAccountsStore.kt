/*
 * Reads the account settings from the config cache under the key OfficialAccountsInfo and parses
 * them with Gson on every call. Nothing is cached here.
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import com.google.gson.reflect.TypeToken

class OfficialAccountsStore(
    private val configCache: ConfigCache
) {

    private class OfficialAccountsInfoType : TypeToken<OfficialAccountsInfo>()

    /** Property form OthersProfileViewModel reads. */
    @get:JvmName("officialAccountsInfo")
    val officialAccountsInfo: OfficialAccountsInfo get() = getOfficialAccountsInfo()

    fun getOfficialAccountsInfo(): OfficialAccountsInfo {
        val json = configCache.getConfig("OfficialAccountsInfo")

        if (json != null) {
            val info: OfficialAccountsInfo? = try {
                defaultGson.fromJson<OfficialAccountsInfo>(json, OfficialAccountsInfoType().type)
            } catch (e: Exception) {
                Logger.i("GsonExt", "fromJsonError null , e=$e")
                null
            }
            // A parse error or the literal JSON null both give a default instance, so callers
            // never get null.
            return info ?: OfficialAccountsInfo()
        }
        return OfficialAccountsInfo()
    }
}

/*
 * Fetches one page of showroom NFT entries and turns each into a CollectNode, reading a model URL
 * out of the entry's extraConfig JSON. It also reports the showroom archive string. Both calls go
 * through sceneArchivesServer. That field is lateinit, and init passes this instance to
 * ConfigInjector.bindUnityManager. The field must be assigned before either method runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.ralrotia.bamboo.unity

import app.config.binding.ConfigInjector
import com.ralrotia.bamboo.util.ext.defaultGson
import com.ralrotia.commonutils.log.Logger
import xplan.zz.user.comm.ZzUserInfoCommon.ArchiveSceneName

class CollectShowRoomManager {
    lateinit var sceneArchivesServer: SceneArchivesServer

    init {
        ConfigInjector.bindUnityManager(this)
    }

    /**
     * Any request failure is thrown from the server call and reaches the caller unchanged. On
     * success, nodes keep the response order.
     */
    suspend fun queryShowRoomNFTList(
        cursor: Long = 0,
        limit: Int = 20,
        uid: Long
    ): CollectNodes {
        val response = sceneArchivesServer.queryShowRoomNFTList(cursor, limit, uid)
        val diffCollectNodes = mutableListOf<CollectNode>()
        response.skuViewInfosList.map {
            val nftID = it.nftID
            val spuID = it.spuID
            val skuID = it.skuID
            val brandName = it.brandName
            val mediumHash = it.mediumHash
            val brandLogoUrl = it.brandLogoUrl
            val title = it.title
            val chainMsg = it.chainMsg
            // The enum's numeric value becomes the accessory type, so a kind numbered 3 gives "3".
            val goodsKind = it.goodsKind.number.toString()
            val skuPreviewUrl = it.skuPreviewUrl
            val packIndexID = it.packIndexID
            val gson = defaultGson
            val extraConfig = it.extraConfig
            val type = CollectExtraConfigToken().type
            // 解析失败时记录日志并返回 null
            val config: CollectExtraConfig? = try {
                gson.fromJson(extraConfig, type)
            } catch (e: Exception) {
                Logger.i("GsonExt", "froJsonErrorNull, e=$e")
                null
            }
            // An extraConfig that fails to parse, or that has no modelUrl, gives an empty model
            // URL rather than null.
            val userModelId = config?.modelUrl ?: ""
            val levelName = it.levelName
            // The rarity enum is stored by its number, while levelName supplies the display name.
            val levelId = it.rarity.number
            CollectNode(
                id = nftID,
                spuId = spuID,
                skuId = skuID,
                brandName = brandName,
                mediumHash = mediumHash,
                brandLogo = brandLogoUrl,
                title = title,
                path = chainMsg,
                accessoryType = goodsKind,
                previewPath = skuPreviewUrl,
                packIndexId = packIndexID,
                modelUrl = userModelId,
                rarityName = levelName,
                rarity = levelId
            )
        }.toCollection(diffCollectNodes)
        // isSuccess is always true here, because request failures throw from the suspend call
        // instead. isMore and cursor are taken unchanged from the response.
        return CollectNodes(
            nodes = diffCollectNodes,
            isSuccess = true,
            isMore = response.isMore,
            cursor = response.cursor
        )
    }

    /**
     * Archives are always filed under the ThreeDimensionShowRoom scene. Nothing is returned, so a
     * caller only learns of a failure through the thrown exception.
     */
    suspend fun reportShowroomArchives(uid: Long, archivesStr: String) {
        val response = sceneArchivesServer.reportSceneArchives(
            uid = uid,
            archiveSceneName = ArchiveSceneName.ThreeDimensionShowRoom,
            archivesStr = archivesStr
        )
    }
}

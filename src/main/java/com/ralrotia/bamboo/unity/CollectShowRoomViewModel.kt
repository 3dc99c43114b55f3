/*
 * Gives the show room screen three suspend entry points that forward to two injected managers:
 * collect counts, a cursor-paged node list and an archive report, each keyed by the panel index.
 */
package com.ralrotia.bamboo.unity

import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.core_lib.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CollectShowRoomViewModel @Inject constructor(
    private val showRoomManager: CollectShowRoomManager,
    private val collectManager: CollectManager
) :
    BaseViewModel() {

    private val nodesLiveData = MutableLiveData<CollectNodes>()

    suspend fun queryCollectCount(currentPanelIndex: Long, containOpen: Boolean): Long {
        // containOpen chooses which manager count to return: false asks getNFTCount and true asks
        // getOpenNFTCount, both with the same panel index.
        return if (!containOpen) {
            collectManager.getNFTCount(currentPanelIndex)
        } else {
            collectManager.getOpenNFTCount(currentPanelIndex)
        }
    }

    suspend fun queryCollectNodes(
        currentPanelIndex: Long,
        cursor: Long
    ): CollectNodes {
        // the second parameter keeps the manager's default value
        return showRoomManager.queryShowRoomNFTList(cursor, uid = currentPanelIndex)
    }

    suspend fun updateNode(currentPanelIndex: Long, archives: String) {
        showRoomManager.reportShowroomArchives(currentPanelIndex, archives)
    }
}

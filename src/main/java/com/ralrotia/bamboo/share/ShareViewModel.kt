/*
 * Loads share data for a user or an NFT from ShareManager in background tasks. Each result is
 * published through its own read-only LiveData, which is backed by a private mutable one that only
 * this class writes. Observers receive a null-capable ShareEntity.
 */
package com.ralrotia.bamboo.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.coroutine.ext.launchTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareViewModel @Inject constructor(
    private val shareManager: ShareManager
) : BaseViewModel() {

    private val userShareContentMutable = MutableLiveData<ShareEntity?>()
    val userShareContent: LiveData<ShareEntity?> = userShareContentMutable

    private val openNftDetailMutable = MutableLiveData<ShareEntity?>()
    val openNftDetail: LiveData<ShareEntity?> = openNftDetailMutable

    fun updateOpenNFTShareDetail(nftId: Long, userId: Long) {
        launchTask(toastContext) {
            // ShareManager takes userId first, which is the reverse of this method's parameter
            // order.
            val openNftDetail = shareManager.getOpenNFTShareDetail(userId, nftId)
            openNftDetailMutable.setValueSafely(openNftDetail)
        }
    }

    fun updateUserShareContent(userId: Long) {
        launchTask(toastContext) {
            val openUserDetail = shareManager.getOpenUserShareDetail(userId)
            // A later call replaces the earlier value.
            userShareContentMutable.setValueSafely(openUserDetail)
        }
    }

}

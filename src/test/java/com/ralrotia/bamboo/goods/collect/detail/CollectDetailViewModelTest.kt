/*
 * Checks that a collectible's detail model loads an order through the owner lookup only for the
 * order's owner, and that any other user must use the public lookup. Each model is built fresh
 * over a CollectManager and a ConfigCache for one signed-in profile. The test adds a copy of a
 * seeded collectible to the shared TestBackend data and awaits the model's suspend loaders. It
 * then reads the results from the model's collect and history LiveData.
 */
package com.ralrotia.bamboo.goods.collect.detail

import app.net.ApiException
import backend.TestBackend
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.collect.manager.CollectManager
import com.ralrotia.bamboo.goods.collect.manager.CollectStatus
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollectDetailViewModelTest {

    private val data = TestBackend.start().data

    /**
     * The app context is set before the collaborators are built; let discards the setter's result
     * and yields the model.
     */
    private fun viewModel(profile: UserInfoProfile) = AppContextHolder.setAppContext(RuntimeEnvironment.getApplication()).let {
        CollectDetailViewModel(CollectManager(profile, CollectStatus()), ConfigCache(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun ownOrderLoadsDetailAndTradeHistoryAndAnotherUsersComesFromThePublicOrder() {
        val owner = signIn("13900000931")
        // Deep copy, so changing id, order and owner leaves seeded collectible 30001 unchanged for
        // other tests.
        val nft = data.array("nfts").map { it.asJsonObject }.first { it["id"].asLong == 30001L }.deepCopy()
        nft.addProperty("id", 30931)
        nft.addProperty("orderId", 40931)
        nft.addProperty("uid", owner.userId)
        data.array("nfts").add(nft)
        val mine = viewModel(owner)
        await { mine.updateCollectDetailInfoByOrder(40931) }.getOrThrow()
        assertEquals(30931L, mine.collectLiveData.value!!.nftInfo.id)
        assertEquals(owner.userId, mine.collectLiveData.value!!.ownerInfo.uid)
        // The copy keeps the seeded record's trade history, so two entries come back: uid 10002,
        // then 10001.
        assertEquals(listOf(10002L, 10001L), mine.historyLiveData.value!!.map { it.uid })

        val visitor = signIn("13900000932")
        val theirs = viewModel(visitor)
        // The same order asked for by a different user through the owner lookup fails with an
        // ApiException and returns no data.
        val refused = await { theirs.updateCollectDetailInfoByOrder(40931) }.exceptionOrNull()
        assertTrue(refused is ApiException)
        // The public lookup needs the owner's uid together with the order id.
        await { theirs.updateOpenCollectDetailInfoByOrder(40931, owner.userId) }.getOrThrow()
        assertEquals(owner.userId, theirs.collectLiveData.value!!.ownerInfo.uid)
        assertEquals(2, theirs.historyLiveData.value!!.size)
    }
}

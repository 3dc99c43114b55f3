/*
 * Tests giving a collectible to another user through NFTPresentViewModel against the test backend.
 * The helper that builds the model loads the backend config into the cache first, because the
 * present switch and the holding-day limit are read from it. It then wires the present manager,
 * the transaction-password repository and the wallet manager for one profile. ownedFor adds a copy
 * of seeded collectible 30002 that has been held for a chosen number of days. refusal turns a
 * failed call into the backend's ApiException code. One test follows a successful gift through the
 * event bus and the backend data, and the other checks each refusal code.
 */
package com.ralrotia.bamboo.goods.present

import android.app.Application
import app.net.ApiException
import backend.TestBackend
import com.google.gson.JsonArray
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.config.ConfigManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentCache
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentSuccessEvent
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.bamboo.wallet.WalletCache
import com.ralrotia.bamboo.wallet.WalletManager
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordCache
import com.ralrotia.bamboo.wallet.transaction.NFTTransactionPasswordRepository
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserInfoProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NFTPresentViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val data = TestBackend.start().data

    private fun viewModel(profile: UserInfoProfile): NFTPresentViewModel {
        val configCache = ConfigCache(app)
        // The config must be in the cache before the model is built, since the present switch and
        // limitDay come from it.
        await { ConfigManager(configCache).refreshConfig() }.getOrThrow()
        return NFTPresentViewModel(
            NFTPresentManager(configCache, NFTPresentModel(), NFTPresentCache()),
            NFTTransactionPasswordRepository(NFTTransactionPasswordCache()),
            profile,
            WalletManager(profile, WalletCache(configCache)),
        )
    }

    /** A settled collectible the user has held for the given number of days. */
    private fun ownedFor(uid: Long, days: Long): Long {
        val nft = data.array("nfts").map { it.asJsonObject }.first { it["id"].asLong == 30002L }.deepCopy()
        // The new id is one past the current largest, so repeated calls never collide. If the
        // largest id is 30005, the copy gets id 30006 and order 130006.
        val id = data.array("nfts").maxOf { it.asJsonObject["id"].asLong } + 1
        nft.addProperty("id", id)
        nft.addProperty("orderId", id + 100000)
        nft.addProperty("uid", uid)
        // acquired is in seconds, days times 86400 before now. Eight days clears the 7-day limit,
        // and two days does not.
        nft.addProperty("acquired", System.currentTimeMillis() / 1000 - days * 86400)
        data.array("nfts").add(nft)
        return id
    }

    /**
     * A call that succeeds gives null here, so the cast throws and the test fails.
     */
    private fun refusal(block: suspend () -> Unit) = (await { block() }.exceptionOrNull() as ApiException).code

    @Test
    fun givingMovesTheCollectibleAndLeavesTheReceiverAMessage() {
        val receiver = signIn("13900000201").userId
        val giver = signIn("13900000202")
        // The backend record gets this pay password, so the gift below passes the password check.
        data.find("users", "uid", giver.userId).addProperty("payPassword", "246810")
        val nftId = ownedFor(giver.userId, 8)
        val events = ArrayList<Any>()
        // The observer is registered before the gift, so the success event is collected.
        LiveEventBus.get<Any>(NFTPresentSuccessEvent::class.qualifiedName!!).observeForever { events.add(it) }
        val viewModel = viewModel(giver)
        assertTrue(viewModel.isPresentEnabled())
        assertEquals(7, viewModel.limitDay)

        await { viewModel.presentNFT(nftId, receiver.toString(), "246810") }.getOrThrow()
        // The event arrives asynchronously, so the test waits for it before comparing.
        TestBackend.await { events.isNotEmpty() }
        assertEquals(listOf(NFTPresentSuccessEvent(nftId)), events)
        // The backend now lists the receiver as owner, and the receiver's latest message is titled
        // after the collectible.
        assertEquals(receiver, data.find("nfts", "id", nftId)["uid"].asLong)
        assertEquals("Paper Lantern arrived", data.array("nftMessages").map { it.asJsonObject }.last { it["uid"].asLong == receiver }["title"].asString)
    }

    @Test
    fun selfWrongPasswordHoldingTimeAndDailyLimitAreRefused() {
        val receiver = signIn("13900000203").userId
        val mei = signIn("13800000001")
        val viewModel = viewModel(mei)
        // The seeded wallet address of this account counts as its own address.
        assertTrue(await { viewModel.isSelfAddress("0x00000000000000000000000000000000000A1B2C") }.getOrThrow())
        val nftId = ownedFor(mei.userId, 8)
        // Refusals, in the order tried: giving to oneself gives 1083005, a wrong password gives
        // 1083003, and a collectible held only two days gives 1083002.
        assertEquals(1083005, refusal { viewModel.presentNFT(nftId, mei.userId.toString(), "135790") })
        assertEquals(1083003, refusal { viewModel.presentNFT(nftId, receiver.toString(), "000000") })
        assertEquals(1083002, refusal { viewModel.presentNFT(ownedFor(mei.userId, 2), receiver.toString(), "135790") })
        // Three presents stamped now fill today's allowance, so the next gift gets 1083004. The
        // record is removed afterwards because the backend data is shared.
        val today = JsonArray().apply { repeat(3) { add(System.currentTimeMillis() / 1000) } }
        data.find("users", "uid", mei.userId).add("presentTimes", today)
        assertEquals(1083004, refusal { viewModel.presentNFT(nftId, receiver.toString(), "135790") })
        data.find("users", "uid", mei.userId).remove("presentTimes")
    }
}

/*
 * Checks the list of present messages. Messages load twenty per page by cursor, newest first, and
 * each becomes a CollectMessageViewData with a formatted date and a full image address. Opening
 * the list clears the unread count. The test seeds 25 messages for the signed-in user and sets an
 * unread count on the NFTPresentModel that the manager shares. It then drives loadMore, onRefresh
 * and refreshList through await.
 */
package com.ralrotia.bamboo.goods.message

import android.app.Application
import backend.TestBackend
import com.google.gson.JsonObject
import com.ralrotia.bamboo.config.ConfigCache
import com.ralrotia.bamboo.goods.message.nft.NftMessageManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentCache
import com.ralrotia.bamboo.goods.present.nft.NFTPresentManager
import com.ralrotia.bamboo.goods.present.nft.NFTPresentModel
import com.ralrotia.bamboo.goods.present.nft.NFTPresentUnread
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.groupx.user.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CollectMessageViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val model = NFTPresentModel()

    @Test
    fun messagesPageByCursorAndOpeningClearsUnread() {
        val profile = signIn("13900000101")
        val viewModel = CollectMessageViewModel(NftMessageManager(), app, profile, NFTPresentManager(ConfigCache(app), model, NFTPresentCache()))
        val messages = TestBackend.start().data.array("nftMessages")
        for (i in 1..25) {
            messages.add(JsonObject().apply {
                addProperty("uid", profile.userId); addProperty("title", "Gift $i"); addProperty("source", "From Mei")
                // Times rise by one millisecond, so message 25 is the newest. The {server} prefix
                // comes back replaced by the backend's address.
                addProperty("pic", "{server}/img/m.png"); addProperty("time", 1700049600000L + i)
            })
        }
        // The unread count is set before the list opens, so the reset to null can be seen.
        model.setUnread(NFTPresentUnread(3, ""))

        // Both loaders run in one await, and the first page holds 20 of the 25 messages.
        await { viewModel.loadMore(); viewModel.onRefresh() }.getOrThrow()
        val first = viewModel.dataList.filterIsInstance<CollectMessageViewData>()
        assertEquals(20, first.size)
        assertEquals(CollectMessageViewData("Gift 25", "From Mei", "2023-11-15", TestBackend.start().address() + "/img/m.png"), first[0])
        // Opening the list sets unread to null on the same model instance the manager was given.
        assertNull(model.unreadLiveData.value)

        // The next page continues from the cursor and adds the last five, giving 25 down to 1. A
        // further refresh at the end adds nothing and repeats nothing.
        await { viewModel.refreshList() }.getOrThrow()
        assertEquals((25 downTo 1).map { "Gift $it" }, viewModel.dataList.filterIsInstance<CollectMessageViewData>().map { it.title })
        await { viewModel.refreshList() }.getOrThrow()
        assertEquals(25, viewModel.dataList.filterIsInstance<CollectMessageViewData>().size)
    }
}

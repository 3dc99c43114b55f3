/*
 * Checks nickname editing in UserInfoEditViewModel for a freshly signed-in user. The field starts
 * with the backend's name for that phone, with save enabled. An empty name disables save and is
 * also refused by the backend. A new name is written to the local profile and is returned by a
 * later lookup by user id.
 */
package com.ralrotia.bamboo.user.edit

import app.net.ApiException
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoEditViewModelTest {

    @Test
    fun emptyNicknameIsRefusedAndANewOneIsSaved() {
        val profile = signIn("13900000051")
        val viewModel = UserInfoEditViewModel(UserManager(profile), profile)
        assertEquals(listOf("User 0051", true), listOf(viewModel.nickName.get(), viewModel.saveEnabled.get()))

        viewModel.nickName.set("")
        assertEquals(false, viewModel.saveEnabled.get())
        // Even with save disabled, saveUserInfo fails with an ApiException carrying code 1005
        // rather than doing nothing.
        assertEquals(1005, (await { viewModel.saveUserInfo() }.exceptionOrNull() as ApiException).code)

        viewModel.nickName.set("Bamboo Fan")
        await { viewModel.saveUserInfo() }.getOrThrow()
        assertEquals("Bamboo Fan", profile.getUserInfo().nickName)
        // A separate UserManager looks the user up by id, so the new name must come back from that
        // lookup and not only from the profile.
        assertEquals(listOf("Bamboo Fan"), await { UserManager(profile).getUsersByUIDs(listOf(profile.getUserId())) }.getOrThrow().map { it.nickName })
    }
}

/*
 * Checks that UserInfoViewModel.queryUserInfo finds a user either by numeric uid or by wallet
 * address, and that both lookups give the same result. The profile's session is set before signing
 * in, so the queries that follow are made as a signed-in user.
 */
package com.ralrotia.bamboo.user.info

import android.app.Application
import app.net.ApiException
import com.ralrotia.groupx.user.await
import com.ralrotia.groupx.user.login.mamanger.LoginManager
import com.ralrotia.groupx.user.login.mamanger.ThirdLoginHolder
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.signIn
import com.ralrotia.groupx.user.useSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserInfoViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun receiverIsFoundByUidOrWalletAddress() {
        val profile = UserInfoProfile(app)
        useSession(profile)
        signIn(LoginManager(app, profile, ThirdLoginHolder()), "13900000014")
        val viewModel = UserInfoViewModel(ZZUserInfoManager())

        val byUid = await { viewModel.queryUserInfo("10002") }.getOrThrow()
        val byAddress = await { viewModel.queryUserInfo("0x00000000000000000000000000000000000D3E4F") }.getOrThrow()
        // An id that no user has fails with ApiException code 1004 rather than returning an empty
        // result.
        val unknown = await { viewModel.queryUserInfo("99999") }.exceptionOrNull() as ApiException

        assertEquals(listOf(10002L, "Lin"), listOf(byUid.uid, byUid.nickName))
        // The two results are equal, so the address lookup resolves to the same user record as the
        // uid lookup.
        assertEquals(byUid, byAddress)
        assertEquals(1004, unknown.code)
    }
}

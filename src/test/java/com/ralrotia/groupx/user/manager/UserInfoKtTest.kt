/*
 * Checks that each top-level user info getter reads its own field of the profile that
 * UserInfoHolder resolves. Component wraps the test application and implements the entry point
 * that hands out a profile. It is set as the app context so the holder can reach it. The test
 * fills a profile with distinct values and compares the getters against them.
 */
package com.ralrotia.groupx.user.manager

import android.content.ContextWrapper
import com.ralrotia.commonutils.AppContextHolder
import com.ralrotia.groupx.user.await
import dagger.hilt.internal.GeneratedComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserInfoKtTest {

    /** The application's component, as far as the profile facade asks it. */
    private class Component(val profile: UserInfoProfile) : ContextWrapper(RuntimeEnvironment.getApplication()),
        GeneratedComponent, UserInfoHolder.UserInfoEntryPoint {
        /**
         * Returns the profile given at construction.
         */
        override fun provideUserInfo() = profile
    }

    @Test
    fun gettersReadTheirOwnFields() {
        AppContextHolder.setAppContext(Component(UserInfoProfile(RuntimeEnvironment.getApplication())))
        // the facade keeps the profile it resolved first, which may be an earlier test's
        val profile = UserInfoHolder.userInfo
        // Every field gets a distinct value, so a getter that reads the wrong field fails the
        // comparison.
        await { profile.updateInfo(UserInfo(7, "skey", false, "phone", "sig", "nick", 1, "header", "name")) }.getOrThrow()

        // The constructor's order differs from the getters': userName comes from the last argument
        // and nickName from the sixth.
        assertEquals(listOf(7L, "skey", "name", "phone", "sig", "header", "nick"), listOf(uid, sKey, userName, phone, imSig, headerUrl, nickName))
    }
}

/*
 * Checks that a privacy switch written through UserViewModel is what the next read returns. For a
 * fresh sign-in the setting starts closed; turning it on and then off is followed each time by a
 * read on the same signed-in profile, so each assertion depends on the write before it.
 */
package com.ralrotia.bamboo.setting

import com.ralrotia.bamboo.user.self.UserViewModel
import com.ralrotia.bamboo.user.signIn
import com.ralrotia.groupx.user.await
import common.node.mvp.MvpZtNodeRelation.NodeType.NFT_PURCHASE_RECORD
import common.user.comm.CommZtBaseUser.PreferenceSwitch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    @Test
    fun savedPreferenceIsReadBack() {
        val viewModel = UserViewModel(signIn("13900000031"), PrivacyManager())
        assertEquals(listOf(false), await { viewModel.getSettingList(NFT_PURCHASE_RECORD) }.getOrThrow().map { it.preference.isOpen })

        // After turning the switch on, the whole UserPreferenceInfo is compared, not just isOpen,
        // so the read must return the same switch value that was written.
        await { viewModel.updatePrivacy(UserPreferenceInfo(NFT_PURCHASE_RECORD, PreferenceSwitch.On)) }.getOrThrow()
        assertEquals(listOf(UserPreferenceInfo(NFT_PURCHASE_RECORD, PreferenceSwitch.On)),
            await { viewModel.getSettingList(NFT_PURCHASE_RECORD) }.getOrThrow())
        await { viewModel.updatePrivacy(UserPreferenceInfo(NFT_PURCHASE_RECORD, PreferenceSwitch.Off)) }.getOrThrow()
        assertEquals(listOf(false), await { viewModel.getSettingList(NFT_PURCHASE_RECORD) }.getOrThrow().map { it.preference.isOpen })
    }
}

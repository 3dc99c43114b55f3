/*
 * Hilt-injected view model that reads user data from UserInfoProfile and reads or saves privacy
 * preferences through PrivacyManager. Its suspend methods must run inside a coroutine. getNickname
 * derives a display field that stays in step with the cached nickname.
 */
package com.ralrotia.bamboo.user.self

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ralrotia.bamboo.setting.PrivacyManager
import com.ralrotia.bamboo.setting.UserPreferenceInfo
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.groupx.user.manager.UserInfo
import com.ralrotia.groupx.user.manager.UserInfoProfile
import com.ralrotia.groupx.user.manager.trimServerPhone
import com.ralrotia.route.DMRouter
import common.node.mvp.MvpZtNodeRelation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.login.util.LoginUtils.getShowPhone as maskPhone

@HiltViewModel
class UserViewModel @Inject constructor(
    private val userInfoProfile: UserInfoProfile,
    private val privacyManager: PrivacyManager
) : BaseViewModel() {

    suspend fun updatePrivacy(userPreferenceInfo: UserPreferenceInfo) {
        // Wraps the single preference in a list, because savePreferences takes a list.
        privacyManager.savePreferences(listOf(userPreferenceInfo))
    }

    /**
     * When the user is not logged in, this routes to quicklogin before returning false, so callers
     * only need to stop on false.
     */
    fun checkLoggedIn(): Boolean {
        if (!userInfoProfile.isLoggedIn()) {
            DMRouter.getInstance().build("quicklogin").jump()
            return false
        }
        return true
    }

    fun getNickname(): ObservableField<String> {
        val sourceNickname = userInfoProfile.getCache().nickName
        // Each call creates a new field. A null nickname becomes "" and skips trimServerPhone and
        // maskPhone.
        val target = ObservableField(sourceNickname.get()?.trimServerPhone()?.maskPhone() ?: "")

        // Copies every later change of the cached nickname into target, using the same transform.
        sourceNickname.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                target.set(sourceNickname.get()?.trimServerPhone()?.maskPhone() ?: "")

            }

        })
        return target
    }

    fun getUserInfo(): UserInfo = userInfoProfile.getUserInfo()

    /**
     * Unlike getNickname, this trims the user's phone but does not apply maskPhone.
     */
    fun getFormattedName(): String = userInfoProfile.getUserInfo().phone.trimServerPhone()

    /**
     * Returns the cache's headerUrl field.
     */
    fun getNameField() = userInfoProfile.getCache().headerUrl

    /**
     * Returns the cache's nickName field, the same source that getNickname transforms.
     */
    fun getAddressField() = userInfoProfile.getCache().nickName

    suspend fun getSettingList(type: MvpZtNodeRelation.NodeType) = privacyManager.getUserPreference(type)
}

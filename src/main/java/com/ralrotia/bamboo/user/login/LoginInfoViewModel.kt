/*
 * Mirrors the login state into LiveData. The state is seeded from UserInfoProfile and then updated
 * by the login and logout events on the event bus.
 */
package com.ralrotia.bamboo.user.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotia.bamboo.util.ext.setValueSafely
import com.ralrotia.core_lib.BaseViewModel
import com.ralrotia.core_lib.event.EventBusUtil
import com.ralrotia.groupx.user.login.mamanger.LoginSuccessEvent
import com.ralrotia.groupx.user.login.mamanger.LogoutEvent
import com.ralrotia.groupx.user.manager.UserInfoProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 登录信息变化的ViewModel
 *
 * 这个ViewModel用于管理和订阅登录状态的变化。它提供了一个LiveData（loginStatusData）来表示当前的登录状态。
 * - 在初始化时，它监听 `LoginSuccessEvent` 和 `LogoutEvent`，并更新 `loginStatusData` 的值。
 * - `loginStatusData` 是一个不可变的LiveData，外部只能观察它，不能直接修改它。
 */
@HiltViewModel
class LoginInfoViewModel @Inject constructor(
    private val userInfoProfile: UserInfoProfile  // 用户信息管理类
) : BaseViewModel() {

    // 私有的MutableLiveData，用于存储登录状态
    private val loginStatus = MutableLiveData<Boolean>()

    // 对外公开的不可变LiveData（只读），外部只能观察，不能直接修改
    val loginStatusData: LiveData<Boolean> = loginStatus

    /**
     * 判断用户是否已登录
     *
     * @return Boolean 返回用户是否登录
     */
    fun isLoggedIn(): Boolean {
        // This reads the profile directly. It can differ from loginStatusData if the profile
        // changes without either event being posted.
        return userInfoProfile.isLoggedIn()
    }

    // 初始化方法
    init {
        // 监听登录成功事件
        EventBusUtil.observe(
            this,
            LoginSuccessEvent::class
        ) {
            // 如果接收到登录成功事件，更新loginStatus为true
            loginStatus.setValueSafely(true)
        }

        // 监听登出事件
        EventBusUtil.observe(
            this,
            LogoutEvent::class
        ) {
            // 如果接收到登出事件，更新loginStatus为false
            loginStatus.setValueSafely(false)
        }

        // 初始化时获取当前的登录状态，并更新loginStatus
        loginStatus.setValueSafely(isLoggedIn())
    }
}

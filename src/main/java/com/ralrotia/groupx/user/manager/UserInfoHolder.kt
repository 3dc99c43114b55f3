/*
 * Looks up the UserInfoProfile in the Hilt singleton component on the first read of userInfo,
 * using the context from AppContextHolder at that moment. Later reads return the same profile, and
 * lazy's default mode lets only one thread run the lookup.
 */
package com.ralrotia.groupx.user.manager

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object UserInfoHolder {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UserInfoEntryPoint {
        fun provideUserInfo(): UserInfoProfile
    }

    private val entryPointLazy = lazy {
        EntryPoints.get(AppContextHolder.getAppContext(), UserInfoEntryPoint::class.java).provideUserInfo()
    }

    val userInfo: UserInfoProfile get() = entryPointLazy.value
}

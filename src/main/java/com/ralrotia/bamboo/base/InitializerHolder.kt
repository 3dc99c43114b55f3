/*
 * Lets code outside Hilt injection obtain a singleton-component binding through an entry point
 * looked up from the application context. AppContextHolder must already hold that context when
 * get() runs.
 */
package com.ralrotia.bamboo.base

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app component's [QimeiInitializer], which the application fetches at its start.
 */
object InitializerHolder {

    fun get(): QimeiInitializer =
        EntryPoints.get(AppContextHolder.getAppContext(), InitializerEntryPoint::class.java).provideInitializer()

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InitializerEntryPoint {
        fun provideInitializer(): QimeiInitializer
    }
}

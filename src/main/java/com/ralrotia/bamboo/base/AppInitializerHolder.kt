/*
 * Gives code without injection access to the Hilt-built AppInitializer. The first get reads it
 * through a singleton-component entry point using AppContextHolder's context, and later calls
 * return that same instance.
 */
package com.ralrotia.bamboo.base

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object AppInitializerHolder {

    private val lazyInstance by lazy {
        EntryPoints.get(
            AppContextHolder.getAppContext(),
            AppInitializerEntryPoint::class.java
        ).appInitializer
    }

    fun get(): AppInitializer = lazyInstance

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppInitializerEntryPoint {
        val appInitializer: AppInitializer
    }
}

/*
 * Holds the app-wide Hilt component outside the Application class. getInstance lazily creates one
 * holder, whose ApplicationComponentManager builds DaggerApplicationComponent with an
 * ApplicationContextModule wrapping AppContextHolder's context. The build happens on the first
 * generatedComponent call, so AppContextHolder must already hold the context by then.
 */
package com.ralrotia.bamboo.base

import com.ralrotia.commonutils.AppContextHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

class AppComponentHolder : GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        val builder = DaggerApplicationComponent.builder()
        builder.applicationContextModule(ApplicationContextModule(AppContextHolder.getAppContext()))
        builder.build()
    })

    override fun componentManager(): ApplicationComponentManager {
        return componentManager
    }
    fun prepare(){
    }
    companion object {
        private val lazyInstance by lazy {
            AppComponentHolder()
        }

        fun getInstance(): AppComponentHolder = lazyInstance
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }
}

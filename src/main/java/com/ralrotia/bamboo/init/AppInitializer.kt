/*
 * Exposes a single init entry point that takes the Application.
 */
package com.ralrotia.bamboo.init

import android.app.Application

object AppInitializer {

    fun init(application: Application){
    }
}

package com.ralrotia.bamboo.base

import android.app.Application
import com.ralrotia.bamboo.unity.UnityLifecycleInterceptor

/**
 * Made once by the app component at the start: building it starts the engine's app-wide
 * resume/pause broadcaster, which then lives as long as the process.
 */
class QimeiInitializer(val application: Application, val unityLifecycleInterceptor: UnityLifecycleInterceptor)

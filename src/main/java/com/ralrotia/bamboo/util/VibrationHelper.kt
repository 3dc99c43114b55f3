/*
 * Vibrates the device once through the app context's Vibrator service.
 */
package com.ralrotia.bamboo.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.ralrotia.commonutils.AppContextHolder

/**
 * 统一封装的震动帮助类
 */
object VibrationHelper {
    fun vibrate(duration: Long = 50, amplitude: Int = 150) {
        val vibrator = AppContextHolder.getAppContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Up to API 26 the plain duration call is used and the amplitude is ignored; newer
        // versions pass the amplitude, which VibrationEffect accepts from 1 to 255.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            vibrator.vibrate(duration)
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude))
        }
    }
}

/*
 * Registers for the default sensor of sensorType at UI rate and asks for a flush right away.
 * Events are dropped until onFlushCompleted reports that sensor. After that, each event is scaled
 * and passed to valuesCallback. Unregistering clears the gate, so each registration waits for its
 * own flush.
 */
package com.ralrotia.bamboo.web.plugin

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager
import com.ralrotia.commonutils.log.Logger

/**
 * Listens to the sensor of [sensorType] and reports its first three values divided by -9.81,
 * once a flush of that sensor has completed.
 */
open class AccelerometerListener(
    val context: Context,
    private val sensorType: Int,
    protected val valuesCallback: (FloatArray) -> Unit,
    private val registerFailCallback: (Exception) -> Unit,
) : SensorEventListener2 {

    private val sensorManager: SensorManager by lazy {
        context.getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
    }

    private val defaultSensor: Sensor? by lazy {
        sensorManager.getDefaultSensor(sensorType)
    }

    /**
     * Set only by onFlushCompleted, so events delivered before the flush completes are not
     * reported.
     */
    private var flushed = false

    open protected fun dispatchSensorValues(event: SensorEvent) {
        // Missing entries and NaN become 0, e.g. values [9.81, -4.905, NaN] give [-1.0, 0.5, 0.0].
        val x = (event.values.getOrNull(0) ?: 0f).let {
            if (!it.isNaN()) it / -9.81f else 0f
        }
        val y = (event.values.getOrNull(1) ?: 0f).let {
            if (!it.isNaN()) it / -9.81f else 0f
        }
        val z = (event.values.getOrNull(2) ?: 0f).let {
            if (!it.isNaN()) it / -9.81f else 0f
        }

        valuesCallback(
            floatArrayOf(x, y, z)
        )
    }

    fun registerListener() {
        try {
            sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_UI)
            // The flush leads to onFlushCompleted, which opens the gate. An exception from either
            // call goes to registerFailCallback and is logged.
            sensorManager.flush(this)
        } catch (e: Exception) {
            registerFailCallback(e)
            Logger.error("CommSensorModule", "sensorManager register err ${e.localizedMessage}")
        }
    }

    open protected fun resetFlushed() {
        flushed = false
    }

    fun unregisterListener() {
        try {
            sensorManager.unregisterListener(this)
            // Cleared so that a later registerListener does not report until its own flush
            // completes.
            resetFlushed()
        } catch (e: Exception) {
            Logger.error("CommSensorModule", "sensorManager unRegister err ${e.localizedMessage}")
        }
    }

    override fun onFlushCompleted(sensor: Sensor?) {
        // Flush completions for other sensor types leave the gate closed.
        if (sensor?.type == sensorType) {
            flushed = true
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            if (!flushed) {
                return
            }
            if (sensor.type != sensorType) return
            dispatchSensorValues(this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

}

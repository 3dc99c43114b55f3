/*
 * Converts rotation events into three angles for a callback. After dropping the first few events,
 * it builds a rotation matrix and reads the orientation angles. It replaces NaN with zero, flips
 * the first angle around π, and reports that angle relative to the first flipped value seen.
 */
package com.ralrotia.bamboo.web.plugin

import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorManager
import kotlin.math.abs

class OrientationSensorModule(
    context: Context,
    frequency: Int,
    valuesCallback: (FloatArray) -> Unit,
    registerFailCallback: (Exception) -> Unit
) : AccelerometerListener(context, frequency, valuesCallback, registerFailCallback) {
    /**
     * Baseline holding the first flipped value of the first angle; it stays null until the first
     * kept event and is cleared by resetFlushed.
     */
    private var lastYaw: Float? = null

    // 方向传感器的数据矩阵和方向角
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)

    // 过滤掉前几帧的数据
    private var skipFrames = 3

    override fun dispatchSensorValues(event: SensorEvent) {
        // After construction or a reset, the first three events are dropped.
        if (skipFrames > 0) {
            skipFrames--
            return
        }

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        var pitch = orientationAngles.getOrNull(0) ?: 0f
        var roll = orientationAngles.getOrNull(1) ?: 0f
        var yaw = orientationAngles.getOrNull(2) ?: 0f

        // NaN Protection
        pitch = if (pitch.isNaN()) 0f else pitch
        roll = if (roll.isNaN()) 0f else roll
        yaw = if (yaw.isNaN()) 0f else yaw

        // 按 Math.PI - |pitch| 翻转角度，并保留原来的正负号
        pitch = (Math.PI - abs(pitch)).toFloat() * if (pitch >= 0) 1f else -1f

        // 取第一个yaw方向作为基准
        if (lastYaw == null) {
            // The flip maps 0.5 to about 2.64 and −0.5 to about −2.64, so this first result
            // becomes the zero point.
            lastYaw = pitch
        }
        // The difference is not wrapped: a baseline of 2.64 and a later 2.74 give 0.1, but
        // crossing from +π to −π jumps by about 2π.
        val offsetYaw = pitch - (lastYaw ?: 0f)


        valuesCallback.invoke(floatArrayOf(-roll, yaw, offsetYaw))
    }

    /**
     * Clearing the baseline and restoring the skip count makes the next kept event the new zero
     * point.
     */
    override fun resetFlushed() {
        super.resetFlushed()
        lastYaw = null
        skipFrames = 3
    }


}

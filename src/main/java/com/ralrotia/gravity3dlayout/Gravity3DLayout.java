/*
 * Listens to the gravity sensor between attach and detach. On each reading it sets every child's
 * translation from the tilt, keeping no state beyond the children's own translations.
 */
package com.ralrotia.gravity3dlayout;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A stack of layers that shift with the device's tilt, each layer further than the one below it,
 * so the stack shows depth. The gravity sensor is listened to while the layout is attached.
 */
public class Gravity3DLayout extends FrameLayout implements SensorEventListener {

    /** The top layer's largest shift, in dp, when the device lies on its side. */
    private static final float MAX_SHIFT_DP = 8f;

    public Gravity3DLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SensorManager sensors = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravity != null) {
            // Without a gravity sensor nothing registers, and the children keep translation 0.
            sensors.registerListener(this, gravity, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        SensorManager sensors = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            // Removes this listener from every sensor it was registered for.
            sensors.unregisterListener(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are in m/s², so dividing by standard gravity gives about -1 to 1 per axis; a
        // device on its side gives about 1 on X.
        float tiltX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float tiltY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float maxShift = MAX_SHIFT_DP * getResources().getDisplayMetrics().density;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // The bottom layer stays; higher layers move further.
            float shift = maxShift * i / Math.max(1, count - 1);
            View child = getChildAt(i);
            // X is negated but Y is not; with tiltX 0.5, the top layer above gets translationX -8.
            child.setTranslationX(-tiltX * shift);
            child.setTranslationY(tiltY * shift);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}

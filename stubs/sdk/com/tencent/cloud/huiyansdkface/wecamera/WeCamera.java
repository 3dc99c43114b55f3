/*
 * Stand-in for the face SDK's camera. The face stand-in measures no face, so no camera device is
 * opened and no frame is read: start and stop run the camera's lifecycle through its listeners,
 * with no device to hand them.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import android.content.Context;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfigSelectors;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;
import com.tencent.cloud.huiyansdkface.wecamera.config.feature.ScaleType;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraProvider;
import com.tencent.cloud.huiyansdkface.wecamera.preview.WePreviewCallback;
import com.tencent.cloud.huiyansdkface.wecamera.view.CameraView;

public class WeCamera {
    private final WeCameraListener listeners = new WeCameraListener();
    private boolean started;

    public WeCamera(Context context, CameraProvider provider, CameraView cameraView, CameraFacing facing,
                    CameraConfigSelectors selectors, ScaleType scaleType, CameraListener listener,
                    WePreviewCallback previewCallback, boolean useMainThread) {
        // Only the listener is kept; the other arguments go unused, whereas the real camera opens
        // and sets up a device with them.
        listeners.register(listener);
    }

    public void registerCameraListener(CameraListener listener) {
        listeners.register(listener);
    }

    public void unregisterCameraListener(CameraListener listener) {
        listeners.unregister(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            // No device is opened, so cameraOpened and previewBeforeStart are never reported here,
            // unlike the real camera.
            listeners.previewAfterStart(null);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            listeners.previewBeforeStop(null);
            listeners.cameraClosed();
        }
    }
}

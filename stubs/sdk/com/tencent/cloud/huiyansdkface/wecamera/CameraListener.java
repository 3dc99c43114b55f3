/*
 * Stand-in for the face SDK camera's lifecycle listener.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfig;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraDevice;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.preview.PreviewParameter;
import com.tencent.cloud.huiyansdkface.wecamera.view.CameraView;

public interface CameraListener {
    void cameraOpened(CameraDevice device, CameraV camera, CameraConfig config);

    void cameraConfigChanged(PreviewParameter previewParameter, CameraV camera, CameraConfig config);

    void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig, PreviewParameter parameter, CameraV cameraV);

    void previewAfterStart(CameraDevice device);

    void previewBeforeStop(CameraDevice device);

    void cameraClosed();
}

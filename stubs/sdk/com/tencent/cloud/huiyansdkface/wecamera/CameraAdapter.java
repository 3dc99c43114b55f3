/*
 * Stand-in for the face SDK camera's listener with every event ignored until overridden.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfig;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraDevice;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.preview.PreviewParameter;
import com.tencent.cloud.huiyansdkface.wecamera.view.CameraView;

public class CameraAdapter implements CameraListener {
    @Override
    public void cameraOpened(CameraDevice device, CameraV camera, CameraConfig config) {
    }

    @Override
    public void cameraConfigChanged(PreviewParameter previewParameter, CameraV camera, CameraConfig config) {
    }

    @Override
    public void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig, PreviewParameter parameter, CameraV cameraV) {
    }

    @Override
    public void previewAfterStart(CameraDevice device) {
    }

    @Override
    public void previewBeforeStop(CameraDevice device) {
    }

    @Override
    public void cameraClosed() {
    }
}

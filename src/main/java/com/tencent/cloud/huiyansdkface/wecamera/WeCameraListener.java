/*
 * Fans each camera lifecycle event out to every registered CameraListener, so one object can stand
 * in for many. Open, config-change and start-preview events go in registration order. Close and
 * stop-preview events go in reverse, so teardown mirrors setup: with A then B registered,
 * cameraOpened reaches A then B, and cameraClosed reaches B then A.
 */
package com.tencent.cloud.huiyansdkface.wecamera;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraConfig;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraDevice;
import com.tencent.cloud.huiyansdkface.wecamera.hardware.CameraV;
import com.tencent.cloud.huiyansdkface.wecamera.preview.PreviewParameter;
import com.tencent.cloud.huiyansdkface.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期回调
 */
public class WeCameraListener implements CameraListener {

    /**
     * Registration order is kept here and drives both the forward and the reverse dispatch loops.
     */
    private List<CameraListener> mCameraListeners = new ArrayList<>();

    /**
     * 生命周期回调，按注册的逆序通知
     */
    @Override
    public void cameraClosed() {
        // Walks from the last registered listener back to the first.
        for (int i = mCameraListeners.size() - 1; i >= 0; i--) {
            mCameraListeners.get(i).cameraClosed();
        }
    }

    /**
     * Forward order, like cameraOpened.
     */
    @Override
    public void cameraConfigChanged(PreviewParameter previewParameter, CameraV camera, CameraConfig config) {
        for (int i = 0; i < mCameraListeners.size(); i++) {
            mCameraListeners.get(i).cameraConfigChanged(previewParameter, camera, config);
        }
    }

    /**
     * 生命周期回调
     */
    @Override
    public void cameraOpened(CameraDevice device, CameraV camera, CameraConfig config) {
        for (int i = 0; i < mCameraListeners.size(); i++) {
            mCameraListeners.get(i).cameraOpened(device, camera, config);
        }
    }

    /**
     * Forward order.
     */
    @Override
    public void previewAfterStart(CameraDevice device) {
        for (int i = 0; i < mCameraListeners.size(); i++) {
            mCameraListeners.get(i).previewAfterStart(device);
        }
    }

    /**
     * Forward order, so early listeners can prepare before later ones run.
     */
    @Override
    public void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig,
                                   PreviewParameter parameter , CameraV cameraV) {
        for (int i = 0; i < mCameraListeners.size(); i++) {
            mCameraListeners.get(i).previewBeforeStart(cameraView, cameraConfig, parameter , cameraV);
        }
    }

    /**
     * 按注册的逆序通知
     */
    @Override
    public void previewBeforeStop(CameraDevice device) {
        // Reverse order, matching cameraClosed.
        for (int i = mCameraListeners.size() - 1; i >= 0; i--) {
            mCameraListeners.get(i).previewBeforeStop(device);
        }
    }


    /**
     * 添加生命周期回调
     */
    public WeCameraListener register(CameraListener cameraListener) {
        // Null and equal duplicates are skipped, so a listener is notified at most once per event.
        if (cameraListener != null && !mCameraListeners.contains(cameraListener)) {
            mCameraListeners.add(cameraListener);
        }

        return this;
    }

    /**
     * 删除生命周期回调
     */
    public WeCameraListener unregister(CameraListener cameraListener) {
        if (cameraListener != null && mCameraListeners.contains(cameraListener)) {
            // remove(Object) removes the first element equal to the argument. Since register()
            // blocks duplicates, that is the only copy.
            mCameraListeners.remove(cameraListener);
        }

        return this;
    }
}

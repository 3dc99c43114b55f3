/*
 * Stand-in for the face SDK camera's error callback.
 */
package com.tencent.cloud.huiyansdkface.wecamera.error;

public interface CameraErrorCallback {
    void onException(CameraException cameraException);
}

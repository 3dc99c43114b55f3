/*
 * Stand-in for the face SDK camera's open and close.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

import com.tencent.cloud.huiyansdkface.wecamera.config.feature.CameraFacing;

public interface CameraConnector {
    CameraV open(CameraFacing cameraFacing);

    void close();
}

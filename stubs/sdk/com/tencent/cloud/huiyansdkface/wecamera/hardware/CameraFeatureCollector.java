/*
 * Stand-in for the face SDK camera's feature query.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraSupportFeatures;

public interface CameraFeatureCollector {
    CameraSupportFeatures getCameraFeatures();
}

/*
 * Stand-in for the face SDK's opened camera: what it supports and how it is mounted.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

import com.tencent.cloud.huiyansdkface.wecamera.config.CameraSupportFeatures;

public interface CameraV {
    CameraSupportFeatures cameraSupportFeatures();

    /**
     * The mounting rotation in degrees.
     */
    int orientation();
}

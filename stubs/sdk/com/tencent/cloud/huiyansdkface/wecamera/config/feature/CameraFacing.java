/*
 * Stand-in for the face SDK camera's facing.
 */
package com.tencent.cloud.huiyansdkface.wecamera.config.feature;

public enum CameraFacing {
    BACK, FRONT;

    public boolean isFront() {
        return this == FRONT;
    }
}

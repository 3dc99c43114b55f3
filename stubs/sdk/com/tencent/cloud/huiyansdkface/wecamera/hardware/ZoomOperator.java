/*
 * Stand-in for the face SDK camera's zoom.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

public interface ZoomOperator {
    /**
     * @param zoom 0 to 1 of the camera's zoom range
     */
    void takeZoom(float zoom);
}

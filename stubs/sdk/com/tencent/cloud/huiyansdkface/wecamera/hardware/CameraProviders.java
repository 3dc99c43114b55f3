/*
 * Stand-in for the face SDK's camera-API choices.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

public class CameraProviders {
    private static final CameraProvider V1 = new CameraProvider() {
    };

    /**
     * The old android.hardware.Camera API.
     */
    public static CameraProvider v1() {
        return V1;
    }
}

/*
 * Stand-in for the face SDK camera's error, with its kind.
 */
package com.tencent.cloud.huiyansdkface.wecamera.error;

public class CameraException extends RuntimeException {
    private final int type;

    public CameraException(int type, String message) {
        super(message);
        this.type = type;
    }

    public int type() {
        return type;
    }
}

/*
 * Stand-in for the face SDK's camera-API choice; WeCamera here opens no device, so it holds nothing.
 */
package com.tencent.cloud.huiyansdkface.wecamera.hardware;

public interface CameraProvider {
}
